// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.DasRoutine;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;

/** A function or procedure. */
public interface BasicRoutine extends BasicNamedElement {
  BasicMetaId DETERMINISTIC = new BasicMetaId("Deterministic");
  BasicMetaId ROUTINE_KIND = new BasicMetaId("RoutineKind");

  boolean isDeterministic();
  @NotNull DasRoutine.Kind getRoutineKind();
}
