/*
 * Generates ALTER scripts for Vertica table columns. Changes to the default, type and nullability
 * each become an alter-column statement. Comments and the two sequence properties are reported
 * unsupported rather than altered in place. When a column gains or loses its sequence reference,
 * register attaches drop and create operations for the sequences under the column's operation.
 */
package com.intellij.database.dialects.vertica.generator.producers

import com.intellij.database.dialects.base.generator.BaseAlterGenerator
import com.intellij.database.dialects.base.generator.Operation
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.UNSUPPORTED
import com.intellij.database.dialects.base.generator.producers.AlterTableColumn
import com.intellij.database.dialects.vertica.model.VertTableColumn
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.meta.BasicMetaId

class VertAlterTableColumn(context: ScriptingContext,
                           elements: ElementAlteration<out VertTableColumn>
) : AlterTableColumn<VertTableColumn>(context, elements) {
  override fun register(generator: BaseAlterGenerator, root: Operation): Operation? {
    val res = super.register(generator, root)

    // This runs only when the old and new column differ in whether they have a sequence reference.
    // Each side's existing sequence gets its own operation, marked as provided.
    if (res != null && (element.sequenceRef == null) != (to.sequenceRef == null)) {
      element.sequence?.let {
        val operation = generator.makeDropOperation(it, res, true)
        operation?.provided = true
      }
      to.sequence?.let {
        val operation = generator.makeCreateOperation(it, res, true)
        operation?.provided = true
      }
    }

    return res
  }

  override fun canAlterComment() = UNSUPPORTED

  override fun canAlter(prop: BasicMetaId) = when (prop) {
    // These sequence properties cannot be changed in place.
    VertTableColumn.SEQUENCE_REF, VertTableColumn.SEQUENCE_IDENTITY -> UNSUPPORTED
    else -> super.canAlter(prop)
  }

  override fun produceAlterDefault() {
    newCoding {
      alterColumn()
      // A null target default drops the default instead of setting one.
      if (to.defaultExpression != null) +"set default" + to.defaultExpression
      else +"drop default"
    }
  }

  override fun produceAlterType() {
    newCoding {
      (alterColumn() + "set data type") + script(to.dasType)
    }
  }

  override fun produceAlterNullable() {
    newCoding {
      alterColumn()
      (if (to.isNotNull) +"set not null" else +"drop not null")
    }
  }
}
