// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.tree.IElementType;

/** A token type; keywords are named by their upper-case text. */
public class SqlTokenType extends IElementType {
  public SqlTokenType(String debugName) {
    super(debugName);
  }

  public boolean isKeyword() {
    return getDebugName().matches("[A-Z][A-Z0-9_]*");
  }
}
