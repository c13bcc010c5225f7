// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.stubs.serializers;

import com.intellij.psi.stubs.StubSerializer;
import com.intellij.sql.psi.stubs.elementTypes.SqlTableElementType;

/** The serializer of table stubs. */
public class SqlTableStubSerializer implements StubSerializer {
  public final SqlTableElementType type;

  public SqlTableStubSerializer(SqlTableElementType type) {
    this.type = type;
  }
}
