// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.families.ModFamily;
import com.intellij.database.model.families.ModNamingFamily;

import org.jetbrains.annotations.NotNull;

/** The setters of {@link BasicTableOrView}. */
public interface BasicModTableOrView extends BasicTableOrView, BasicModNamedElement {
  void setSystem(boolean system);
  void setTemporary(boolean temporary);
  @NotNull ModFamily<? extends BasicModIndex> getIndices();
  @NotNull ModNamingFamily<? extends BasicModKey> getKeys();
  @NotNull ModNamingFamily<? extends BasicModForeignKey> getForeignKeys();
  @NotNull ModNamingFamily<? extends BasicModCheck> getChecks();
}
