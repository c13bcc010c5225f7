// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;

/** An ALTER statement. */
public class SqlAlterStatementImpl extends SqlCompositeElementImpl {
  public SqlAlterStatementImpl(IElementType type) {
    super(type);
  }
}
