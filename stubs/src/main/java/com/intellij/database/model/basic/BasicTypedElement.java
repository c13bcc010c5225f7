// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.types.DasType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An element with a data type: a column or an argument. */
public interface BasicTypedElement extends BasicElement {
  BasicMetaId STORED_TYPE = new BasicMetaId("StoredType");
  BasicMetaId DEFAULT_EXPRESSION = new BasicMetaId("DefaultExpression");
  BasicMetaId NOT_NULL = new BasicMetaId("NotNull");

  @NotNull DasType getStoredType();
  @Nullable String getDefaultExpression();
  boolean isNotNull();

  /** The element's data type. */
  default @NotNull DasType getDasType() {
    return getStoredType();
  }
}
