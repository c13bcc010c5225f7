// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlBlockStatement;

import java.util.Arrays;
import java.util.List;

/** A block: its nodes are the statements between BEGIN and END. */
public class SqlBlockStatementImpl extends SqlCompositeElementImpl implements SqlBlockStatement {
  public SqlBlockStatementImpl(IElementType type) {
    super(type);
  }

  @Override
  public List<PsiElement> getBlockElements() {
    return Arrays.stream(getChildren()).filter(c -> c instanceof CompositePsiElement).toList();
  }
}
