// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.lang.parser.GeneratedParserUtilBase;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlTokens;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** Helpers the dialects' grammars call. */
public class SqlGeneratedParserUtil extends GeneratedParserUtilBase implements SqlTokens {
  /** Runs the parser, then turns every reference it made into a generic one. */
  public static boolean parseAndRemapToGenericReference(PsiBuilder builder, int level, Parser parser) {
    List<Object> productions = ((PsiBuilderImpl)builder).getProductions();
    int from = productions.size();
    boolean result = parser.parse(builder, level);
    for (Object p : productions.subList(from, productions.size())) {
      if (p instanceof PsiBuilderImpl.ProductionMarker marker && marker.getTokenType() instanceof SqlReferenceElementType) {
        marker.remapTokenType(SqlCompositeElementTypes.SQL_REFERENCE);
      }
    }
    return result;
  }

  /**
   * Takes tokens with the advancer while eatMore holds; with checkBraces each parenthesised part
   * becomes a node of the chunk type.
   */
  public static boolean parseAsTree(PsiBuilder builder, int level, IElementType chunkType, boolean checkBraces,
                                    Parser advancer, Parser eatMore) {
    Deque<PsiBuilder.Marker> open = new ArrayDeque<>();
    boolean result = false;
    while (!builder.eof() && eatMore.parse(builder, level)) {
      IElementType type = builder.getTokenType();
      if (checkBraces && type == SQL_LEFT_PAREN) open.push(builder.mark());
      if (!advancer.parse(builder, level)) break;
      if (checkBraces && type == SQL_RIGHT_PAREN && !open.isEmpty()) open.pop().done(chunkType);
      result = true;
    }
    while (!open.isEmpty()) open.pop().done(chunkType);
    return result;
  }

  /**
   * Parses parenthesised content that is either a query or an X. Content not opening with a
   * parenthesis is a query when it parses as one, else an X. Content opening with one is tried as a
   * query (possibly continued by queryTail) that fills the parentheses; failing that, as a
   * parenthesised X, continued by xAfterParen unless the content ends there.
   */
  public static boolean dispatchQandXconflict(PsiBuilder builder, int level, Parser xParen, Parser query, Parser queryTail,
                                              Parser xInner, Parser xAfterParen) {
    if (builder.getTokenType() != SQL_LEFT_PAREN) {
      PsiBuilder.Marker marker = builder.mark();
      if (query.parse(builder, level)) {
        marker.drop();
        return true;
      }
      marker.rollbackTo();
      return xInner.parse(builder, level);
    }
    PsiBuilder.Marker marker = builder.mark();
    if (query.parse(builder, level) && (builder.getTokenType() == SQL_RIGHT_PAREN || queryTail.parse(builder, level))) {
      marker.drop();
      return true;
    }
    marker.rollbackTo();
    return xParen.parse(builder, level) &&
           (builder.getTokenType() == SQL_RIGHT_PAREN || xAfterParen.parse(builder, level) || builder.getTokenType() == SQL_RIGHT_PAREN);
  }

  /** The first node inside the innermost node still open: the reference of the function call being parsed. */
  public static LighterASTNode getExposedFunctionRef(PsiBuilder builder) {
    List<Object> productions = ((PsiBuilderImpl)builder).getProductions();
    for (int i = productions.size() - 1; i >= 0; i--) {
      if (productions.get(i) instanceof PsiBuilderImpl.ProductionMarker marker && !marker.isDone()) {
        return i + 1 < productions.size() && productions.get(i + 1) instanceof PsiBuilderImpl.ProductionMarker first ? first : null;
      }
    }
    return null;
  }

  /** Whether a token of the type starts a parameter supplied from outside: the positional ?. */
  public static boolean isExternalParameterFirst(IElementType type) {
    return type == SQL_QUESTION_MARK;
  }
}
