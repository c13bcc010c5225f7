// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.openapi.util.text;

import java.util.Locale;

public final class StringUtil {
  private StringUtil() {
  }

  public static String toLowerCase(String s) {
    return s == null ? null : s.toLowerCase(Locale.ROOT);
  }

  /** Whether c occurs in s between start (inclusive) and end (exclusive). */
  public static boolean contains(CharSequence s, int start, int end, char c) {
    for (int i = start; i < end; i++) {
      if (s.charAt(i) == c) return true;
    }
    return false;
  }
}
