// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.util;

import org.jetbrains.annotations.NotNull;

/** How a database treats the case of names. */
public final class Casing {
  private final String myName;

  public Casing(@NotNull String name) {
    myName = name;
  }

  @Override
  public String toString() {
    return myName;
  }
}
