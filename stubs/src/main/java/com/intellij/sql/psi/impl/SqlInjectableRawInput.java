// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;

/** Raw input another language may be injected into. */
public class SqlInjectableRawInput extends SqlCompositeElementImpl {
  public SqlInjectableRawInput(IElementType type) {
    super(type);
  }
}
