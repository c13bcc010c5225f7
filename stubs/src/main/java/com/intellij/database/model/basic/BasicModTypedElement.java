// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.types.DasType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicTypedElement}. */
public interface BasicModTypedElement extends BasicTypedElement, BasicModElement {
  void setStoredType(@NotNull DasType storedType);
  void setDefaultExpression(@Nullable String defaultExpression);
  void setNotNull(boolean notNull);
}
