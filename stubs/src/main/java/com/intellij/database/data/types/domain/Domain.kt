// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.data.types.domain

import com.intellij.database.data.types.LogicalType

/** An operation a domain may support. */
class DomainOperation(val name: String)

val LIKE_OPERATION = DomainOperation("LIKE")
val EQUALS_TO_NUMBER_OPERATION = DomainOperation("EQUALS_TO_NUMBER")

/** The values a column holds: their logical type and the operations they support. */
class Domain(val logicType: LogicalType?, private val operations: Set<DomainOperation>) {
  fun supports(op: DomainOperation) = op in operations
}
