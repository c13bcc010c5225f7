// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.database.model.PsiObject;
import com.intellij.psi.PsiElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** A function or procedure defined in SQL source. */
public interface SqlRoutineDefinition extends PsiObject, PsiElement {
  /** The elements of the routine's body: a block, or the text standing for the body. */
  @NotNull List<PsiElement> getBody();
}
