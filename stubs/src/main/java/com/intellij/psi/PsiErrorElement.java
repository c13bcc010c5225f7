// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;

/** Where the parser found an error: the tokens it skipped, if any, and what it expected. */
public class PsiErrorElement extends CompositePsiElement {
  /**
   * The real PsiErrorElement is an interface, and its element type is TokenType.ERROR_ELEMENT.
   */
  public static final IElementType ERROR_ELEMENT = new IElementType("ERROR_ELEMENT");

  private final String myDescription;

  public PsiErrorElement(String description) {
    super(ERROR_ELEMENT);
    myDescription = description;
  }

  public String getErrorDescription() {
    return myDescription;
  }
}
