/*
 * Connects the Vertica dialect to the platform's parsing. Each call creates a new lexer or parser,
 * while the file node type and the element factory are single shared instances. Whitespace and
 * comment token sets come from SqlTokens, so the platform keeps those tokens out of the grammar's
 * way.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.base.SqlLexer;
import com.intellij.sql.psi.SqlTokens;

/**
 * Parser definition of Vertica scripts: the lexer for VertDialect, VertParser, the file node type
 * and the elements of VertElementFactory.
 */
public class VertParserDefinition implements ParserDefinition {
  public static final IFileElementType VERT_SQL_FILE = new IFileElementType("VERT_SQL_FILE");

  private static final VertElementFactory FACTORY = new VertElementFactory();

  @Override
  public Lexer createLexer() {
    return new SqlLexer(VertDialect.INSTANCE);
  }

  @Override
  public PsiParser createParser() {
    return new VertParser();
  }

  @Override
  public IElementType getFileNodeType() {
    return VERT_SQL_FILE;
  }

  @Override
  public TokenSet getWhitespaceTokens() {
    return SqlTokens.WS_TOKENS;
  }

  @Override
  public TokenSet getCommentTokens() {
    return SqlTokens.COMMENT_TOKENS;
  }

  @Override
  public CompositePsiElement createElement(IElementType type) {
    // Node creation goes to the one factory held in FACTORY, which is created once when the class
    // loads.
    return FACTORY.createElement(type);
  }
}
