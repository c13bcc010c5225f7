// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import com.intellij.database.model.ObjectName;

import java.util.List;

/** The schemas a session searches for unqualified names, in order. */
public final class SearchPath {
  private final List<ObjectName> myElements;

  public SearchPath(ObjectName... elements) {
    myElements = List.of(elements);
  }

  public List<ObjectName> getElements() {
    return myElements;
  }
}
