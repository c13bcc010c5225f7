// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** A routine of the model. */
public interface DasRoutine {
  /** What a routine is. */
  enum Kind {
    NONE
  }
}
