// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.meta;

import org.jetbrains.annotations.NotNull;

/** The id of a property: its name, which is also its key in exported properties. */
public final class BasicMetaId {
  private final String myName;

  public BasicMetaId(@NotNull String name) {
    myName = name;
  }

  public @NotNull String getName() {
    return myName;
  }

  @Override
  public String toString() {
    return myName;
  }
}
