// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.tree;

/** The type of a file's root node. */
public class IFileElementType extends IElementType {
  public IFileElementType(String debugName) {
    super(debugName);
  }
}
