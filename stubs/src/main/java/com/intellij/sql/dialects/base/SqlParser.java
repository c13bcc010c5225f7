// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.database.DatabaseBundle;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlTokens;

import org.jetbrains.annotations.Nullable;

/**
 * A dialect's parser: statements until the end, each followed by a semicolon unless it ends
 * itself. The dialect's grammar calls back through the public members, reached with of(builder).
 */
public abstract class SqlParser implements PsiParser, SqlTokens, SqlCompositeElementTypes {
  private final SqlLanguageDialectBase myDialect;
  private boolean myStatementSeparated;

  protected SqlParser(SqlLanguageDialectBase dialect) {
    myDialect = dialect;
  }

  public SqlLanguageDialectBase getDialect() {
    return myDialect;
  }

  /** The parser running on the builder. */
  public static SqlParser of(PsiBuilder builder) {
    return (SqlParser)((PsiBuilderImpl)builder).getUserData(SqlParser.class);
  }

  @Override
  public void parse(IElementType root, PsiBuilder builder) {
    ((PsiBuilderImpl)builder).putUserData(SqlParser.class, this);
    PsiBuilder.Marker marker = builder.mark();
    if (root instanceof IFileElementType) {
      while (!builder.eof()) {
        if (SqlParserUtil.consumeToken(builder, SQL_SEMICOLON)) continue;
        myStatementSeparated = false;
        int start = builder.getCurrentOffset();
        if (!parseSqlStatement(builder, 1) || builder.getCurrentOffset() == start) {
          skipStatementAsError(builder, DatabaseBundle.message("parsing.error.statement.expected"));
        }
        else if (!myStatementSeparated && !builder.eof() && builder.getTokenType() != SQL_SEMICOLON) {
          skipStatementAsError(builder, DatabaseBundle.message("parsing.error.0.expected", "';'"));
        }
      }
    }
    else if (!parseExtraRoots(root, builder, 1) || !builder.eof()) {
      skipStatementAsError(builder, DatabaseBundle.message("parsing.error.expression.expected"));
    }
    marker.done(root);
  }

  private static void skipStatementAsError(PsiBuilder builder, String message) {
    PsiBuilder.Marker error = builder.mark();
    while (!builder.eof() && builder.getTokenType() != SQL_SEMICOLON) builder.advanceLexer();
    error.error(message);
  }

  /** The statement ends here, with no semicolon needed. */
  protected void statementSeparatorParsed(PsiBuilder builder) {
    myStatementSeparated = true;
  }

  protected abstract boolean parseExtraRoots(IElementType root, PsiBuilder builder, int level);

  protected abstract TokenSet[] getExtendsTokenSets();

  public abstract boolean parseSqlStatement(PsiBuilder builder, int level);

  public abstract boolean parseValueExpression(PsiBuilder builder, int level, boolean optional, boolean whereSemantics);

  public abstract boolean parseEvaluableExpression(PsiBuilder builder, int level);

  public abstract boolean parseQueryExpression(PsiBuilder builder, int level);

  public abstract boolean parseDataType(PsiBuilder builder, int level, boolean extendedForms);

  public abstract boolean parseParenContentQorV(PsiBuilder builder, int level);

  public abstract boolean parseParenContentQorJ(PsiBuilder builder, int level);

  public abstract boolean parseFunctionParametersStart(PsiBuilder builder, int level, BuiltinFunction definition);

  public abstract boolean parseFunctionParametersEnd(PsiBuilder builder, int level, BuiltinFunction definition);

  /** Whether the argument list stops at the current token. */
  public abstract boolean argumentListRecover(PsiBuilder builder, int level);

  public abstract boolean consumeUnderscoreAndCharSpec(PsiBuilder builder);

  public abstract boolean allowStringsAsIdentifiers(@Nullable SqlReferenceElementType referenceType);

  public abstract boolean parseForeignKeyRefList(PsiBuilder builder, int level);

  /** Whether the current token joins the string before it with no operator between. */
  protected abstract boolean allowNoopStringConcatenation(PsiBuilder builder, boolean protectedRef);

  public boolean isNoopStringConcatenation(PsiBuilder builder) {
    return allowNoopStringConcatenation(builder, false);
  }

