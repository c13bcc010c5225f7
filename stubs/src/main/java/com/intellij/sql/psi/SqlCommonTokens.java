// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.sql.util.SqlTokenRegistry;

/** Tokens several dialects share. */
public interface SqlCommonTokens {
  /** A psql meta command's backslash. */
  SqlTokenType PG_PSQL_BACKSLASH = SqlTokenRegistry.getType("\\");
  /** The line that ends COPY input. */
  SqlTokenType PG_COPY_TERMINATOR = SqlTokenRegistry.getType("\\.");
}
