// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;

/** The type of a name that refers to objects of a kind; table-like objects have columns. */
public class SqlReferenceElementType extends SqlCompositeElementType {
  public final ObjectKind kind;
  public final boolean tableLike;

  public SqlReferenceElementType(String debugName, ObjectKind kind, boolean tableLike) {
    super(debugName);
    this.kind = kind;
    this.tableLike = tableLike;
  }
}
