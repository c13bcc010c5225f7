// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** An element that can be changed. */
public interface BasicModElement extends BasicElement {
  void setOutdated(boolean outdated);
}
