// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.psi.tree.TokenSet;
import com.intellij.sql.util.SqlTokenRegistry;

/** Token types of the SQL dialects. */
public interface SqlTokens extends SqlCommonTokens, SqlCommonKeywords {
  SqlTokenType WHITE_SPACE = SqlTokenRegistry.getType("white space");
  SqlTokenType SQL_LINE_COMMENT = SqlTokenRegistry.getType("line comment");
  SqlTokenType SQL_BLOCK_COMMENT = SqlTokenRegistry.getType("block comment");
  SqlTokenType SQL_IDENT = SqlTokenRegistry.getType("identifier");
  SqlTokenType SQL_QUOTED_IDENT = SqlTokenRegistry.getType("quoted identifier");
  SqlTokenType SQL_NUMBER = SqlTokenRegistry.getType("number");
  SqlTokenType SQL_STRING_TOKEN = SqlTokenRegistry.getType("string");
  SqlTokenType SQL_CUSTOM_LQUOTE = SqlTokenRegistry.getType("custom left quote");
  SqlTokenType SQL_CUSTOM_RQUOTE = SqlTokenRegistry.getType("custom right quote");
  SqlTokenType SQL_NAMED_PARAMETER = SqlTokenRegistry.getType("named parameter");
  SqlTokenType SQL_BAD_CHARACTER = SqlTokenRegistry.getType("bad character");
  SqlTokenType SQL_LEFT_PAREN = SqlTokenRegistry.getType("(");
  SqlTokenType SQL_RIGHT_PAREN = SqlTokenRegistry.getType(")");
  SqlTokenType SQL_COMMA = SqlTokenRegistry.getType(",");
  SqlTokenType SQL_DOT = SqlTokenRegistry.getType(".");

  TokenSet WS_TOKENS = TokenSet.create(WHITE_SPACE);
  TokenSet COMMENT_TOKENS = TokenSet.create(SQL_LINE_COMMENT, SQL_BLOCK_COMMENT);

  SqlTokenType SQL_BEGIN = SqlTokenRegistry.getType("BEGIN");
  SqlTokenType SQL_END = SqlTokenRegistry.getType("END");

  SqlTokenType SQL_SEMICOLON = SqlTokenRegistry.getType(";");
  SqlTokenType SQL_QUESTION_MARK = SqlTokenRegistry.getType("?");
  SqlTokenType SQL_OP_PLUS = SqlTokenRegistry.getType("+");
  SqlTokenType SQL_OP_MINUS = SqlTokenRegistry.getType("-");
  SqlTokenType SQL_OP_MUL = SqlTokenRegistry.getType("*");
  SqlTokenType SQL_OP_DIV = SqlTokenRegistry.getType("/");
  SqlTokenType SQL_OP_MODULO = SqlTokenRegistry.getType("%");
  SqlTokenType SQL_OP_LT = SqlTokenRegistry.getType("<");
  SqlTokenType SQL_OP_GT = SqlTokenRegistry.getType(">");
  SqlTokenType SQL_OP_LE = SqlTokenRegistry.getType("<=");
  SqlTokenType SQL_OP_GE = SqlTokenRegistry.getType(">=");
  SqlTokenType SQL_OP_EQ = SqlTokenRegistry.getType("=");
  SqlTokenType SQL_OP_EQEQ = SqlTokenRegistry.getType("==");
  SqlTokenType SQL_OP_NEQ = SqlTokenRegistry.getType("<>");
  SqlTokenType SQL_OP_NEQ2 = SqlTokenRegistry.getType("!=");
  SqlTokenType SQL_OP_NULLSAFE_EQ = SqlTokenRegistry.getType("<=>");
  SqlTokenType SQL_OP_CONCAT = SqlTokenRegistry.getType("||");
  SqlTokenType SQL_OP_NOT2 = SqlTokenRegistry.getType("!");
  SqlTokenType SQL_OP_INVERT = SqlTokenRegistry.getType("~");
  SqlTokenType SQL_OP_LEFT_SHIFT = SqlTokenRegistry.getType("<<");
  SqlTokenType SQL_OP_RIGHT_SHIFT = SqlTokenRegistry.getType(">>");
  SqlTokenType SQL_OP_BITWISE_AND = SqlTokenRegistry.getType("&");
  SqlTokenType SQL_OP_BITWISE_OR = SqlTokenRegistry.getType("|");
  SqlTokenType SQL_OP_BITWISE_XOR = SqlTokenRegistry.getType("^");
  SqlTokenType PG_OP_BITWISE_XOR = SqlTokenRegistry.getType("#");
  SqlTokenType PG_OP_ABS = SqlTokenRegistry.getType("@");
  SqlTokenType SQL_DOUBLE_COLON = SqlTokenRegistry.getType("::");
  SqlTokenType SQL_RAW_INPUT = SqlTokenRegistry.getType("raw input");
}
