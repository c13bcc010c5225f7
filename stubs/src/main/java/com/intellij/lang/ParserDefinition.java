// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.lang;

import com.intellij.lexer.Lexer;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

/** What a language parses with: its lexer, parser, file node type and node elements. */
public interface ParserDefinition {
  /**
   * Unlike the real interface, createLexer and createParser take no project, and createElement
   * takes a node type, not the node.
   */
  Lexer createLexer();

  PsiParser createParser();

  IElementType getFileNodeType();

  TokenSet getWhitespaceTokens();

  TokenSet getCommentTokens();

  /** The element for a node of the type. */
  CompositePsiElement createElement(IElementType type);
}
