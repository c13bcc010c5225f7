// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicCheck}. */
public interface BasicModCheck extends BasicCheck, BasicModConstraint {
  void setPredicate(@Nullable String predicate);
}
