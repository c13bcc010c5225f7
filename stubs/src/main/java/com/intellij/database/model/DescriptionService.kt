// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model

import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicRoutine
import com.intellij.database.model.basic.BasicTableOrView
import com.intellij.database.model.basic.BasicTableOrViewColumn
import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.model.properties.BasicReference
import com.intellij.database.types.DasType

/**
 * Describes elements as text, to compare them: an element's kind, then each of its meta properties
 * that differs from its default, as "name value". A dialect writes some properties its own way
 * and marks them described, so they are not written again.
 */
open class DescriptionService {
  /** What one description has written so far. */
  class Context {
    val described: MutableSet<BasicMetaId> = HashSet()
  }

  /** The description of the element: its content, then the properties it did not describe. */
  fun describe(e: BasicElement): String {
    val context = Context()
    return content(e, context) + properties(e, context)
  }

  open fun content(e: BasicElement, context: Context): String = when (e) {
    is BasicRoutine -> describeRoutine(e, context)
    is BasicTableOrView -> describeTable(e, context)
    is BasicTableOrViewColumn -> describeTableOrViewColumn(e, context)
    else -> kind(e) + properties(e, context)
  }

  open fun describeRoutine(r: BasicRoutine, context: Context): String = kind(r) + properties(r, context)

  fun describeTable(table: BasicTableOrView, context: Context): String = kind(table) + properties(table, context)

  fun describeTableOrViewColumn(column: BasicTableOrViewColumn, context: Context): String = kind(column) + properties(column, context)

  private fun kind(e: BasicElement) = e.kind.name().lowercase()

  /** The properties not yet described that differ from their defaults; they are marked described. */
  private fun properties(e: BasicElement, context: Context): String {
    val sb = StringBuilder()
    for (p in e.metaObject.properties + e.metaObject.references) {
      if (!context.described.add(p.id)) continue
      val value = p.getValue(e)
      if (value == p.defaultValue) continue
      val text = when (value) {
        is DasType -> value.specification
        is BasicReference -> value.names.joinToString(".")
        else -> value.toString()
      }
      sb.append(' ').append(p.id.name.replaceFirstChar { it.lowercase() }).append(' ').append(text)
    }
    return sb.toString()
  }
}
