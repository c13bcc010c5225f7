/*
 * Scripts a Vertica role as "create role" followed by its qualified name; comments on roles are
 * marked unsupported.
 */
package com.intellij.database.dialects.vertica.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.UNSUPPORTED
import com.intellij.database.dialects.base.generator.producers.CreateProducerBase
import com.intellij.database.dialects.vertica.model.VertRole

class VertCreateRole(context: ScriptingContext,
                     element: VertRole) : CreateProducerBase<VertRole>(context, element) {
  override fun produceCreate() {
    newCoding {
      +"create role" + fqName()
    }
  }

  override fun canComment() = UNSUPPORTED
}
