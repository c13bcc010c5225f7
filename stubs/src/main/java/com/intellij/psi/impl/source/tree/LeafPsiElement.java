// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

/** A token of the tree. */
public class LeafPsiElement extends TreeElement {
  /**
   * Real leaves take their text in the constructor; here it is set later by setRange.
   */
  public LeafPsiElement(IElementType type) {
    super(type);
  }

  @Override
  public PsiElement[] getChildren() {
    return new PsiElement[0];
  }
}
