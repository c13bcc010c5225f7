// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/** A column of a table or a view. */
public interface BasicTableOrViewColumn extends BasicNamedElement, BasicTypedElement {
  BasicMetaId COMPUTED = new BasicMetaId("Computed");

  boolean isComputed();

  /** The table or view the column belongs to. */
  @Nullable BasicMajorObject getMajorObject();
}
