// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base

import com.intellij.database.Dbms
import com.intellij.database.data.types.ColumnRef
import com.intellij.database.data.types.FormatTester
import com.intellij.database.data.types.LikePredicateOperation
import com.intellij.database.data.types.PredicateBuilder
import com.intellij.database.data.types.PredicateValue
import com.intellij.database.data.types.StringPredicateValue
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.util.Version

/** Builds the predicates of the data editor's filters for a database. */
open class BasePredicatesHelper(val dbms: Dbms) {
  /** A predicate on some columns, written when render() is called. */
  class PredicateProducer(
    val columns: List<ColumnRef>,
    val value: PredicateValue,
    val op: LikePredicateOperation,
    private val producer: (PredicateBuilder) -> Unit
  ) {
    fun render(): String = PredicateBuilder().also(producer).toString()
  }

  open fun getSupportsInOperator() = false

  open fun isText(columnRef: ColumnRef, value: PredicateValue, version: Version?): Boolean = value is StringPredicateValue

  open fun likePredicate(
    columnRef: ColumnRef,
    value: PredicateValue,
    domain: Domain?,
    op: LikePredicateOperation,
    canCastToText: Boolean,
    alias: String?,
    version: Version?,
    inUpdate: Boolean
  ): PredicateProducer? = null

  open fun getFormatTester(columnRef: ColumnRef, domain: Domain?, version: Version?): FormatTester? = null
}
