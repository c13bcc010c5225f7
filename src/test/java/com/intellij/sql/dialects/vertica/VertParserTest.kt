/*
 * Parses Vertica scripts through VertParserDefinition and checks the PSI trees that result. Each
 * test builds a tree with parse and then inspects it in one of three ways: by the element types of
 * the top-level nodes (nodes), by the nodes of one type that find collects, or by the debug dump
 * that tree gives. The dump is searched for "PsiErrorElement" to show that a whole text parsed
 * without errors.
 */
package com.intellij.sql.dialects.vertica

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileFactory
import com.intellij.psi.impl.DebugUtil
import com.intellij.psi.tree.IElementType
import com.intellij.sql.psi.SqlCompositeElementTypes.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

fun parse(text: String): PsiElement = PsiFileFactory.createFileFromText(VertParserDefinition(), text)

/**
 * Walks depth-first and puts each element before its descendants, so matches come in text order
 * and an outer node comes before any node nested in it.
 */
fun PsiElement.find(type: IElementType): List<PsiElement> =
  (if (node.elementType == type) listOf(this) else listOf()) + children.flatMap { it.find(type) }

class VertParserTest {
  private fun tree(text: String) = DebugUtil.psiToString(parse(text))

  /** Top-level nodes of a script, tokens such as `;` left out. */
  private fun nodes(text: String) = parse(text).children.filter { it.children.isNotEmpty() || it.node.elementType.toString() == "ERROR_ELEMENT" }
    .map { it.node.elementType.toString() }

  @Test
  fun scriptParsesIntoStatements() {
    val script = """
      with r as (select id from s) select a, count(*) from t join r using (id) left join (u natural join v) on u.x = t.x
        where a::int > 1 and b not in (1, 2) group by a having count(*) > 1 order by 2 desc limit 5 offset 1;
      insert into t (a, b) values (1, 'x'), (2, default_b());
      insert into t default values;
      insert into t select * from (select 1) q;
      update t x set a = a + 1 where x.b between 1 and case when c then 2 else 3 end;
      delete from t where a is not null;
      merge into t x using u y on x.id = y.id when matched then update set a = y.a when not matched then insert (id) values (y.id);
      (select 1 union all select 2) except select 3 intersect select 4;
      """
    // The WITH query and the parenthesized UNION/EXCEPT/INTERSECT chain each count as one SELECT
    // statement, which gives eight statements in all.
    assertEquals(listOf("SQL_SELECT_STATEMENT", "SQL_INSERT_STATEMENT", "SQL_INSERT_STATEMENT", "SQL_INSERT_STATEMENT",
                        "SQL_UPDATE_STATEMENT", "SQL_DELETE_STATEMENT", "SQL_MERGE_STATEMENT", "SQL_SELECT_STATEMENT"), nodes(script))
    assertFalse(tree(script).contains("PsiErrorElement"), tree(script))

    // Shows error recovery. An incomplete statement keeps its statement node with the error inside
    // it. Text that starts no statement becomes a bare ERROR_ELEMENT, and parsing resumes after
    // each semicolon.
    assertEquals(listOf("SQL_SELECT_STATEMENT", "SQL_SELECT_STATEMENT", "ERROR_ELEMENT", "SQL_SELECT_STATEMENT"),
                 nodes("select 1 + ; select from t; nonsense here; select 2"))
    assertTrue(tree("select 1 + ; select 2").contains("ERROR_ELEMENT PsiErrorElement: expression expected"))
  }

  @Test
  fun psqlMetaCommands() {
    // at a line start or after another on the same line; elsewhere a backslash is no command
    assertEquals(listOf("VERT_PSQL_META_COMMAND", "VERT_PSQL_META_COMMAND", "SQL_SELECT_STATEMENT", "ERROR_ELEMENT"),
                 nodes("\\set a 1 \\echo b\nselect 1; \\x"))
    // two backslashes are a command of their own
    val separator = parse("\\\\\nselect 1").find(VertElementTypes.Misc.VERT_PSQL_META_COMMAND)
    // The Kotlin literal "\\\\" is two backslash characters, so the expected command text is
    // exactly those two characters.
    assertEquals(listOf("\\\\"), separator.map { it.text })
  }

