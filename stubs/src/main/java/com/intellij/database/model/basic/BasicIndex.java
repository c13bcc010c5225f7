// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An index. */
public interface BasicIndex extends BasicColumniation {
  BasicMetaId CLUSTERING = new BasicMetaId("Clustering");
  BasicMetaId CONDITION = new BasicMetaId("Condition");
  BasicMetaId FUNCTION_BASED = new BasicMetaId("FunctionBased");
  BasicMetaId REVERSE_COL_NAMES = new BasicMetaId("ReverseColNames");
  BasicMetaId UNIQUE = new BasicMetaId("Unique");

  boolean isClustering();
  @Nullable String getCondition();
  boolean isFunctionBased();
  @NotNull Set<String> getReverseColNames();
  boolean isUnique();
}
