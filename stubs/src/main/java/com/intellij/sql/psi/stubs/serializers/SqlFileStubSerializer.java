// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.stubs.serializers;

import com.intellij.psi.stubs.StubSerializer;
import com.intellij.psi.tree.IFileElementType;

/** The serializer of a dialect's file stubs. */
public class SqlFileStubSerializer implements StubSerializer {
  public final IFileElementType type;

  public SqlFileStubSerializer(IFileElementType type) {
    this.type = type;
  }
}
