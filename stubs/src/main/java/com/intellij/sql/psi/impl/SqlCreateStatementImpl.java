// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi.impl;

import com.intellij.database.model.DasObject;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.PsiObject;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlReferenceElementType;

import java.util.Arrays;

/** A CREATE statement: the object it defines, named by its first reference. */
public class SqlCreateStatementImpl extends SqlCompositeElementImpl implements PsiObject {
  public SqlCreateStatementImpl(IElementType type) {
    super(type);
  }

  private PsiElement getNameReference() {
    return Arrays.stream(getChildren()).filter(c -> c.getNode().getElementType() instanceof SqlReferenceElementType).findFirst().orElse(null);
  }

  /** The last part of the name. */
  @Override
  public String getName() {
    PsiElement ref = getNameReference();
    if (ref == null) return null;
    PsiElement[] parts = ref.getChildren();
    return parts[parts.length - 1].getText();
  }

  @Override
  public ObjectKind getKind() {
    PsiElement ref = getNameReference();
    return ref == null ? null : ((SqlReferenceElementType)ref.getNode().getElementType()).kind;
  }

  @Override
  public DasObject getDasParent() {
    return null;
  }
}
