// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/** A name of a database object: quoted names keep their case, plain ones are matched as the database folds them. */
public final class ObjectName {
  public final String name;
  public final boolean quoted;

  private ObjectName(String name, boolean quoted) {
    this.name = name;
    this.quoted = quoted;
  }

  public static ObjectName quoted(String name) {
    return new ObjectName(name, true);
  }

  public static @Nullable ObjectName plain(@Nullable String name) {
    return name == null ? null : new ObjectName(name, false);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ObjectName && ((ObjectName)o).quoted == quoted && ((ObjectName)o).name.equals(name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, quoted);
  }

  @Override
  public String toString() {
    return quoted ? '"' + name + '"' : name;
  }
}
