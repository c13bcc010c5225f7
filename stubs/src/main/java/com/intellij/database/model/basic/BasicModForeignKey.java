// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.properties.BasicReference;
import com.intellij.database.model.properties.CascadeRule;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicForeignKey}. */
public interface BasicModForeignKey extends BasicForeignKey, BasicModConstraint {
  void setOnDelete(@NotNull CascadeRule onDelete);
  void setOnUpdate(@NotNull CascadeRule onUpdate);
  void setRefColNames(@NotNull List<String> refColNames);
  void setRefKeyRef(@Nullable BasicReference ref);
  void setRefTableRef(@Nullable BasicReference ref);
}
