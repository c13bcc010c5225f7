// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

/** An element of a parsed file's tree. */
public interface PsiElement {
  PsiElement getParent();

  PsiElement[] getChildren();

  TextRange getTextRange();

  String getText();

  ASTNode getNode();
}
