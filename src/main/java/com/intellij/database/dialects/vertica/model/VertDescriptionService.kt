/*
 * Builds short one-line text descriptions of Vertica routines, users, tables and table columns,
 * and leaves every other element to the base description service. For each type it handles, it
 * first adds the property keys it will print to context.described. It then appends each property
 * that is present as a " name value" pair. Column text is passed through replaceGroup1, which
 * masks the numeric argument of every _nextval_oid('…', N) call with "**".
 */
package com.intellij.database.dialects.vertica.model

import com.intellij.database.model.DescriptionService
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicRoutine
import com.intellij.openapi.util.text.StringUtil
import kotlin.text.Regex

class VertDescriptionService : DescriptionService() {
  /**
   * Group 1 captures only the digits, and the quoted argument allows doubled quotes, so
   * "_nextval_oid('a''b', 42)" becomes "_nextval_oid('a''b', **)".
   */
  private val OID_REPLACE = Regex("_nextval_oid\\('(?:[^']|'')*', (\\d+)\\)")
  override fun describeRoutine(r: BasicRoutine, context: Context): String {
    if (r is VertRoutine) {
      context.described.add(VertRoutine.ROUTINE_TYPE)
      context.described.add(VertRoutine.LANGUAGE)
      context.described.add(VertRoutine.LIBRARY_NAME)
      context.described.add(VertRoutine.CLASS_NAME)
      // The text starts with the lowercased routine type, and null parts are skipped: type
      // FUNCTION with language "C++" and no library or class gives "function language C++".
      var res = StringUtil.toLowerCase(r.routineType.name)
      r.language?.let {
        res += " language $it"
      }
      r.libraryName?.let {
        res += " library $it"
      }
      r.className?.let {
        res += " class $it"
      }
      return res
    }
    return super.describeRoutine(r, context)
  }

  override fun content(e: BasicElement, context: Context): String {
    val user = e as? VertUser
    if (user != null) {
      context.described.add(VertUser.PROFILE)
      context.described.add(VertUser.LOCKED)
      context.described.add(VertUser.RESOURCE_POOL)
      context.described.add(VertUser.MEMORY_CAP)
      context.described.add(VertUser.TEMP_SPACE_CAP)
      context.described.add(VertUser.RUNTIME_CAP)
      context.described.add(VertUser.DEFAULT_ROLES)
      context.described.add(VertUser.SEARCH_PATH)
      // isLocked is printed only when it is true: profile "default" on a locked user gives "user
      // profile default isLocked true".
      var res = "user"
      user.profile?.let {
        res += " profile $it"
      }
      if (user.isLocked) {
        res += " isLocked true"
      }
      user.resourcePool?.let {
        res += " resourcePool $it"
      }
      user.memoryCap?.let {
        res += " memoryCap $it"
      }
      user.tempSpaceCap?.let {
        res += " tempSpaceCap $it"
      }
      user.runtimeCap?.let {
        res += " runtimeCap $it"
      }
      user.defaultRoles?.let {
        res += " defaultRoles $it"
      }
      user.searchPath?.let {
        res += " searchPath $it"
      }
      return res
    }
    val table = e as? VertTable
    if (table != null) {
      context.described.add(VertTable.FLEX)
      // A flex table gets the "flex " prefix in front of the ordinary table description; other
      // tables get the plain table description.
      return (if (table.isFlex) "flex " else "") + describeTable(table, context)
    }
    val column = e as? VertTableColumn
    if (column != null) {
      return replaceGroup1(describeTableOrViewColumn(column, context), OID_REPLACE, "**")
    }
    return super.content(e, context)
  }

  // Replaces the text of the first group in every match with the placeholder
  private fun replaceGroup1(s: String, r: Regex, ph: String): String {
    return r.replace(s) { m ->
      val start = m.range.first
      // Group ranges are indexes into the whole string, so subtracting the match start makes them
      // indexes into m.value. For a match at 10..30 with digits at 28..29, this replaces 18..19.
      // If group 1 did not match, the text is left unchanged.
      m.groups[1]?.range?.let { range ->
        m.value.replaceRange(range.first - start, range.last - start + 1, ph)
      } ?: m.value
    }
  }
}
