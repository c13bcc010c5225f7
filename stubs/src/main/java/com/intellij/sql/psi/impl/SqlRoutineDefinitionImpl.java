// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlRoutineDefinition;

import java.util.Arrays;
import java.util.List;

/** CREATE FUNCTION or PROCEDURE: the body is its last node, which the grammar puts after AS. */
public class SqlRoutineDefinitionImpl extends SqlCreateStatementImpl implements SqlRoutineDefinition {
  public SqlRoutineDefinitionImpl(IElementType type) {
    super(type);
  }

  @Override
  public List<PsiElement> getBody() {
    List<PsiElement> nodes = Arrays.stream(getChildren()).filter(c -> c instanceof CompositePsiElement).toList();
    return nodes.isEmpty() ? List.of() : List.of(nodes.get(nodes.size() - 1));
  }
}
