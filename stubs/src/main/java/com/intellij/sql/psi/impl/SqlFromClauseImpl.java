// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlFromClause;

/** A FROM clause. */
public class SqlFromClauseImpl extends SqlCompositeElementImpl implements SqlFromClause {
  public SqlFromClauseImpl(IElementType type) {
    super(type);
  }
}
