// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** BEGIN … END around statements. */
public interface SqlBlockStatement extends PsiElement {
  /** The statements between BEGIN and END. */
  @Nullable List<PsiElement> getBlockElements();
}
