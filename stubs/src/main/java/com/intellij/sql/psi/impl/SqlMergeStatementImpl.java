// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlMergeStatement;

/** A MERGE statement. */
public class SqlMergeStatementImpl extends SqlCompositeElementImpl implements SqlMergeStatement {
  public SqlMergeStatementImpl(IElementType type) {
    super(type);
  }
}
