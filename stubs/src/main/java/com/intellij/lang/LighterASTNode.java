// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

/** A node while the tree is still being built. */
public interface LighterASTNode {
  IElementType getTokenType();
}
