/*
 * Checks how VertPredicatesHelper builds LIKE filters for a column, and when it refuses to. Each
 * case goes through like(), which fills the helper's arguments with defaults and asks
 * likePredicate for a predicate on table alias t. It renders that predicate, or returns null when
 * none is made. The column's type name, its domain's operations and the canCast flag together
 * decide whether the column is cast to VARCHAR, used as is, or left without a LIKE predicate. The
 * remaining tests cover isText for spatial types and which domains get a format tester.
 */
package com.intellij.database.dialects.vertica

import com.intellij.database.Dbms
import com.intellij.database.data.types.ColumnRef
import com.intellij.database.data.types.LikePredicateOperation
import com.intellij.database.data.types.LikeType
import com.intellij.database.data.types.LogicalType
import com.intellij.database.data.types.Placeholder
import com.intellij.database.data.types.PredicateValue
import com.intellij.database.data.types.StringPredicateValue
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.data.types.domain.EQUALS_TO_NUMBER_OPERATION
import com.intellij.database.data.types.domain.LIKE_OPERATION
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertPredicatesHelperTest {
  private val helper = VertPredicatesHelper(Dbms.VERTICA)
  /**
   * A column whose type name is int, which the helper casts to VARCHAR before a LIKE when its
   * domain does not list LIKE.
   */
  private val column = ColumnRef("c", "int")
  private val ab = StringPredicateValue("ab")
  /**
   * As the tests show, a false first argument gives ILIKE and a true second argument adds NOT;
   * this one is a plain LIKE with % on both sides of the value.
   */
  private val contains = LikePredicateOperation(true, false, LikeType.CONTAINS)
  /**
   * An empty operation set leads to a cast, while withLike lets the column be used without one.
   */
  private val noLike = Domain(LogicalType.TEXT, emptySet())
  private val withLike = Domain(LogicalType.TEXT, setOf(LIKE_OPERATION))

  /**
   * The alias t qualifies the column in every rendered predicate, and a null result passes through
   * the safe call.
   */
  private fun like(column: ColumnRef = this.column, value: PredicateValue = ab, domain: Domain? = noLike,
                   op: LikePredicateOperation = contains, canCast: Boolean = true, helper: VertPredicatesHelper = this.helper) =
    helper.likePredicate(column, value, domain, op, canCast, "t", null, false)?.render()

  @Test
  fun likeFilter() {
    assertEquals("CAST(t.c AS VARCHAR) LIKE '%ab%'", like())
    assertTrue(helper.getSupportsInOperator())
  }

  @Test
  fun castOnlyWhenTheDomainHasNoLike() {
    // A placeholder renders as ?, and EXACT adds no wildcards.
    assertEquals("t.c NOT ILIKE ?", like(value = Placeholder(), domain = withLike, op = LikePredicateOperation(false, true, LikeType.EXACT)))
    // With LIKE in the domain no cast is needed, so canCast = false makes no difference;
    // STARTS_WITH puts % only after the value.
    assertEquals("t.c LIKE 'ab%'", like(domain = withLike, canCast = false, op = LikePredicateOperation(true, false, LikeType.STARTS_WITH)))
    // a null type name still may be cast
    assertEquals("CAST(t.c AS VARCHAR) LIKE '%ab%'", like(column = ColumnRef("c", null), domain = null))
  }

  @Test
  fun noLikePredicate() {
    // A value that is neither a string value nor a placeholder gets no predicate.
    assertNull(like(value = object : PredicateValue {}))
    // Unlike the empty set of noLike, a set that lists operations but not LIKE yields null instead
    // of a cast.
    assertNull(like(domain = Domain(LogicalType.TEXT, setOf(EQUALS_TO_NUMBER_OPERATION))))
    // These types get no predicate, whatever the letter case of the name.
    for (type in listOf("LONG VARCHAR", "long varbinary", "Geometry", "geography")) {
      assertNull(like(column = ColumnRef("c", type)), type)
    }
    // The int column would need a cast, and without leave to cast there is no predicate.
    assertNull(like(canCast = false))
    // this database has no case-insensitive LIKE keyword
    assertNull(like(op = LikePredicateOperation(false, false, LikeType.CONTAINS), helper = VertPredicatesHelper(Dbms("OTHER"))))
  }

  @Test
  fun spatialColumnsAreNotText() {
    assertTrue(helper.isText(ColumnRef("c", "varchar"), ab, null))
    assertFalse(helper.isText(ColumnRef("c", "geometry"), ab, null))
    assertFalse(helper.isText(ColumnRef("c", "geography"), ab, null))
  }

  @Test
  fun formatTesters() {
    // Of the domains tried, only the UUID one gets a tester, carrying that logical type; a text
    // domain or a null domain gets none.
    assertEquals(LogicalType.UUID, helper.getFormatTester(column, Domain(LogicalType.UUID, emptySet()), null)?.type)
    assertNull(helper.getFormatTester(column, Domain(LogicalType.TEXT, emptySet()), null))
    assertNull(helper.getFormatTester(column, null, null))
  }
}
