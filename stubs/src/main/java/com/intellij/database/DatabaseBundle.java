// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database;

import java.text.MessageFormat;
import java.util.Map;

/** Messages by key. */
public final class DatabaseBundle {
  private static final Map<String, String> ourMessages = Map.of(
    "parsing.error.expression.expected", "expression expected",
    "parsing.error.statement.expected", "statement expected",
    "parsing.error.0.expected", "{0} expected");

  private DatabaseBundle() {
  }

  public static String message(String key, Object... params) {
    return MessageFormat.format(ourMessages.getOrDefault(key, key), params);
  }
}
