// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

/** The type of a statement or definition whose object is named by a reference of the given type. */
public class SqlNamedElementType extends SqlCompositeElementType {
  public final SqlReferenceElementType nameType;

  public SqlNamedElementType(String debugName, SqlReferenceElementType nameType) {
    super(debugName);
    this.nameType = nameType;
  }
}
