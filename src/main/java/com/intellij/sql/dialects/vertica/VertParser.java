/*
 * Parses Vertica SQL by extending the shared SqlParser and passing most grammar rules to the
 * generated Vertica parsing classes. parseSqlStatement routes each statement: a psql backslash
 * command or a raw COPY input block is wrapped here in a VERT_PSQL_META_COMMAND node, and anything
 * else goes to the generated statement rule. The remaining overrides adjust shared hooks for
 * function-call tails, typed references with a trailing :: cast, string concatenation across lines
 * and parameter references. The field myPsqlSameLine carries state from one statement to the next,
 * recording that a meta command stopped at another backslash on the same line.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.database.DatabaseBundle;
import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.lang.parser.GeneratedParserUtilBase;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.dialects.base.SqlGeneratedParserUtil;
import com.intellij.sql.dialects.base.SqlParser;
import com.intellij.sql.dialects.base.SqlParserUtil;
import com.intellij.sql.psi.SqlCommonKeywords;
import com.intellij.sql.psi.SqlCommonTokens;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlTokens;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class VertParser extends SqlParser {
  public VertParser() {
    super(VertDialect.INSTANCE);
  }

  @Override
  protected boolean parseExtraRoots(IElementType root, PsiBuilder builder, int i) {
    return VertGeneratedParser.parse_root_(root, builder, i);
  }


  @Override
  public boolean parseValueExpression(PsiBuilder builder, int level, boolean optional, boolean whereSemantics) {
    // The error is added only when the expression is required; an optional miss returns false
    // without an error so the caller can try another alternative.
    boolean result = VertExpressionParsing.value_expression(builder, level);
    if (!result && !optional) builder.error(DatabaseBundle.message("parsing.error.expression.expected"));
    return result;
  }

  @Override
  public boolean parseEvaluableExpression(PsiBuilder builder, int level) {
    return SqlGeneratedParserUtil.parseAndRemapToGenericReference(builder, level, VertExpressionParsing::evaluable_expression);
  }

  @Override
  public boolean parseSqlStatement(PsiBuilder builder, int level) {
    // A backslash starts a meta command only if the previous command stopped at a backslash on the
    // same line or endsWithNewLine holds at this point; otherwise it falls through to the
    // generated statement rule.
    if (SqlParserUtil.nextTokenIs(builder, PG_PSQL_BACKSLASH) && (myPsqlSameLine || SqlParserUtil.endsWithNewLine(builder))) {
      return parsePsqlMetaCommand(builder, level);
    }
    else if (SqlParserUtil.nextTokenIs(builder, SqlTokens.SQL_RAW_INPUT)) {
      return parseCopyCommandInput(builder, level);
    }

    return VertGeneratedParser.statement(builder, level);
  }

  /**
   * Once a raw input token is present this always returns true; the result of consuming the COPY
   * terminator is ignored, so input without a terminator still forms a complete command.
   */
  private boolean parseCopyCommandInput(PsiBuilder builder, int level) {
    if (!SqlParserUtil.nextTokenIs(builder, SqlTokens.SQL_RAW_INPUT)) return false;

    // The outer marker is opened before the inner one and closed after it, because PsiBuilder
    // markers must nest; closing them in the other order would overlap the nodes.
    PsiBuilder.Marker mark = builder.mark();
    PsiBuilder.Marker rawInputMarker = builder.mark();
    builder.advanceLexer();
    rawInputMarker.done(SqlCompositeElementTypes.SQL_INJECTABLE_RAW_INPUT);
    mark.done(VertElementTypes.Misc.VERT_PSQL_META_COMMAND);
    SqlParserUtil.consumeToken(builder, SqlCommonTokens.PG_COPY_TERMINATOR);
    statementSeparatorParsed(builder);

    return true;
  }

  private boolean parsePsqlMetaCommand(PsiBuilder builder, int level) {
    if (!SqlParserUtil.nextTokenIs(builder, PG_PSQL_BACKSLASH)) {
      return false;
    }

    // Cleared before parsing so the flag reflects only how this command ends, not an earlier one.
    myPsqlSameLine = false;

    PsiBuilder.Marker mark = builder.mark();
    builder.advanceLexer();
    // rawLookup also sees whitespace, so only a second backslash directly after the first is taken
    // as the whole command body.
    if (builder.rawLookup(0) == PG_PSQL_BACKSLASH) {
      builder.advanceLexer();
    }
    else {
      // the command runs up to the end of the line or the next backslash command
      SqlGeneratedParserUtil.parseAsTree(builder, level, SqlCompositeElementTypes.SQL_GENERIC_ELEMENT, true,
                                         GeneratedParserUtilBase.TOKEN_ADVANCER, new GeneratedParserUtilBase.Parser() {
        @Override
        public boolean parse(PsiBuilder builder_, int level_) {
          // The assignment stores whether the body stopped at a backslash; for input like \x \y
          // the first command ends at the second backslash with the flag set, so the next
          // parseSqlStatement call accepts \y without a line break before it.
          return !(myPsqlSameLine = SqlParserUtil.nextTokenIs(builder_, SqlCommonTokens.PG_PSQL_BACKSLASH)) &&
                 !SqlParserUtil.endsWithNewLine(builder_);
        }
      });
    }

    mark.done(VertElementTypes.Misc.VERT_PSQL_META_COMMAND);
    statementSeparatorParsed(builder);

    return true;
  }

  /**
   * Shared between parsePsqlMetaCommand, which sets it, and parseSqlStatement, which reads it to
   * allow a meta command on the same line.
   */
  private boolean myPsqlSameLine;

  @Override
  protected TokenSet[] getExtendsTokenSets() {
    return VertGeneratedParser.EXTENDS_SETS_;
  }

  @Override
  public boolean parseQueryExpression(PsiBuilder builder, int level) {
    return VertDmlParsing.top_query_expression(builder, level);
  }

  @Override
  public boolean parseDataType(PsiBuilder builder, int level, boolean extendedForms) {
    // Extended forms go through the type rule in VertOtherParsing; otherwise the DDL type rule is
    // used.
    return extendedForms ? VertOtherParsing.type_element_ext(builder, level) : VertDdlParsing.type_element(builder, level);
  }

  @Override
  public IElementType consumeCustomParameterReference(PsiBuilder builder) {
    IElementType result;
    // A parameter opened by the custom left quote is read as a quoted string body; every other
    // form is left to the shared implementation.
    if (SqlParserUtil.nextTokenIs(builder, SQL_CUSTOM_LQUOTE)) {
      result = parseStringLiteralInner(builder);
    }
    else {
      result = super.consumeCustomParameterReference(builder);
    }
    return result;
  }

  @Override
  public boolean parseParenContentQorV(PsiBuilder builder, int level) {
    // Parenthesized content can be either a query or a value list; the dispatcher receives the
    // Vertica rules for each side, the query tail, and a row list that may also start with an
    // expression followed by a row separator.
    return SqlGeneratedParserUtil.dispatchQandXconflict(builder, level, VertExpressionParsing::parenthesized_values_expr,
                                                        VertDmlParsing::top_query_expression, VertParser::parseTopQueryExpressionTail,
                                                        VertExpressionParsing::row_element_list,
                                                        (b, l) -> VertExpressionParsing.root_expr_0(b, l, -1) &&
                                                                  VertExpressionParsing.row_element_list_separator(b, l) &&
                                                                  VertExpressionParsing.row_element_list(b, l));
  }

  @Override
  public boolean parseParenContentQorJ(PsiBuilder builder, int level) {
    return SqlGeneratedParserUtil.dispatchQandXconflict(builder, level, VertDmlParsing::parenthesized_aliased_join_expression,
                                                        VertDmlParsing::top_query_expression, VertParser::parseTopQueryExpressionTail,
                                                        (b, l) -> VertDmlParsing.join_expression(b, l, -1),
                                                        (b, l) -> VertDmlParsing.join_expression_0(b, l, -1));
  }

  @Override
  public boolean parseFunctionCallTail(PsiBuilder builder, int level) {
    if (!super.parseFunctionCallTail(builder, level)) {
      return false;
    }

    // The single | makes both clauses get a chance to parse. If either matched, for example
    // count(x) OVER (...), a plain or any-callable reference on the function name is retyped to
    // SQL_FUNCTION_REFERENCE.
    if (VertGeneratedParser.within_group_clause(builder, level) | VertGeneratedParser.analytic_clause(builder, level)) {
      LighterASTNode ref = SqlGeneratedParserUtil.getExposedFunctionRef(builder);
      IElementType type = ref == null ? null : ref.getTokenType();
      if (type == SQL_REFERENCE || type == SQL_ANY_CALLABLE_REFERENCE) {
        ((PsiBuilderImpl.ProductionMarker)ref).remapTokenType(SQL_FUNCTION_REFERENCE);
      }
    }

    return true;
  }

  /**
   * The result of query_expression_0 is ignored; only the table operator tail decides the return
   * value.
   */
  public static boolean parseTopQueryExpressionTail(PsiBuilder builder, int level) {
    VertDmlParsing.query_expression_0(builder, level, -1);
    return VertDmlParsing.left_inner_table_op_tail(builder, level);
  }

  @Override
  public boolean parseFunctionParametersEnd(PsiBuilder builder, int level, BuiltinFunction definition) {
    // ORDER BY and USING PARAMETERS are both optional and their results are ignored, so this
    // always succeeds.
    VertDmlParsing.order_by_clause(builder, level);
    VertGeneratedParser.using_parameters_clause(builder, level);

    return true;
  }

  @Override
  protected boolean parseTypedReference(PsiBuilder builder, SqlReferenceElementType type) {
    boolean result;
    // When a normal reference fails, a string token is accepted in its place as a string literal,
    // for example 'name' where an identifier is expected.
    if (!(result = super.parseTypedReference(builder, type)) && SqlParserUtil.nextTokenIs(builder, SQL_STRING_TOKEN)) {
      PsiBuilder.Marker mark = builder.mark();
      builder.advanceLexer();
      mark.done(SQL_STRING_LITERAL);

      result = true;
    }

    if (result) {
      // The latest done marker is the reference or literal just built; precede wraps it with the
      // following type into one binary expression, so name::int becomes a single node.
      // requireNonNull throws if no marker was completed.
      if (SqlParserUtil.consumeOptionalToken(builder, SQL_DOUBLE_COLON)) {
        PsiBuilder.Marker marker = Objects.requireNonNull((PsiBuilder.Marker)builder.getLatestDoneMarker());
        VertDdlParsing.type_element(builder, 0);
        marker.precede().done(SQL_BINARY_EXPRESSION);
      }
    }

    return result;
  }

  @Override
  public boolean argumentListRecover(PsiBuilder builder, int level) {
    // Argument recovery stops at ORDER or USING so that parseFunctionParametersEnd can still parse
    // those clauses after the arguments.
    return GeneratedParserUtilBase.nextTokenIsSmart(builder, VertTypes.VERT_ORDER, VertTypes.VERT_USING);
  }

  @Override
  protected boolean allowNoopStringConcatenation(PsiBuilder builder, boolean protectedRef) {
    IElementType type = builder.getTokenType();
    boolean result = type == SQL_STRING_TOKEN ||
                     SqlGeneratedParserUtil.isExternalParameterFirst(type) ||
                     getVariableType(builder) == SQL_PARAMETER_REFERENCE;
    // Walks raw tokens backwards from the one before the current token. A comment or the start of
    // input rejects; the first token that is neither whitespace nor a comment returns result,
    // which is true only if some whitespace passed on the way contained a newline. So 'a' 'b' on
    // one line is rejected, while 'a' followed by a line break and then 'b' is accepted.
    if (result && !protectedRef) {
      // a following part is only accepted when the preceding whitespace contains a line break
      result = false;
      int i = -1;

      while (true) {
        type = builder.rawLookup(i);
        if (type == null || SqlTokens.COMMENT_TOKENS.contains(type)) {
          return false;
        }
        else if (!SqlTokens.WS_TOKENS.contains(type)) {
          return result;
        }
        else {
          if (StringUtil.contains(builder.getOriginalText(), builder.rawTokenTypeStart(i), builder.rawTokenTypeStart(i + 1), '\n')) {
            result = true;
          }

          --i;
        }
      }
    }
    else {
      return result;
    }
  }

  @Override
  public boolean parseFunctionParametersStart(PsiBuilder builder, int level, BuiltinFunction definition) {
    // At most one of ALL or DISTINCT is consumed, ALL tried first; the method succeeds whether or
    // not either is present.
    boolean ignored = SqlParserUtil.consumeOptionalToken(builder, SqlCommonKeywords.SQL_ALL) ||
                      SqlParserUtil.consumeOptionalToken(builder, SqlCommonKeywords.SQL_DISTINCT);

    return true;
  }

  @Override
  public boolean consumeUnderscoreAndCharSpec(PsiBuilder builder) {
    // Never consumes an underscore charset prefix in this dialect.
    return false;
  }

  @Override
  public boolean allowStringsAsIdentifiers(@Nullable SqlReferenceElementType referenceType) {
    // Strings may stand for identifiers for every reference type, null included, which matches the
    // string fallback in parseTypedReference.
    return true;
  }

  @Override
  protected boolean parseExternalParameterImpl(PsiBuilder builder, boolean expectName, boolean checkEnd) {
    // Parameter references recognized by getVariableType are parsed here directly; every other
    // form goes to the shared implementation.
    if (getVariableType(builder) == SQL_PARAMETER_REFERENCE) {
      return parseParameterReferenceInner(builder, SQL_PARAMETER_REFERENCE);
    }
    return super.parseExternalParameterImpl(builder, expectName, checkEnd);
  }

  @Override
  public boolean parseForeignKeyRefList(PsiBuilder builder, int level) {
    // A foreign key's referenced list is parsed as a table name with an optional column list.
    return VertGeneratedParser.table_opt_column_list(builder, level);
  }
}
