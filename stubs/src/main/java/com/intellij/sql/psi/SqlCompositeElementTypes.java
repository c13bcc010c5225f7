// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.psi;

import com.intellij.database.model.ObjectKind;
import com.intellij.sql.psi.stubs.elementTypes.SqlAlterStatementStubElementType;
import com.intellij.sql.psi.stubs.elementTypes.SqlDefinitionStubElementType;
import com.intellij.sql.psi.stubs.elementTypes.SqlTableElementType;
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
  SqlCompositeElementType SQL_TABLE_ELEMENT_LIST = composite("SQL_TABLE_ELEMENT_LIST");
  SqlCompositeElementType SQL_COLUMN_DEFINITION = composite("SQL_COLUMN_DEFINITION");
  SqlCompositeElementType SQL_COLUMN_CONSTRAINT = composite("SQL_COLUMN_CONSTRAINT");
  SqlCompositeElementType SQL_TABLE_CONSTRAINT = composite("SQL_TABLE_CONSTRAINT");
  SqlCompositeElementType SQL_PARAMETER_LIST = composite("SQL_PARAMETER_LIST");
  SqlCompositeElementType SQL_PARAMETER_DEFINITION = composite("SQL_PARAMETER_DEFINITION");
  SqlCompositeElementType SQL_RETURN_STATEMENT = composite("SQL_RETURN_STATEMENT");

  SqlReferenceElementType SQL_REFERENCE = getCompositeRefType("SQL_REFERENCE", null, false);
  SqlReferenceElementType SQL_ANY_CALLABLE_REFERENCE = getCompositeRefType("SQL_ANY_CALLABLE_REFERENCE", ObjectKind.ROUTINE, false);
  SqlReferenceElementType SQL_FUNCTION_REFERENCE = getCompositeRefType("SQL_FUNCTION_REFERENCE", ObjectKind.ROUTINE, false);
  SqlReferenceElementType SQL_TABLE_REFERENCE = getCompositeRefType("SQL_TABLE_REFERENCE", ObjectKind.TABLE, true);
  SqlReferenceElementType SQL_COLUMN_REFERENCE = getCompositeRefType("SQL_COLUMN_REFERENCE", ObjectKind.COLUMN, false);
  SqlReferenceElementType SQL_LIBRARY_REFERENCE = getCompositeRefType("SQL_LIBRARY_REFERENCE", new ObjectKind("LIBRARY"), false);
  SqlReferenceElementType SQL_SAVEPOINT_REFERENCE = getCompositeRefType("SQL_SAVEPOINT_REFERENCE", new ObjectKind("SAVEPOINT"), false);
  SqlReferenceElementType SQL_VIEW_REFERENCE = getCompositeRefType("SQL_VIEW_REFERENCE", ObjectKind.VIEW, true);
  SqlReferenceElementType SQL_SEQUENCE_REFERENCE = getCompositeRefType("SQL_SEQUENCE_REFERENCE", ObjectKind.SEQUENCE, false);
  SqlReferenceElementType SQL_PROCEDURE_REFERENCE = getCompositeRefType("SQL_PROCEDURE_REFERENCE", ObjectKind.ROUTINE, false);
  SqlReferenceElementType SQL_PROFILE_REFERENCE = getCompositeRefType("SQL_PROFILE_REFERENCE", new ObjectKind("PROFILE"), false);

  /** Statements that define or change an object, each bound to the reference type that names it. */
  SqlTableElementType SQL_CREATE_TABLE_STATEMENT = (SqlTableElementType)SqlTokenRegistry.getCompositeType(
    "SQL_CREATE_TABLE_STATEMENT", SqlTableElementType.factory(SQL_TABLE_REFERENCE));
  SqlTableElementType SQL_CREATE_VIEW_STATEMENT = (SqlTableElementType)SqlTokenRegistry.getCompositeType(
    "SQL_CREATE_VIEW_STATEMENT", SqlTableElementType.factory(SQL_VIEW_REFERENCE));
  SqlDefinitionStubElementType SQL_CREATE_SEQUENCE_STATEMENT = definition("SQL_CREATE_SEQUENCE_STATEMENT", SQL_SEQUENCE_REFERENCE);
  SqlDefinitionStubElementType SQL_CREATE_FUNCTION_STATEMENT = definition("SQL_CREATE_FUNCTION_STATEMENT", SQL_FUNCTION_REFERENCE);
  SqlDefinitionStubElementType SQL_CREATE_PROCEDURE_STATEMENT = definition("SQL_CREATE_PROCEDURE_STATEMENT", SQL_PROCEDURE_REFERENCE);
  SqlDefinitionStubElementType SQL_CREATE_PROFILE_STATEMENT = definition("SQL_CREATE_PROFILE_STATEMENT", SQL_PROFILE_REFERENCE);
  SqlAlterStatementStubElementType SQL_ALTER_PROFILE_STATEMENT = (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType(
    "SQL_ALTER_PROFILE_STATEMENT", SqlAlterStatementStubElementType.factory(SQL_PROFILE_REFERENCE));

  /** The reference type of that name, made when there is none yet. */
  static SqlReferenceElementType getCompositeRefType(String name, ObjectKind kind, boolean tableLike) {
    return (SqlReferenceElementType)SqlTokenRegistry.getCompositeType(name, n -> new SqlReferenceElementType(n, kind, tableLike));
  }

  private static SqlDefinitionStubElementType definition(String name, SqlReferenceElementType nameType) {
    return (SqlDefinitionStubElementType)SqlTokenRegistry.getCompositeType(name, n -> new SqlDefinitionStubElementType(n, nameType));
  }

  private static SqlCompositeElementType composite(String name) {
    return (SqlCompositeElementType)SqlTokenRegistry.getCompositeType(name, SqlCompositeElementType::new);
  }
}