  @Test
  fun copyInput() {
    // Data lines follow COPY ... FROM STDIN, and a line holding only a backslash and a period ends
    // them.
    val script = "copy t (a, b) from stdin delimiter ',';\n1,2\n3,4\n\\.\nselect 1;"
    assertEquals(listOf("SQL_COPY_STATEMENT", "VERT_PSQL_META_COMMAND", "SQL_SELECT_STATEMENT"), nodes(script))
    // The raw input keeps its line breaks but not the terminator line, which is parsed as a meta
    // command.
    assertEquals(listOf("1,2\n3,4\n"), parse(script).find(SQL_INJECTABLE_RAW_INPUT).map { it.text })
    // without the terminator the input runs to the end
    val open = parse("copy t from stdin;\n1,2\n")
    assertEquals(listOf("1,2\n"), open.find(SQL_INJECTABLE_RAW_INPUT).map { it.text })
    assertFalse(DebugUtil.psiToString(open).contains("PsiErrorElement"))
  }

  @Test
  fun castsAfterReferencesAndStrings() {
    val casts = parse("select t.x::int, 'a'::varchar(3)").find(SQL_BINARY_EXPRESSION)
    assertEquals(listOf("t.x::int", "'a'::varchar(3)"), casts.map { it.text })
    // A :: cast is a binary expression whose left operand keeps its own type, either a column
    // reference or a string literal.
    assertEquals(listOf(SQL_COLUMN_REFERENCE, SQL_STRING_LITERAL), casts.map { it.children[0].node.elementType })
  }

  @Test
  fun withinGroupAndOverMakeFunctionReferences() {
    val file = parse("select f(x) within group (order by y) over (partition by z), g(x), h(x) over ()")
    // A call followed by WITHIN GROUP or OVER, even an empty OVER (), becomes a function
    // reference. A plain call such as g(x) stays an any-callable reference.
    assertEquals(listOf("f", "h"), file.find(SQL_FUNCTION_REFERENCE).map { it.text })
    assertEquals(listOf("g"), file.find(SQL_ANY_CALLABLE_REFERENCE).map { it.text })
    assertFalse(DebugUtil.psiToString(file).contains("PsiErrorElement"))
  }

  @Test
  fun stringsJoinOnlyAcrossLineBreaks() {
    val file = parse("select 'a'\n  'b', 'c' 'd', 'e' -- note\n 'f', 'g'\n:p")
    // Strings on separate lines join into one expression. On the same line, or after a line
    // comment, the second string becomes an alias.
    assertEquals(listOf("'a'\n  'b'", "'g'\n:p"), file.find(SQL_BINARY_EXPRESSION).map { it.text })
    assertEquals(listOf("'c' 'd'", "'e' -- note\n 'f'"), file.find(SQL_AS_EXPRESSION).map { it.text })
  }

  @Test
  fun parameterReferences() {
    val file = parse("select :p, ? from t where a = :q")
    assertEquals(listOf(":p", "?", ":q"), file.find(SQL_PARAMETER_REFERENCE).map { it.text })
    assertFalse(DebugUtil.psiToString(file).contains("PsiErrorElement"))
  }

  @Test
  fun tableAliasRule() {
    // Asks the dialect about the first table reference in the parsed text.
    fun allowed(text: String) = VertDialect.INSTANCE.isTableAliasAllowedAt(parse(text).find(SQL_TABLE_REFERENCE).first())
    assertTrue(allowed("update t x set a = 1"))
    assertTrue(allowed("merge into t x using u y on x.id = y.id when matched then update set a = 1"))
    assertTrue(allowed("select * from t x"))
    assertFalse(allowed("delete from t"))
  }
}
