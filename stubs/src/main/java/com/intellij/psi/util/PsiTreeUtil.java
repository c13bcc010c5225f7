// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;

public final class PsiTreeUtil {
  private PsiTreeUtil() {
  }

  /** The nearest ancestor of the element (not the element itself) that is one of the classes. */
  @SafeVarargs
  public static <T extends PsiElement> T getContextOfType(PsiElement element, Class<? extends T>... classes) {
    for (PsiElement e = element == null ? null : element.getParent(); e != null; e = e.getParent()) {
      for (Class<? extends T> c : classes) {
        if (c.isInstance(e)) return c.cast(e);
      }
    }
    return null;
  }
}
