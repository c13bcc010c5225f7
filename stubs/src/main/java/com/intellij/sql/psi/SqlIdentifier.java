// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;

public interface SqlIdentifier extends PsiElement {
}
