/*
 * Checks the DML rules that VertDmlHelper reports for Dbms.VERTICA: INSERT DEFAULT VALUES and
 * OFFSET are supported, UPDATE needs no alias, and the current timestamp is written as NOW().
 */
package com.intellij.database.dialects.vertica

import com.intellij.database.Dbms
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertDmlHelperTest {
  @Test
  fun dmlRules() {
    val helper = VertDmlHelper(Dbms.VERTICA)
    assertTrue(helper.getSupportsInsertDefaultValues())
    assertTrue(helper.supportsOffset(null))
    assertFalse(helper.getNeedAliasInUpdateStatement())
    assertEquals("NOW()", helper.getCurrentTimestampExpression())
  }
}
