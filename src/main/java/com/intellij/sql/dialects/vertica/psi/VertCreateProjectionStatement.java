/*
 * This class adds no behaviour of its own: it passes its node type to SqlCreateStatementImpl,
 * which supplies everything else.
 */
package com.intellij.sql.dialects.vertica.psi;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.impl.SqlCreateStatementImpl;

/**
 * A CREATE PROJECTION statement.
 */
public class VertCreateProjectionStatement extends SqlCreateStatementImpl {
  public VertCreateProjectionStatement(IElementType type) {
    super(type);
  }
}
