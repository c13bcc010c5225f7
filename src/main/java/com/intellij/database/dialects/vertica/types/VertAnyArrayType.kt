package com.intellij.database.dialects.vertica.types

import com.intellij.database.types.DasType

/**
 * A Vertica array whose component type is not known.
 */
class VertAnyArrayType private constructor() : DasType {
  override fun getSpecification(): String = "array"

  /**
   * There is one shared instance and no equals override, so instances compare by identity.
   */
  companion object {
    @JvmField
    val INSTANCE = VertAnyArrayType()
  }
}
