/*
 * Answers the base DML helper's dialect questions for Vertica: DEFAULT VALUES inserts and OFFSET
 * are always allowed, UPDATE takes no alias, and the current timestamp is NOW().
 */
package com.intellij.database.dialects.vertica

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.BaseDmlHelper
import com.intellij.database.model.DasObject

class VertDmlHelper(dbms: Dbms) : BaseDmlHelper(dbms) {
  override fun getSupportsInsertDefaultValues() = true

  override fun getNeedAliasInUpdateStatement() = false

  override fun supportsOffset(table: DasObject?): Boolean {
    return true
  }

  override fun getCurrentTimestampExpression(): String {
    return "NOW()"
  }
}
