// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicIndex}. */
public interface BasicModIndex extends BasicIndex, BasicModColumniation {
  void setClustering(boolean clustering);
  void setCondition(@Nullable String condition);
  void setFunctionBased(boolean functionBased);
  void setReverseColNames(@NotNull Set<String> reverseColNames);
  void setUnique(boolean unique);
}
