// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

import java.util.function.Function;

/** The type of a definition that is not indexed, named by a reference of the given type. */
public class SqlLightDefinitionElementType extends SqlNamedElementType {
  public SqlLightDefinitionElementType(String debugName, SqlReferenceElementType nameType) {
    super(debugName, nameType);
  }

  public static Function<String, IElementType> factory(SqlReferenceElementType nameType) {
    return name -> new SqlLightDefinitionElementType(name, nameType);
  }
}
