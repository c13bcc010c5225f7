// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.util;

import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/** Common functions. */
public final class Functions {
  private Functions() {
  }

  /** The identity, typed as the caller needs it. */
  @SuppressWarnings("unchecked")
  public static <A, B> @NotNull Function<A, B> id() {
    return a -> (B)a;
  }
}
