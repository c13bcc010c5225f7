// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An element over a list of columns: an index or a constraint. */
public interface BasicColumniation extends BasicNamedElement {
  BasicMetaId COL_NAMES = new BasicMetaId("ColNames");

  @NotNull List<String> getColNames();

  /** The table the element belongs to. */
  @Nullable BasicMajorObject getMajorObject();
}
