// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.stubs.elementTypes;

import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.util.SqlTokenRegistry;

/** A definition type registered by name. */
public class SqlDefinitionExStubElementType extends SqlDefinitionStubElementType {
  public SqlDefinitionExStubElementType(String debugName, SqlReferenceElementType nameType) {
    super(debugName, nameType);
  }

  public static SqlDefinitionStubElementType getDefinitionType(String name, SqlReferenceElementType nameType) {
    return (SqlDefinitionStubElementType)SqlTokenRegistry.getCompositeType(name, n -> new SqlDefinitionExStubElementType(n, nameType));
  }
}
