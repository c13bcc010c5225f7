// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.data.types

import com.intellij.database.Dbms
import com.intellij.database.util.Version

/** A column of a data grid: its name and, where known, its SQL type name. */
class ColumnRef(val name: String, val typeName: String?)

/** Checks that a text is in the format of a logical type. */
class FormatTester(val dbms: Dbms, val type: LogicalType)

enum class LogicalType {
  TEXT, BOOLEAN, DATE, TIME, TIME_WITH_TIMEZONE, TIMESTAMP, TIMESTAMP_WITH_TIMEZONE, UUID, TEXT_UUID
}

/** The value a filter compares a column with. */
interface PredicateValue

class StringPredicateValue(val value: String) : PredicateValue

/** A parameter that the query is given later. */
class Placeholder : PredicateValue

/** Where the value may stand in the matched text; the decorator adds the wildcards. */
enum class LikeType(val decorator: (String) -> String) {
  EXACT({ it }), STARTS_WITH({ "$it%" }), ENDS_WITH({ "%$it" }), CONTAINS({ "%$it%" })
}

class LikePredicateOperation(val matchCase: Boolean, val isNotLike: Boolean, val likeType: LikeType)

/** Builds the text of a predicate. */
class PredicateBuilder {
  private val text = StringBuilder()

  fun keyword(s: String) = apply { text.append(s) }
  fun symbol(s: String) = apply { text.append(s) }
  fun type(s: String) = apply { text.append(s) }
  fun space() = apply { text.append(' ') }

  override fun toString() = text.toString()
}

private val CASE_INSENSITIVE_LIKE = setOf(Dbms.VERTICA)

/** LIKE or NOT LIKE; the case-insensitive form only where the database has ILIKE, else null. */
fun getLikeKeyword(matchCase: Boolean, notLike: Boolean, dbms: Dbms, version: Version?, inUpdate: Boolean): String? {
  val like = if (matchCase) "LIKE" else if (dbms in CASE_INSENSITIVE_LIKE) "ILIKE" else return null
  return if (notLike) "NOT $like" else like
}

fun getFormatTester(columnRef: ColumnRef, dbms: Dbms, type: LogicalType): FormatTester? = FormatTester(dbms, type)

fun PredicateBuilder.identifier(alias: String?, columnRef: ColumnRef): PredicateBuilder =
  symbol(if (alias == null) columnRef.name else "$alias.${columnRef.name}")

fun PredicateBuilder.value(value: PredicateValue, columnRef: ColumnRef, dbms: Dbms, decorator: (String) -> String): PredicateBuilder =
  symbol(if (value is StringPredicateValue) "'" + decorator(value.value).replace("'", "''") + "'" else "?")
