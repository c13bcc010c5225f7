// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Where unqualified names resolve: a tree of (name, kind) nodes under data sources. */
public final class TreePattern {
  public final TreePatternNode.Group[] roots;

  public TreePattern(TreePatternNode.Group[] roots) {
    this.roots = roots;
  }

  @Override
  public String toString() {
    return Arrays.stream(roots).map(String::valueOf).collect(Collectors.joining("; "));
  }
}
