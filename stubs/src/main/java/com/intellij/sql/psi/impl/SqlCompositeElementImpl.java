// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;

/** The element of a SQL node that has no class of its own. */
public class SqlCompositeElementImpl extends CompositePsiElement {
  public SqlCompositeElementImpl(IElementType type) {
    super(type);
  }
}
