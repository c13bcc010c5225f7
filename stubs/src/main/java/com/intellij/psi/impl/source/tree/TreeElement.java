// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

/** A tree element that is its own syntax node: its type, parent and range in the file's text. */
public abstract class TreeElement implements PsiElement, ASTNode {
  private final IElementType myType;
  private CompositePsiElement myParent;
  private CharSequence myFileText;
  private int myStart;
  private int myEnd;

  protected TreeElement(IElementType type) {
    myType = type;
  }

  /** Places the element at a range of the file's text. */
  public void setRange(CharSequence fileText, int start, int end) {
    myFileText = fileText;
    myStart = start;
    myEnd = end;
  }

  void setParent(CompositePsiElement parent) {
    myParent = parent;
  }

  @Override
  public IElementType getElementType() {
    return myType;
  }

  @Override
  public ASTNode getNode() {
    return this;
  }

  @Override
  public PsiElement getParent() {
    return myParent;
  }

  @Override
  public TextRange getTextRange() {
    return new TextRange(myStart, myEnd);
  }

  @Override
  public String getText() {
    return myFileText.subSequence(myStart, myEnd).toString();
  }
}
