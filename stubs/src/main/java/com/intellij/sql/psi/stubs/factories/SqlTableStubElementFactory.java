// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.stubs.factories;

import com.intellij.psi.stubs.StubElementFactory;
import com.intellij.sql.psi.stubs.elementTypes.SqlTableElementType;

/** Makes table stubs. */
public class SqlTableStubElementFactory implements StubElementFactory {
  public final SqlTableElementType type;

  public SqlTableStubElementFactory(SqlTableElementType type) {
    this.type = type;
  }
}