  /** An identifier node; a string counts as one where the dialect allows strings as identifiers of the type. */
  public boolean parseIdentifier(PsiBuilder builder, @Nullable SqlReferenceElementType referenceType) {
    IElementType type = builder.getTokenType();
    if (type != SQL_IDENT && type != SQL_QUOTED_IDENT && (type != SQL_STRING_TOKEN || !allowStringsAsIdentifiers(referenceType))) {
      return false;
    }
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    marker.done(SQL_IDENTIFIER);
    return true;
  }

  public boolean parseReference(PsiBuilder builder, SqlReferenceElementType type) {
    return parseTypedReference(builder, type);
  }

  /** A dotted name as a reference of the type; a column reference may end in `.*`. */
  protected boolean parseTypedReference(PsiBuilder builder, SqlReferenceElementType type) {
    IElementType first = builder.getTokenType();
    if (first != SQL_IDENT && first != SQL_QUOTED_IDENT) return false;
    PsiBuilder.Marker marker = builder.mark();
    parseIdentifier(builder, type);
    while (builder.getTokenType() == SQL_DOT) {
      builder.advanceLexer();
      if (!SqlParserUtil.consumeToken(builder, SQL_OP_MUL) && !parseIdentifier(builder, type)) {
        builder.error(DatabaseBundle.message("parsing.error.0.expected", "identifier"));
      }
    }
    marker.done(type);
    return true;
  }

  /** A string starting at a custom left quote: its parts up to the right quote. */
  protected IElementType parseStringLiteralInner(PsiBuilder builder) {
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    SqlParserUtil.consumeToken(builder, SQL_STRING_TOKEN);
    if (!SqlParserUtil.consumeToken(builder, SQL_CUSTOM_RQUOTE)) {
      builder.error(DatabaseBundle.message("parsing.error.0.expected", SQL_CUSTOM_RQUOTE));
    }
    marker.done(SQL_STRING_LITERAL);
    return SQL_STRING_LITERAL;
  }

  /** A parameter of the dialect's own form, or null; no form by default. */
  public IElementType consumeCustomParameterReference(PsiBuilder builder) {
    return null;
  }

  /** SQL_PARAMETER_REFERENCE when a named parameter comes next, else null. */
  protected IElementType getVariableType(PsiBuilder builder) {
    return builder.getTokenType() == SQL_NAMED_PARAMETER ? SQL_PARAMETER_REFERENCE : null;
  }

  protected boolean parseParameterReferenceInner(PsiBuilder builder, IElementType type) {
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    marker.done(type);
    return true;
  }

  public boolean parseExternalParameter(PsiBuilder builder) {
    return parseExternalParameterImpl(builder, false, false);
  }

  /** A parameter supplied from outside: the positional ?. */
  protected boolean parseExternalParameterImpl(PsiBuilder builder, boolean expectName, boolean checkEnd) {
    return SqlGeneratedParserUtil.isExternalParameterFirst(builder.getTokenType()) &&
           parseParameterReferenceInner(builder, SQL_PARAMETER_REFERENCE);
  }

  /**
   * The parenthesised arguments after a function's name, as an expression list: arguments until
   * the closing parenthesis or a token the argument list stops at, between the dialect's start and
   * end parts.
   */
  public boolean parseFunctionCallTail(PsiBuilder builder, int level) {
    if (builder.getTokenType() != SQL_LEFT_PAREN) return false;
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    parseFunctionParametersStart(builder, level, null);
    if (builder.getTokenType() == SQL_OP_MUL && builder.lookAhead(1) == SQL_RIGHT_PAREN) builder.advanceLexer();
    while (builder.getTokenType() != SQL_RIGHT_PAREN && !builder.eof() && !argumentListRecover(builder, level)) {
      if (!parseValueExpression(builder, level + 1, false, false) || !SqlParserUtil.consumeToken(builder, SQL_COMMA)) break;
    }
    parseFunctionParametersEnd(builder, level, null);
    if (!SqlParserUtil.consumeToken(builder, SQL_RIGHT_PAREN)) builder.error(DatabaseBundle.message("parsing.error.0.expected", "')'"));
    marker.done(SQL_EXPRESSION_LIST);
    return true;
  }
}
