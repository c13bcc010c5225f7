// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.SequenceIdentity;

import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicTableColumn}. */
public interface BasicModTableColumn extends BasicTableColumn, BasicModTableOrViewColumn {
  void setAutoInc(boolean autoInc);
  void setSequenceIdentity(@Nullable SequenceIdentity identity);
}
