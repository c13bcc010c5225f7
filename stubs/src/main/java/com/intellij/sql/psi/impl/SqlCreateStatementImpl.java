// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;

/** A CREATE statement. */
public class SqlCreateStatementImpl extends SqlCompositeElementImpl {
  public SqlCreateStatementImpl(IElementType type) {
    super(type);
  }
}
