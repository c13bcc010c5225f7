// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;

public final class TreePatternUtils {
  private TreePatternUtils() {
  }

  /** A node for the name, or null when there is no name. */
  public static TreePatternNode.Group create(ObjectName name, ObjectKind kind) {
    return create(name, kind, new TreePatternNode.Group[0]);
  }

  public static TreePatternNode.Group create(ObjectName name, ObjectKind kind, TreePatternNode.Group[] children) {
    return name == null ? null : new TreePatternNode.Group(name, kind, children);
  }
}
