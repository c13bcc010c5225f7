// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

/** The type of a tree node made of tokens and other nodes. */
public class SqlCompositeElementType extends IElementType {
  public SqlCompositeElementType(String debugName) {
    super(debugName);
  }
}
