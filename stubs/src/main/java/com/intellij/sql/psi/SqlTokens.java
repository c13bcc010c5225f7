// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.sql.util.SqlTokenRegistry;

/** Token types of the SQL dialects. */
public interface SqlTokens {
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
