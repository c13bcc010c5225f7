// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base.types;

import com.intellij.database.Dbms;
import com.intellij.database.types.DasType;
import com.intellij.openapi.util.text.StringUtil;

/** The type system of a dialect: normalized type names and the array types it makes. */
public abstract class DasTypeSystemImpl {
  protected final Dbms dbms;

  public DasTypeSystemImpl(Dbms dbms) {
    this.dbms = dbms;
  }

  /** Lowercased, blanks collapsed to one and trimmed. */
  public String getNormalizedTypeName(String name) {
    return StringUtil.toLowerCase(name).trim().replaceAll("\\s+", " ");
  }

  public DasType createArrayType(DasType componentType) {
    return doCreateArrayType(componentType);
  }

  public DasType createAnyArrayType() {
    return doCreateAnyArrayType();
  }

  protected abstract DasType doCreateAnyArrayType();

  protected abstract DasType doCreateArrayType(DasType componentType);
}
