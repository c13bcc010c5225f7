// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang;

/** A node of the syntax tree. */
public interface ASTNode {
  com.intellij.psi.tree.IElementType getElementType();
}
