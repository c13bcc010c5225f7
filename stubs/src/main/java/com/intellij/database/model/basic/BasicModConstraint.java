// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** The setters of {@link BasicConstraint}. */
public interface BasicModConstraint extends BasicConstraint, BasicModColumniation {
  void setDeferrable(boolean deferrable);
  void setInitiallyDeferred(boolean initiallyDeferred);
}
