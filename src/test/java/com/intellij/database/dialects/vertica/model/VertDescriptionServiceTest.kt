/*
 * Checks the text VertDescriptionService.describe gives for model objects from VertTree. The text
 * starts with the kind and then gives each attribute that is set, as name and value, in a fixed
 * order per kind. False flags and null values add nothing. In a column default, the numeric object
 * id inside _nextval_oid(...) is replaced by **, so defaults that differ only in that id describe
 * alike.
 */
package com.intellij.database.dialects.vertica.model

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class VertDescriptionServiceTest {
  private val service = VertDescriptionService()

  @Test
  fun describesSetAttributesInOrder() {
    val tree = VertTree()
    assertEquals("aggregate language C++ class F name f", service.describe(tree.routine))
    assertEquals("user profile p isLocked true name u", service.describe(tree.user))
    assertEquals("flex table name t objectId 42 temporary true", service.describe(tree.t))
    // Only the id argument, 123 here, is masked; the sequence name stays.
    tree.col.defaultExpression = "_nextval_oid('s', 123)"
    assertEquals("column defaultExpression _nextval_oid('s', **) name id notNull true position 1 storedType int sequenceRef s.seq",
                 service.describe(tree.col))
  }

  @Test
  fun unsetAttributesAddNothing() {
    val tree = VertTree()
    // Clearing a flag or a value drops its words from the text, and a library name takes the place
    // that the language had.
    tree.user.isLocked = false
    tree.user.profile = null
    tree.routine.language = null
    tree.routine.libraryName = "lib"
    tree.t.isFlex = false
    assertEquals("user name u", service.describe(tree.user))
    assertEquals("aggregate library lib class F name f", service.describe(tree.routine))
    assertEquals("table name t objectId 42 temporary true", service.describe(tree.t))
  }

  @Test
  fun oidMaskTakesOnlyTheNumber() {
    // The doubled quote inside the string literal must not end the scan early, and the + 5 after
    // the call stays.
    val a = VertTree().col.apply { defaultExpression = "_nextval_oid('it''s', 5) + 5" }
    val b = VertTree().col.apply { defaultExpression = "_nextval_oid('it''s', 77) + 5" }
    // The ids 5 and 77 both become **, so the two columns describe the same.
    assertEquals(service.describe(a), service.describe(b))
    assertEquals("column defaultExpression _nextval_oid('it''s', **) + 5", service.describe(a).substringBefore(" name"))
    // A difference outside the call still shows.
    b.defaultExpression = "_nextval_oid('it''s', 77) + 6"
    assertEquals("column defaultExpression _nextval_oid('it''s', **) + 6", service.describe(b).substringBefore(" name"))
  }
}
