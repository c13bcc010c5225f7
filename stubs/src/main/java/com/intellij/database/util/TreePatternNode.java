// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Nodes of a name-resolution pattern. */
public final class TreePatternNode {
  private TreePatternNode() {
  }

  /** Objects of a kind with a name (null: any name), and the nodes beneath them. */
  public static final class Group {
    public final ObjectName name;
    public final ObjectKind kind;
    public final Group[] children;

    public Group(ObjectName name, ObjectKind kind, Group... children) {
      this.name = name;
      this.kind = kind;
      this.children = children;
    }

    @Override
    public String toString() {
      String head = kind + " " + (name == null ? "*" : name);
      return children.length == 0 ? head
                                  : head + "(" + Arrays.stream(children).map(String::valueOf).collect(Collectors.joining(", ")) + ")";
    }
  }
}
