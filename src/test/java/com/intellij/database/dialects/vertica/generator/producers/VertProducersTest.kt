/*
 * Checks the ALTER and CREATE statements the Vertica producers write into a ScriptingContext, and
 * what they report back on the Operation. alter() wraps a pair of columns from two VertTree
 * instances in an ElementAlteration, runs it through BaseAlterGenerator and returns the resulting
 * operation. The statements land in the shared context in the order they were produced. Changes
 * the producer cannot express appear in Operation.unsupported. A sequence that must be dropped or
 * created appears as a child operation rather than a statement.
 */
package com.intellij.database.dialects.vertica.generator.producers

import com.intellij.database.dialects.base.generator.BaseAlterGenerator
import com.intellij.database.dialects.base.generator.Operation
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.vertica.model.VertTableColumn
import com.intellij.database.dialects.vertica.model.VertTree
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.SequenceIdentity
import com.intellij.database.model.basic.BasicNamedElement
import com.intellij.database.model.properties.BasicReference
import com.intellij.database.model.properties.PropertyConverter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertProducersTest {
  /**
   * JUnit makes a new test class instance for each test, so each test starts with an empty
   * statement list.
   */
  private val context = ScriptingContext()

  /**
   * The !! makes the test fail at once if the generator returns no operation.
   */
  private fun alter(from: VertTableColumn, to: VertTableColumn): Operation =
    BaseAlterGenerator(context).alter(VertAlterTableColumn(context, ElementAlteration(from, to)), Operation())!!

  @Test
  fun alterColumnInPlace() {
    val from = VertTree().col
    // Column id of table s.t differs from the tree's column in its default, its nullability and
    // its type, giving one statement for each, in the order default, nullability, type.
    val to = VertTree().col.apply {
      defaultExpression = "now()"
      isNotNull = false
      storedType = PropertyConverter.importDasType("varchar(10)", this)
    }
    alter(from, to)
    assertEquals(listOf("alter table s.t alter column id set default now()",
                        "alter table s.t alter column id drop not null",
                        "alter table s.t alter column id set data type varchar(10)"), context.statements)
  }

  @Test
  fun alterBranches() {
    // Removing the default gives drop default and turning NOT NULL on gives set not null; the
    // comment and the identity change get no statement and are listed as unsupported, in that
    // order.
    val from = VertTree().col.apply { defaultExpression = "1"; isNotNull = false }
    val to = VertTree().col.apply { isNotNull = true; comment = "c"; sequenceIdentity = SequenceIdentity.UNKNOWN }
    val op = alter(from, to)
    assertEquals(listOf("alter table s.t alter column id drop default", "alter table s.t alter column id set not null"), context.statements)
    assertEquals(listOf(BasicNamedElement.COMMENT, VertTableColumn.SEQUENCE_IDENTITY), op.unsupported)
    assertTrue(op.children.isEmpty())
  }

  @Test
  fun sequenceIsRebuiltOnlyWhenOneSideHasIt() {
    val with = VertTree()
    // Only the reference is cleared; the sequence object s.seq stays in this tree.
    val without = VertTree().apply { col.sequenceRef = null }
    // Losing the sequence reference adds one DROP child for the old side's sequence, flagged as
    // provided.
    val dropped = alter(with.col, without.col).children.single()
    assertEquals(Operation.Action.DROP, dropped.action)
    assertSame(with.seq, dropped.element)
    assertTrue(dropped.provided)
    // Gaining the reference adds a CREATE child for the same sequence object, taken here from the
    // target side.
    val created = alter(without.col, with.col).children.single()
    assertEquals(Operation.Action.CREATE, created.action)
    assertSame(with.seq, created.element)
    assertTrue(created.provided)
    val other = VertTree().apply { col.sequenceRef = BasicReference.of("s", "other") }
    // When both sides have a sequence but different ones, no child is made and the reference
    // change is reported as unsupported.
    val both = alter(with.col, other.col)
    assertTrue(both.children.isEmpty())
    assertEquals(listOf(VertTableColumn.SEQUENCE_REF), both.unsupported)
  }

  @Test
  fun createRoleLeavesTheCommentUnsupported() {
    val role = VertTree().role.apply { comment = "c" }
    // Only the bare statement is written; the role's comment is left to the caller as unsupported.
    val op = BaseAlterGenerator(context).create(VertCreateRole(context, role), Operation())
    assertEquals(listOf("create role r"), context.statements)
    assertEquals(listOf(BasicNamedElement.COMMENT), op.unsupported)
  }
}
