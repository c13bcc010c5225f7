// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

/** Parses the builder's tokens into one root node of the given type. */
public interface PsiParser {
  /**
   * The real parse returns the root node it built; here the tree is read from the builder.
   */
  void parse(IElementType root, PsiBuilder builder);
}
