// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiErrorElement;

/** Prints a tree, one element a line: type, class, and the text of tokens; whitespace is left out. */
public final class DebugUtil {
  private DebugUtil() {
  }

  public static String psiToString(PsiElement root) {
    StringBuilder sb = new StringBuilder();
    print(root, "", sb);
    return sb.toString();
  }

  private static void print(PsiElement e, String indent, StringBuilder sb) {
    if (e.getChildren().length == 0 && !(e instanceof PsiErrorElement) && e.getText().isBlank()) return;
    sb.append(indent).append(e.getNode().getElementType()).append(' ').append(e.getClass().getSimpleName());
    if (e instanceof PsiErrorElement) sb.append(": ").append(((PsiErrorElement)e).getErrorDescription());
    else if (e.getChildren().length == 0) sb.append(" '").append(e.getText().replace("\n", "\\n")).append('\'');
    sb.append('\n');
    for (PsiElement child : e.getChildren()) print(child, indent + "  ", sb);
  }
}
