/*
 * Checks how VertTypeSystem normalizes type names, picks default names for type categories and
 * builds array types.
 */
package com.intellij.database.dialects.vertica.types

import com.intellij.database.Dbms
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeCategory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class VertTypeSystemTest {
  private val types = VertTypeSystem(Dbms.VERTICA)

  @Test
  fun typeNames() {
    // Names are lowercased, and each [] level is kept.
    assertEquals("int[][]", types.getNormalizedTypeName("INT[][]"))
    assertEquals("date", types.getDefaultTypeName(DasTypeCategory.DATE_TIME))
    assertEquals("double precision", types.getDefaultTypeName(DasTypeCategory.REAL))
    // UNKNOWN has no default name.
    assertNull(types.getDefaultTypeName(DasTypeCategory.UNKNOWN))
    // A type that gives only its specification is enough to build an array of it.
    val int = object : DasType { override fun getSpecification() = "int" }
    assertEquals("int[]", types.createArrayType(int).specification)
    assertSame(VertAnyArrayType.INSTANCE, types.createAnyArrayType())
  }

  @Test
  fun eachArrayLevelIsNormalized() {
    // the blanks left before each stripped "[]" go only when that level is normalized again
    assertEquals("long varchar[][]", types.getNormalizedTypeName(" Long  VARCHAR [] []"))
  }
}
