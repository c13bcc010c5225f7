// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi;

/** An element of a parsed file's tree. */
public interface PsiElement {
  PsiElement getParent();
}
