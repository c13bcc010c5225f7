// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;
import com.intellij.sql.util.SqlTokenRegistry;

/** Node types shared by the SQL dialects. */
public interface SqlCompositeElementTypes {
  SqlCompositeElementType SQL_BLOCK_STATEMENT = composite("SQL_BLOCK_STATEMENT");
  SqlCompositeElementType SQL_SELECT_STATEMENT = composite("SQL_SELECT_STATEMENT");
  SqlCompositeElementType SQL_INSERT_STATEMENT = composite("SQL_INSERT_STATEMENT");
  SqlCompositeElementType SQL_UPDATE_STATEMENT = composite("SQL_UPDATE_STATEMENT");
  SqlCompositeElementType SQL_DELETE_STATEMENT = composite("SQL_DELETE_STATEMENT");
  SqlCompositeElementType SQL_MERGE_STATEMENT = composite("SQL_MERGE_STATEMENT");
  SqlCompositeElementType SQL_COPY_STATEMENT = composite("SQL_COPY_STATEMENT");
  SqlCompositeElementType SQL_CREATE_PROFILE_STATEMENT = composite("SQL_CREATE_PROFILE_STATEMENT");
  SqlCompositeElementType SQL_ALTER_PROFILE_STATEMENT = composite("SQL_ALTER_PROFILE_STATEMENT");
  SqlCompositeElementType SQL_INJECTABLE_RAW_INPUT = composite("SQL_INJECTABLE_RAW_INPUT");
  SqlCompositeElementType SQL_GENERIC_ELEMENT = composite("SQL_GENERIC_ELEMENT");
  SqlCompositeElementType SQL_TOP_QUERY_EXPRESSION = composite("SQL_TOP_QUERY_EXPRESSION");
  SqlCompositeElementType SQL_WITH_QUERY_EXPRESSION = composite("SQL_WITH_QUERY_EXPRESSION");
  SqlCompositeElementType SQL_QUERY_EXPRESSION = composite("SQL_QUERY_EXPRESSION");
  SqlCompositeElementType SQL_UNION_EXPRESSION = composite("SQL_UNION_EXPRESSION");
  SqlCompositeElementType SQL_WITH_CLAUSE = composite("SQL_WITH_CLAUSE");
  SqlCompositeElementType SQL_NAMED_QUERY_DEFINITION = composite("SQL_NAMED_QUERY_DEFINITION");
  SqlCompositeElementType SQL_SELECT_CLAUSE = composite("SQL_SELECT_CLAUSE");
  SqlCompositeElementType SQL_FROM_CLAUSE = composite("SQL_FROM_CLAUSE");
  SqlCompositeElementType SQL_WHERE_CLAUSE = composite("SQL_WHERE_CLAUSE");
  SqlCompositeElementType SQL_GROUP_BY_CLAUSE = composite("SQL_GROUP_BY_CLAUSE");
  SqlCompositeElementType SQL_HAVING_CLAUSE = composite("SQL_HAVING_CLAUSE");
  SqlCompositeElementType SQL_ORDER_BY_CLAUSE = composite("SQL_ORDER_BY_CLAUSE");
  SqlCompositeElementType SQL_LIMIT_CLAUSE = composite("SQL_LIMIT_CLAUSE");
  SqlCompositeElementType SQL_OFFSET_CLAUSE = composite("SQL_OFFSET_CLAUSE");
  SqlCompositeElementType SQL_JOIN_EXPRESSION = composite("SQL_JOIN_EXPRESSION");
  SqlCompositeElementType SQL_JOIN_CONDITION_CLAUSE = composite("SQL_JOIN_CONDITION_CLAUSE");
  SqlCompositeElementType SQL_AS_EXPRESSION = composite("SQL_AS_EXPRESSION");
  SqlCompositeElementType SQL_COLUMN_LIST = composite("SQL_COLUMN_LIST");
  SqlCompositeElementType SQL_SET_CLAUSE = composite("SQL_SET_CLAUSE");
  SqlCompositeElementType SQL_SET_ASSIGNMENT = composite("SQL_SET_ASSIGNMENT");
  SqlCompositeElementType SQL_VALUES_EXPRESSION = composite("SQL_VALUES_EXPRESSION");
  SqlCompositeElementType SQL_WHEN_CLAUSE = composite("SQL_WHEN_CLAUSE");
  SqlCompositeElementType SQL_BINARY_EXPRESSION = composite("SQL_BINARY_EXPRESSION");
  SqlCompositeElementType SQL_UNARY_EXPRESSION = composite("SQL_UNARY_EXPRESSION");
  SqlCompositeElementType SQL_PARENTHESIZED_EXPRESSION = composite("SQL_PARENTHESIZED_EXPRESSION");
  SqlCompositeElementType SQL_CASE_EXPRESSION = composite("SQL_CASE_EXPRESSION");
  SqlCompositeElementType SQL_FUNCTION_CALL = composite("SQL_FUNCTION_CALL");
  SqlCompositeElementType SQL_EXPRESSION_LIST = composite("SQL_EXPRESSION_LIST");
  SqlCompositeElementType SQL_STRING_LITERAL = composite("SQL_STRING_LITERAL");
  SqlCompositeElementType SQL_NUMERIC_LITERAL = composite("SQL_NUMERIC_LITERAL");
  SqlCompositeElementType SQL_BOOLEAN_LITERAL = composite("SQL_BOOLEAN_LITERAL");
  SqlCompositeElementType SQL_NULL_LITERAL = composite("SQL_NULL_LITERAL");
  SqlCompositeElementType SQL_PARAMETER_REFERENCE = composite("SQL_PARAMETER_REFERENCE");
  SqlCompositeElementType SQL_IDENTIFIER = composite("SQL_IDENTIFIER");
  SqlCompositeElementType SQL_TYPE_ELEMENT = composite("SQL_TYPE_ELEMENT");

  SqlReferenceElementType SQL_REFERENCE = getCompositeRefType("SQL_REFERENCE", null, false);
  SqlReferenceElementType SQL_ANY_CALLABLE_REFERENCE = getCompositeRefType("SQL_ANY_CALLABLE_REFERENCE", ObjectKind.ROUTINE, false);
  SqlReferenceElementType SQL_FUNCTION_REFERENCE = getCompositeRefType("SQL_FUNCTION_REFERENCE", ObjectKind.ROUTINE, false);
  SqlReferenceElementType SQL_TABLE_REFERENCE = getCompositeRefType("SQL_TABLE_REFERENCE", ObjectKind.TABLE, true);
  SqlReferenceElementType SQL_COLUMN_REFERENCE = getCompositeRefType("SQL_COLUMN_REFERENCE", ObjectKind.COLUMN, false);
  SqlReferenceElementType SQL_LIBRARY_REFERENCE = getCompositeRefType("SQL_LIBRARY_REFERENCE", new ObjectKind("LIBRARY"), false);
  SqlReferenceElementType SQL_SAVEPOINT_REFERENCE = getCompositeRefType("SQL_SAVEPOINT_REFERENCE", new ObjectKind("SAVEPOINT"), false);

  /** The reference type of that name, made when there is none yet. */
  static SqlReferenceElementType getCompositeRefType(String name, ObjectKind kind, boolean tableLike) {
    return (SqlReferenceElementType)SqlTokenRegistry.getCompositeType(name, n -> new SqlReferenceElementType(n, kind, tableLike));
  }

  private static SqlCompositeElementType composite(String name) {
    return (SqlCompositeElementType)SqlTokenRegistry.getCompositeType(name, SqlCompositeElementType::new);
  }
}
