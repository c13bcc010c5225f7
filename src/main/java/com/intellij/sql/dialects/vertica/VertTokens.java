package com.intellij.sql.dialects.vertica;

import com.intellij.sql.psi.SqlTokens;

/**
 * The token and keyword types of the Vertica dialect, handed to its tokens helper: the lexer knows
 * a word as a keyword when a keyword type for it is reachable from here.
 */
public interface VertTokens extends SqlTokens, VertTypes {
}
