// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** The setters of {@link BasicDatabase}. */
public interface BasicModDatabase extends BasicDatabase, BasicModNamespace {
  void setAllowConnections(boolean allowConnections);
}
