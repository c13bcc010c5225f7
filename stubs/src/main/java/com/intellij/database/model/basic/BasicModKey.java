// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.properties.BasicReference;

import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicKey}. */
public interface BasicModKey extends BasicKey, BasicModConstraint {
  void setPrimary(boolean primary);
  void setUnderlyingIndexRef(@Nullable BasicReference ref);
}
