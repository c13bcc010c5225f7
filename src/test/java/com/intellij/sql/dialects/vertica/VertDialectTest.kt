/*
 * Checks what VertDialect answers to the host: supported operators and joins, raw input,
 * identifier length, parent and child kinds, types, the resolution scopes built from a data
 * source, and the text inserted on Enter after a block opener. Ns is a minimal namespace that
 * gives a data source a current schema or database. ds() wraps a database name and a namespace in
 * a data source with user u. forcedContextPattern and getBaseImports are compared through their
 * string forms. The forced pattern adds the three system schemas after the current and search path
 * schemas, while base imports hold only the current schema.
 */
package com.intellij.sql.dialects.vertica

import com.intellij.database.model.DasNamespace
import com.intellij.database.model.DasObject
import com.intellij.database.model.ObjectKind
import com.intellij.database.model.ObjectName
import com.intellij.database.model.RawConnectionConfig
import com.intellij.database.psi.DbDataSource
import com.intellij.database.util.SearchPath
import com.intellij.sql.dialects.vertica.refactoring.VertExtractFunctionHelper
import com.intellij.sql.psi.SqlCompositeElementTypes
import com.intellij.sql.psi.SqlIdentifier
import com.intellij.sql.psi.SqlTokens
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertDialectTest {
  private class Ns(private val name: String, private val kind: ObjectKind, private val parent: DasObject?) : DasNamespace {
    override fun getName() = name
    override fun getKind() = kind
    override fun getDasParent() = parent
  }

  private val dialect = VertDialect.INSTANCE
  private val db = Ns("d", ObjectKind.DATABASE, null)
  /**
   * The suffix of every forced pattern: the three system schemas, then the closing parentheses of
   * the database and the data source.
   */
  private val systemSchemas = """, SCHEMA "v_internal", SCHEMA "v_catalog", SCHEMA "v_monitor"))"""

  private fun ds(database: String?, namespace: DasNamespace?) = DbDataSource("ds", RawConnectionConfig(database, "u"), namespace)

  @Test
  fun answersAsHostAsks() {
    assertTrue(dialect.isOperatorSupported(SqlTokens.SQL_OP_CONCAT))
    assertTrue(dialect.supportsJoinUsing() && dialect.supportsNaturalJoin() && dialect.supportsRowTypeSyntax())
    assertTrue(dialect.isValidRawToken(SqlTokens.SQL_RAW_INPUT, "1,a\n2,b\n"))
    assertTrue(dialect.systemVariables.isEmpty())
    // The limit is 128 for an identifier parsed from a plain select.
    assertEquals(128, dialect.getMaxIdentifierLength(parse("select x").find(SqlCompositeElementTypes.SQL_IDENTIFIER).single() as SqlIdentifier, null))
    // A projection sits under a table in a schema, while a key, in operatorRules, has only the
    // table as parent.
    assertEquals(listOf(ObjectKind.SCHEMA, ObjectKind.TABLE), dialect.getParentDbTypes(mutableListOf(), ObjectKind.PROJECTION))
    assertEquals(listOf(ObjectKind.KEY, ObjectKind.INDEX, ObjectKind.PROJECTION), dialect.majorChildKinds.toList())
    assertEquals("geometry", dialect.types["geom"]!!.typeName)
    assertEquals("uuid", dialect.types["uuid"]!!.typeName)
    assertSame(VertExtractFunctionHelper.INSTANCE, dialect.extractFunctionHelper)

    val source = ds("d", Ns("s", ObjectKind.SCHEMA, db))
    // The current schema s comes first, then the unquoted search path schema x, then the system
    // schemas; the database name is quoted here because it comes from the namespace.
    assertEquals("""DATA_SOURCE ds(DATABASE "d"(SCHEMA "s", SCHEMA x$systemSchemas""",
                 dialect.forcedContextPattern(source, SearchPath(ObjectName.plain("x"))).toString())
    assertEquals("""DATA_SOURCE ds(DATABASE "d"(SCHEMA "s"))""", dialect.getBaseImports(source, arrayOf(ObjectName.plain("ds"))).toString())
    // After BEGIN with nothing following, Enter inserts a new line and end;.
    assertEquals("\nend;", dialect.enterHandlerBlockProcessor!!.getTextToInsert(SqlTokens.SQL_BEGIN, listOf()))
  }

  @Test
  fun operatorRules() {
    assertFalse(dialect.isOperatorSupported(SqlTokens.SQL_DOUBLE_COLON))
    assertFalse(dialect.isOperatorSupported(null))
    // A line holding only \. inside the input makes it invalid.
    assertFalse(dialect.isValidRawToken(SqlTokens.SQL_RAW_INPUT, "1,a\n\\.\n2,b"))
    assertEquals(listOf(ObjectKind.TABLE), dialect.getParentDbTypes(mutableListOf(), ObjectKind.KEY))
  }

  @Test
  fun resolutionScopes() {
    val dsNames = arrayOf(ObjectName.plain("ds"))
    // no current schema: public under the configured database
    assertEquals("""DATA_SOURCE ds(DATABASE d(SCHEMA "public"$systemSchemas""", dialect.forcedContextPattern(ds("d", null), null).toString())
    assertEquals("""DATA_SOURCE ds(DATABASE d(SCHEMA "public"))""", dialect.getBaseImports(ds("d", null), dsNames).toString())
    // the current namespace is a database: public under it
    assertEquals("""DATA_SOURCE ds(DATABASE "d"(SCHEMA "public"))""", dialect.getBaseImports(ds("x", db), dsNames).toString())
    // no database name: the user name stands for it
    assertEquals("""DATA_SOURCE ds(DATABASE u(SCHEMA "public"$systemSchemas""", dialect.forcedContextPattern(ds(null, null), null).toString())
    // no data source: any data source and database
    assertEquals("""DATA_SOURCE *(DATABASE *(SCHEMA "public"$systemSchemas""", dialect.forcedContextPattern(null, null).toString())
    assertEquals("""DATA_SOURCE *(DATABASE *(SCHEMA "public"))""", dialect.getBaseImports(null, null).toString())
  }

  @Test
  fun enterClosesBlockUnlessEndFollows() {
    val processor = dialect.enterHandlerBlockProcessor!!
    // A block statement followed by a semicolon still gets the closing text.
    assertEquals("\nend;", processor.getTextToInsert(SqlCompositeElementTypes.SQL_BLOCK_STATEMENT, listOf(SqlTokens.SQL_SEMICOLON)))
    // An END right after BEGIN, with or without a semicolon, means nothing is inserted.
    assertNull(processor.getTextToInsert(SqlTokens.SQL_BEGIN, listOf(SqlTokens.SQL_END)))
    assertNull(processor.getTextToInsert(SqlTokens.SQL_BEGIN, listOf(SqlTokens.SQL_END, SqlTokens.SQL_SEMICOLON)))
    // A semicolon opens no block, so nothing is inserted.
    assertNull(processor.getTextToInsert(SqlTokens.SQL_SEMICOLON, listOf()))
  }
}
