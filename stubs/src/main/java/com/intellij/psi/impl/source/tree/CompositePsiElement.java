// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

/** A tree element with children: other nodes and tokens. */
public class CompositePsiElement extends TreeElement {
  private final List<TreeElement> myChildren = new ArrayList<>();

  public CompositePsiElement(IElementType type) {
    super(type);
  }

  public void addChild(TreeElement child) {
    myChildren.add(child);
    child.setParent(this);
  }

  @Override
  public PsiElement[] getChildren() {
    return myChildren.toArray(new PsiElement[0]);
  }
}
