// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.DasRoutine;

import org.jetbrains.annotations.NotNull;

/** The setters of {@link BasicRoutine}. */
public interface BasicModRoutine extends BasicRoutine, BasicModNamedElement {
  void setDeterministic(boolean deterministic);
  void setRoutineKind(@NotNull DasRoutine.Kind routineKind);
}
