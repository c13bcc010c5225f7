// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.sql.util.SqlTokenRegistry;

/** Keywords several dialects share. */
public interface SqlCommonKeywords {
  SqlTokenType SQL_ALL = SqlTokenRegistry.getType("ALL");
  SqlTokenType SQL_DISTINCT = SqlTokenRegistry.getType("DISTINCT");
}
