// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.stubs.elementTypes;

import com.intellij.psi.stubs.StubSerializer;
import com.intellij.sql.psi.SqlNamedElementType;
import com.intellij.sql.psi.SqlReferenceElementType;

/** The type of a statement defining an object named by a reference of the given type. */
public class SqlDefinitionStubElementType extends SqlNamedElementType implements StubSerializer {
  public SqlDefinitionStubElementType(String debugName, SqlReferenceElementType nameType) {
    super(debugName, nameType);
  }
}
