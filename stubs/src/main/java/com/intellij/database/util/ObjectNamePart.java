// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import org.jetbrains.annotations.NotNull;

/** One part of an object's qualified name. */
public final class ObjectNamePart {
  private final String myName;

  public ObjectNamePart(@NotNull String name) {
    myName = name;
  }

  public @NotNull String getName() {
    return myName;
  }
}
