// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

import java.util.function.Function;

/** The type of a tree node made of tokens and other nodes. */
public class SqlCompositeElementType extends IElementType {
  public SqlCompositeElementType(String debugName) {
    super(debugName);
  }

  /** A node type a dialect defines for itself. */
  public static class External extends SqlCompositeElementType {
    public static final Function<String, IElementType> FACTORY = External::new;

    public External(String debugName) {
      super(debugName);
    }
  }
}
