/*
 * Declares, as interface constants, the Vertica keyword tokens and clause node types that the
 * parsing classes compare against with ==. Interface fields are public, static and final, and they
 * are set once, in declaration order, when the interface is first initialised. Keyword types are
 * made from the word as written in SQL; composite names leave out the VERT_ prefix of their
 * constants.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokenType;

/**
 * Keyword and node types of the Vertica grammar beyond the shared ones. Keywords are the words
 * Vertica reserves that the grammar needs, and CREATE and ALTER; other words of its statements are
 * matched by their text, so they stay usable as names. They are made through
 * VertElementFactory, so they are registered by name after the types of VertElementTypes.
 */
public interface VertTypes {
  /**
   * These are query clause words. SELECT and WITH also start a select statement in the statement
   * map of VertGeneratedParser, as a left parenthesis does.
   */
  SqlTokenType VERT_SELECT = VertElementFactory.token("SELECT");
  SqlTokenType VERT_FROM = VertElementFactory.token("FROM");
  SqlTokenType VERT_WHERE = VertElementFactory.token("WHERE");
  SqlTokenType VERT_GROUP = VertElementFactory.token("GROUP");
  SqlTokenType VERT_BY = VertElementFactory.token("BY");
  SqlTokenType VERT_HAVING = VertElementFactory.token("HAVING");
  SqlTokenType VERT_ORDER = VertElementFactory.token("ORDER");
  SqlTokenType VERT_LIMIT = VertElementFactory.token("LIMIT");
  SqlTokenType VERT_OFFSET = VertElementFactory.token("OFFSET");
  SqlTokenType VERT_UNION = VertElementFactory.token("UNION");
  SqlTokenType VERT_INTERSECT = VertElementFactory.token("INTERSECT");
  SqlTokenType VERT_EXCEPT = VertElementFactory.token("EXCEPT");
  SqlTokenType VERT_WITH = VertElementFactory.token("WITH");
  SqlTokenType VERT_RECURSIVE = VertElementFactory.token("RECURSIVE");
  SqlTokenType VERT_AS = VertElementFactory.token("AS");
  SqlTokenType VERT_JOIN = VertElementFactory.token("JOIN");
  SqlTokenType VERT_INNER = VertElementFactory.token("INNER");
  SqlTokenType VERT_LEFT = VertElementFactory.token("LEFT");
  SqlTokenType VERT_RIGHT = VertElementFactory.token("RIGHT");
  SqlTokenType VERT_FULL = VertElementFactory.token("FULL");
  SqlTokenType VERT_OUTER = VertElementFactory.token("OUTER");
  SqlTokenType VERT_CROSS = VertElementFactory.token("CROSS");
  SqlTokenType VERT_NATURAL = VertElementFactory.token("NATURAL");
  SqlTokenType VERT_ON = VertElementFactory.token("ON");
  SqlTokenType VERT_USING = VertElementFactory.token("USING");
  /**
   * OR and AND are the weakest binary operators in VertExpressionParsing, with priorities 1 and 2.
   * NOT is a prefix at priority 3, or part of the comparison it precedes. For example, a OR b AND
   * c: the right operand of OR is parsed above priority 1, so it takes b AND c.
   */
  SqlTokenType VERT_AND = VertElementFactory.token("AND");
  SqlTokenType VERT_OR = VertElementFactory.token("OR");
  SqlTokenType VERT_NOT = VertElementFactory.token("NOT");
  /**
   * IS may take NOT, then NULL, TRUE or FALSE, and makes a unary node. IN, BETWEEN, LIKE and ILIKE
   * share comparison priority 4, so the bounds of BETWEEN stop before its AND.
   */
  SqlTokenType VERT_IS = VertElementFactory.token("IS");
  SqlTokenType VERT_NULL = VertElementFactory.token("NULL");
  SqlTokenType VERT_TRUE = VertElementFactory.token("TRUE");
  SqlTokenType VERT_FALSE = VertElementFactory.token("FALSE");
  SqlTokenType VERT_IN = VertElementFactory.token("IN");
  SqlTokenType VERT_BETWEEN = VertElementFactory.token("BETWEEN");
  SqlTokenType VERT_LIKE = VertElementFactory.token("LIKE");
  SqlTokenType VERT_ILIKE = VertElementFactory.token("ILIKE");
  /**
   * EXISTS takes a parenthesised query or values instead of an operand. CASE, WHEN, THEN and ELSE
   * drive case_expression, which closes on the shared END token, not on a type from here.
   */
  SqlTokenType VERT_EXISTS = VertElementFactory.token("EXISTS");
  SqlTokenType VERT_CASE = VertElementFactory.token("CASE");
  SqlTokenType VERT_WHEN = VertElementFactory.token("WHEN");
  SqlTokenType VERT_THEN = VertElementFactory.token("THEN");
  SqlTokenType VERT_ELSE = VertElementFactory.token("ELSE");
  /**
   * INSERT, UPDATE, DELETE and MERGE each select their statement rule when they are the first
   * token.
   */
  SqlTokenType VERT_INSERT = VertElementFactory.token("INSERT");
  SqlTokenType VERT_INTO = VertElementFactory.token("INTO");
  SqlTokenType VERT_VALUES = VertElementFactory.token("VALUES");
  SqlTokenType VERT_DEFAULT = VertElementFactory.token("DEFAULT");
  SqlTokenType VERT_UPDATE = VertElementFactory.token("UPDATE");
  SqlTokenType VERT_SET = VertElementFactory.token("SET");
  SqlTokenType VERT_DELETE = VertElementFactory.token("DELETE");
  SqlTokenType VERT_MERGE = VertElementFactory.token("MERGE");
  SqlTokenType VERT_MATCHED = VertElementFactory.token("MATCHED");
  SqlTokenType VERT_COPY = VertElementFactory.token("COPY");
  SqlTokenType VERT_STDIN = VertElementFactory.token("STDIN");
  /**
   * WITHIN, OVER, PARTITION and PARAMETERS each open a clause after a call. The words that follow
   * them are taken with expect, so a missing word is reported.
   */
  SqlTokenType VERT_WITHIN = VertElementFactory.token("WITHIN");
  SqlTokenType VERT_OVER = VertElementFactory.token("OVER");
  SqlTokenType VERT_PARTITION = VertElementFactory.token("PARTITION");
  SqlTokenType VERT_PARAMETERS = VertElementFactory.token("PARAMETERS");
  SqlTokenType VERT_ASC = VertElementFactory.token("ASC");
  SqlTokenType VERT_DESC = VertElementFactory.token("DESC");
  /**
   * ROW opens a row type in type_element_ext; any other first token falls back to a plain type.
   */
  SqlTokenType VERT_ROW = VertElementFactory.token("ROW");
  /**
   * CREATE and ALTER go to the DDL rule, as a plain identifier at the start of a statement does.
   */
  SqlTokenType VERT_CREATE = VertElementFactory.token("CREATE");
  SqlTokenType VERT_ALTER = VertElementFactory.token("ALTER");
  SqlTokenType VERT_PRIMARY = VertElementFactory.token("PRIMARY");
  SqlTokenType VERT_FOREIGN = VertElementFactory.token("FOREIGN");
  SqlTokenType VERT_UNIQUE = VertElementFactory.token("UNIQUE");
  SqlTokenType VERT_REFERENCES = VertElementFactory.token("REFERENCES");
  SqlTokenType VERT_CONSTRAINT = VertElementFactory.token("CONSTRAINT");
  SqlTokenType VERT_CHECK = VertElementFactory.token("CHECK");
  SqlTokenType VERT_SEGMENTED = VertElementFactory.token("SEGMENTED");
  SqlTokenType VERT_UNSEGMENTED = VertElementFactory.token("UNSEGMENTED");
  SqlTokenType VERT_KSAFE = VertElementFactory.token("KSAFE");
  SqlTokenType VERT_MATCH = VertElementFactory.token("MATCH");

  /**
   * The clause methods finish these nodes with done. Each node spans the keyword and everything
   * taken after it, even when parts are missing.
   */
  IElementType VERT_WITHIN_GROUP_CLAUSE = VertElementFactory.composite("WITHIN_GROUP_CLAUSE");
  IElementType VERT_ANALYTIC_CLAUSE = VertElementFactory.composite("ANALYTIC_CLAUSE");
  IElementType VERT_PARTITION_BY_CLAUSE = VertElementFactory.composite("PARTITION_BY_CLAUSE");
  IElementType VERT_USING_PARAMETERS_CLAUSE = VertElementFactory.composite("USING_PARAMETERS_CLAUSE");
  IElementType VERT_SEGMENTATION_CLAUSE = VertElementFactory.composite("SEGMENTATION_CLAUSE");
  IElementType VERT_MATCH_CLAUSE = VertElementFactory.composite("MATCH_CLAUSE");
}
