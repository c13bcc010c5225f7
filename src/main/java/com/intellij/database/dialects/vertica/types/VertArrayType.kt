package com.intellij.database.dialects.vertica.types

import com.intellij.database.types.DasType

/**
 * A Vertica array of a component type, written as the component followed by "[]".
 */
class VertArrayType(val componentType: DasType) : DasType {
  override fun getSpecification(): String = componentType.specification + "[]"

  /**
   * Arrays are equal when their components are equal. This matches hashCode, so an "int" component
   * always gives "int[]" and an equal key.
   */
  override fun equals(other: Any?) = other is VertArrayType && other.componentType == componentType

  override fun hashCode() = componentType.hashCode()
}
