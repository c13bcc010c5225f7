package com.intellij.database.dialects.vertica

import com.intellij.database.dialects.vertica.model.VertTree
import com.intellij.database.model.SqlObjectBuilder
import com.intellij.database.model.properties.CompositeText
import com.intellij.database.model.properties.CompositeText.Kind.DECOMPILED_TEXT
import com.intellij.database.model.properties.CompositeText.Kind.ORIGINAL_TEXT
import com.intellij.sql.dialects.vertica.parse
import com.intellij.psi.PsiElement
import com.intellij.sql.psi.SqlBlockStatement
import com.intellij.sql.psi.SqlRoutineDefinition
import com.intellij.sql.psi.impl.SqlCreateStatementImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.math.BigInteger

class VertObjectBuilderTest {
  private val builder = VertObjectBuilder()
  /**
   * Context(false) is the building context: every source built under it comes out as
   * ORIGINAL_TEXT, which the view test contrasts with Context(true).
   */
  private val building = SqlObjectBuilder.Context(false)

  /** The source a routine of the model gets from the definition that opens the script. */
  private fun routineSource(script: String): CompositeText? {
    // A fresh tree per call, so no source text from an earlier call can remain on the routine.
    val routine = VertTree().routine
    // The cast throws if the script's first child is not a routine definition, so every script
    // passed here must open with CREATE FUNCTION or CREATE PROCEDURE.
    builder.buildRoutineSources(routine, parse(script).children.first() as SqlRoutineDefinition, building)
    return routine.sourceText
  }

  @Test
  fun routineGetsTheStatementsOfItsBlock() {
    // The block's single statement is kept without BEGIN, END and its closing semicolon.
    assertEquals(CompositeText("RETURN x + 1", ORIGINAL_TEXT), routineSource("CREATE FUNCTION f(x INT) RETURN INT AS BEGIN RETURN x + 1; END;"))
  }

  @Test
  fun routineBodyRanges() {
    // The text runs from the first statement to the end of the last one, so the semicolon between
    // them stays and only the final one is dropped.
    assertEquals("return a; return b", routineSource("create function f() return int as begin return a; return b; end")?.text)
    // a block with no statements in it, and a body that is no block, are kept whole
    assertEquals("begin end", routineSource("create function f() return int as begin end")?.text)
    // A dollar-quoted body is not parsed as a block, so the quotes and the BEGIN ... END inside
    // them all stay.
    assertEquals("\$\$ begin perform 1; end \$\$", routineSource("create procedure p() language 'PL/vSQL' as \$\$ begin perform 1; end \$\$;")?.text)
    // with no body parsed, the text after the definition
    assertEquals("return 1", routineSource("create function f() return int as return 1; select 2")?.text)
    // Nothing between AS and the semicolon leaves the routine with no source at all, rather than
    // an empty text.
    assertNull(routineSource("create function f() return int as;"))
    // a body of several elements, or of none
    val definition = parse("create function f() return int as begin return a; return b; end").children.first() as SqlRoutineDefinition
    // blockElements is declared nullable; the !! holds because this block has two statements.
    val statements = (definition.body.single() as SqlBlockStatement).blockElements!!
    // Two cases: the block's statements given directly as the body yield the same text as the
    // block did, and an empty body yields null.
    for ((body, text) in listOf(statements to "return a; return b", listOf<PsiElement>() to null)) {
      val routine = VertTree().routine
      // Delegating every other member to the parsed definition changes only what getBody returns.
      builder.buildRoutineSources(routine, object : SqlRoutineDefinition by definition { override fun getBody() = body }, building)
      assertEquals(text, routine.sourceText?.text)
    }
  }

  @Test
  fun viewTakesStoredTextWhenIntrospected() {
    val definition = parse("create view v (x) as select a from t where a > 1").children.first() as SqlCreateStatementImpl
    val view = VertTree().view
    builder.buildView(view, definition, SqlObjectBuilder.Context(true))
    assertEquals(CompositeText("select a from t where a > 1", DECOMPILED_TEXT), view.sourceText)
    // Building the same view again replaces the source, now as ORIGINAL_TEXT with the same text.
    builder.buildView(view, definition, building)
    assertEquals(CompositeText("select a from t where a > 1", ORIGINAL_TEXT), view.sourceText)
  }

  @Test
  fun sequenceDefaults() {
    // A positive increment makes a sequence ascending; a negative or null one does not.
    assertTrue(builder.isAscSeq(BigInteger.TEN))
    assertFalse(builder.isAscSeq(BigInteger.valueOf(-1)) || builder.isAscSeq(null))
    // The minimum default is 1 in both directions, and neither direction has a maximum default.
    assertEquals(listOf(BigInteger.ONE, BigInteger.ONE, null, null),
                 listOf(builder.seqMinimumDefault(true), builder.seqMinimumDefault(false), builder.seqMaximumDefault(true),
                        builder.seqMaximumDefault(false)))
  }
}
