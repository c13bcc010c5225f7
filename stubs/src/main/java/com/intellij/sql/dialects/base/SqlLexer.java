// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

/** Splits SQL text into tokens for a dialect. */
public class SqlLexer {
  /** COPY input is valid while none of its lines is the terminator. */
  public static boolean isValidRawCopyToken(CharSequence text) {
    for (String line : text.toString().split("\\R", -1)) {
      if (line.equals("\\.")) return false;
    }
    return true;
  }
}
