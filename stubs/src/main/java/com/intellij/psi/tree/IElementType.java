// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.tree;

/** The type of a token or of a tree node, known by its debug name. */
public class IElementType {
  private final String myDebugName;

  public IElementType(String debugName) {
    myDebugName = debugName;
  }

  public String getDebugName() {
    return myDebugName;
  }

  @Override
  public String toString() {
    return myDebugName;
  }
}
