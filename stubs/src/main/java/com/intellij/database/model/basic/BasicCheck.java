// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/** A check constraint. */
public interface BasicCheck extends BasicConstraint {
  BasicMetaId PREDICATE = new BasicMetaId("Predicate");

  @Nullable String getPredicate();
}
