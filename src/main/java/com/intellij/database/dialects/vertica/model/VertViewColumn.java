package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModArrangedElement;
import com.intellij.database.model.basic.BasicModTableOrViewColumn;

import org.jetbrains.annotations.Nullable;

/**
 * A column of a Vertica view.
 */
public interface VertViewColumn extends BasicModTableOrViewColumn, BasicModArrangedElement {
  /** The schema the element belongs to, as its own kind. */
  @Nullable VertSchema getSchema();

  /** The view the column belongs to. */
  default @Nullable VertView getView() {
    // This yields null, not a ClassCastException, when the parent is not a VertView.
    return getParent() instanceof VertView ? (VertView)getParent() : null;
  }
}
