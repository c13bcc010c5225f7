// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.util;

public final class ObjectUtils {
  private ObjectUtils() {
  }

  /** The first value if it is not null, else the second. */
  public static <T> T chooseNotNull(T first, T second) {
    return first != null ? first : second;
  }
}
