package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.basic.BasicModTypedElement;

import org.jetbrains.annotations.Nullable;

/**
 * A column of a Vertica projection.
 */
public interface VertProjectionColumn extends BasicModNamedElement, BasicModArrangedElement, BasicModTypedElement {
  /** The schema the element belongs to, as its own kind. */
  @Nullable VertSchema getSchema();

  /** The projection the column belongs to. */
  default @Nullable VertProjection getProjection() {
    // Null when the parent is missing or is not a projection.
    return getParent() instanceof VertProjection ? (VertProjection)getParent() : null;
  }
}
