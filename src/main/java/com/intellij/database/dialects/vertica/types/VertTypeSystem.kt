/*
 * Adapts the Vertica type system in three ways: normalized names keep any array suffix, each type
 * category maps to a default Vertica type name, and array types are created as Vertica-specific
 * array and any-array types.
 */
package com.intellij.database.dialects.vertica.types

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.types.DasTypeSystemImpl
import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeCategory

class VertTypeSystem(dbms: Dbms) : DasTypeSystemImpl(dbms) {
  override fun getNormalizedTypeName(name: String): String {
    val normalName = super.getNormalizedTypeName(name)
    // One trailing "[]" is removed per call and the component is normalized again, so every
    // nesting level of "x[][]" goes through the base normalization before its suffix is restored.
    if (normalName.endsWith("[]")) {
      val s = normalName.substring(0, normalName.length - 2)
      return getNormalizedTypeName(s) + "[]"
    }
    return normalName
  }

  /**
   * DATE_TIME and DATE both give "date"; any category not listed here gives null.
   */
  fun getDefaultTypeName(cat: DasTypeCategory): String? {
    return when (cat) {
      DasTypeCategory.INTEGER -> "integer"
      DasTypeCategory.REAL -> "double precision"
      DasTypeCategory.STRING -> "varchar"
      DasTypeCategory.BOOLEAN -> "boolean"
      DasTypeCategory.DATE_TIME, DasTypeCategory.DATE -> "date"
      DasTypeCategory.TIME -> "time"
      DasTypeCategory.TIMESTAMP -> "timestamp"
      DasTypeCategory.INTERVAL -> "interval"
      DasTypeCategory.BYTES -> "varbinary"
      DasTypeCategory.RECORD -> "record"
      else -> null
    }
  }

  /**
   * Every call returns the same shared instance, whereas doCreateArrayType builds a new type for
   * each component.
   */
  override fun doCreateAnyArrayType(): VertAnyArrayType {
    return VertAnyArrayType.INSTANCE
  }

  override fun doCreateArrayType(componentType: DasType): VertArrayType {
    return VertArrayType(componentType)
  }
}
