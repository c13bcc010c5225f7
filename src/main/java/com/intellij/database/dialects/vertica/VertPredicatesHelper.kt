/*
 * Builds predicate text for Vertica, leaving anything not overridden to BasePredicatesHelper. Text
 * detection excludes geometry and geography columns. LIKE predicates are built only for string or
 * placeholder values, and the column is cast to VARCHAR when its domain lacks LIKE support. Format
 * testers exist only for a fixed set of date, time, UUID and boolean logical types.
 */
package com.intellij.database.dialects.vertica

import com.intellij.database.Dbms
import com.intellij.database.data.types.ColumnRef
import com.intellij.database.data.types.FormatTester
import com.intellij.database.data.types.LikePredicateOperation
import com.intellij.database.data.types.LogicalType
import com.intellij.database.data.types.Placeholder
import com.intellij.database.data.types.PredicateValue
import com.intellij.database.data.types.StringPredicateValue
import com.intellij.database.data.types.getFormatTester
import com.intellij.database.data.types.getLikeKeyword
import com.intellij.database.data.types.identifier
import com.intellij.database.data.types.value
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.data.types.domain.EQUALS_TO_NUMBER_OPERATION
import com.intellij.database.data.types.domain.LIKE_OPERATION
import com.intellij.database.dialects.base.BasePredicatesHelper
import com.intellij.database.util.Version
import com.intellij.openapi.util.text.StringUtil

class VertPredicatesHelper(dbms: Dbms) : BasePredicatesHelper(dbms) {
  override fun getSupportsInOperator() = true

  override fun isText(columnRef: ColumnRef, value: PredicateValue, version: Version?): Boolean {
    return super.isText(columnRef, value, version) && columnRef.typeName != "geometry" && columnRef.typeName != "geography"
  }

  override fun likePredicate(
    columnRef: ColumnRef,
    value: PredicateValue,
    domain: Domain?,
    op: LikePredicateOperation,
    canCastToText: Boolean,
    alias: String?,
    version: Version?,
    inUpdate: Boolean
  ): PredicateProducer? {
    if (value !is StringPredicateValue && value !is Placeholder) return null

    val typeSupportsOperation = domain?.supports(LIKE_OPERATION) ?: false
    // Casting is ruled out for domains supporting number equality. It is also ruled out for types
    // in cannotCastToVarchar, which is matched in lower case, so "LONG VARCHAR" is refused too.
    val canCast = canCastToText && !(domain?.supports(EQUALS_TO_NUMBER_OPERATION) ?: false) &&
                  columnRef.typeName?.let { StringUtil.toLowerCase(it) } !in cannotCastToVarchar

    // With neither a cast nor native LIKE support no predicate can be formed, so null is returned,
    // as it is for non-string values and a missing LIKE keyword.
    if (!canCast && !typeSupportsOperation) return null

    val likeKeyword = getLikeKeyword(op.matchCase, op.isNotLike, dbms, version, inUpdate) ?: return null

    return PredicateProducer(listOf(columnRef), value, op) { builder ->
      if (!typeSupportsOperation) {
        builder.keyword("CAST").symbol("(").identifier(alias, columnRef).space().keyword("AS").space().type("VARCHAR").symbol(")")
      }
      else builder.identifier(alias, columnRef)

      builder.space().keyword(likeKeyword).space().value(value, columnRef, dbms, op.likeType.decorator)
    }
  }

  override fun getFormatTester(columnRef: ColumnRef, domain: Domain?, version: Version?): FormatTester? {
    val type = domain?.logicType ?: return null
    // A null domain, or a logical type outside this list, gets no format tester.
    if (type in arrayOf(
        LogicalType.TIME_WITH_TIMEZONE, LogicalType.TIMESTAMP_WITH_TIMEZONE, LogicalType.TIMESTAMP, LogicalType.TIME,
        LogicalType.DATE, LogicalType.UUID, LogicalType.TEXT_UUID, LogicalType.BOOLEAN)) {
      return getFormatTester(columnRef, dbms, type)
    }
    return null
  }

  private val cannotCastToVarchar = setOf("long varbinary", "long varchar", "geometry", "geography")
}
