// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.tree.IElementType;

/** A definition of a named object inside a statement. */
public class SqlDefinitionImpl extends SqlCompositeElementImpl {
  public SqlDefinitionImpl(IElementType type) {
    super(type);
  }
}
