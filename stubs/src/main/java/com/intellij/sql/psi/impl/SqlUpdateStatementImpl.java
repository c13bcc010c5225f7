// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlUpdateStatement;

/** An UPDATE statement. */
public class SqlUpdateStatementImpl extends SqlCompositeElementImpl implements SqlUpdateStatement {
  public SqlUpdateStatementImpl(IElementType type) {
    super(type);
  }
}
