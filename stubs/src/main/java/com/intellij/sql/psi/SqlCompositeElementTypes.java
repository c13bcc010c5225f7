// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.sql.util.SqlTokenRegistry;

/** Node types shared by the SQL dialects. */
public interface SqlCompositeElementTypes {
  SqlCompositeElementType SQL_BLOCK_STATEMENT = composite("SQL_BLOCK_STATEMENT");

  private static SqlCompositeElementType composite(String name) {
    return (SqlCompositeElementType)SqlTokenRegistry.getCompositeType(name, SqlCompositeElementType::new);
  }
}
