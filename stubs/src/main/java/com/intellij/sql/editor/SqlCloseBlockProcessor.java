// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.editor;

import com.intellij.psi.tree.IElementType;

import java.util.List;

/** Completes a block on Enter. */
public interface SqlCloseBlockProcessor {
  /**
   * The text to insert after the caret when Enter is pressed after an element of the given type and
   * the given tokens follow the caret, or null when nothing is to be inserted.
   */
  String getTextToInsert(IElementType before, List<IElementType> following);
}
