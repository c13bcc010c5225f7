// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi;

import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;

/** Makes the tree of a text with a language's parser definition. */
public final class PsiFileFactory {
  private PsiFileFactory() {
  }

  /**
   * Static here, while the real factory is a project service got through getInstance that returns
   * a PsiFile.
   */
  public static PsiElement createFileFromText(ParserDefinition definition, CharSequence text) {
    PsiBuilderImpl builder = new PsiBuilderImpl(definition, text);
    definition.createParser().parse(definition.getFileNodeType(), builder);
    return builder.getTreeBuilt();
  }
}
