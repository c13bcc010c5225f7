// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.stubs.elementTypes;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlNamedElementType;
import com.intellij.sql.psi.SqlReferenceElementType;

import java.util.function.Function;

/** The type of a statement defining a table-like object named by a reference of the given type. */
public class SqlTableElementType extends SqlNamedElementType {
  public SqlTableElementType(String debugName, SqlReferenceElementType nameType) {
    super(debugName, nameType);
  }

  public static Function<String, IElementType> factory(SqlReferenceElementType nameType) {
    return name -> new SqlTableElementType(name, nameType);
  }
}
