// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base.generator

import com.intellij.database.dialects.base.generator.producers.AlterTableColumn
import com.intellij.database.dialects.base.generator.producers.CreateProducerBase
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicNamedElement
import com.intellij.database.model.basic.BasicTypedElement
import com.intellij.database.model.meta.BasicMetaId

/** Where producers write: the statements of a script, in order. */
open class ScriptingContext {
  val statements: MutableList<String> = mutableListOf()
}

/** Whether a producer can write a change. */
enum class Support { SUPPORTED, UNSUPPORTED }

val UNSUPPORTED: Support = Support.UNSUPPORTED

/**
 * A step of a script: creating, altering or dropping an element, with the steps it needs under
 * it. A provided step is done as part of its parent. The root step has no action.
 */
class Operation(val action: Action? = null, val element: BasicElement? = null, parent: Operation? = null) {
  enum class Action { CREATE, ALTER, DROP }

  val children: MutableList<Operation> = mutableListOf()

  /** The changes of the element the producer could not write. */
  val unsupported: MutableList<BasicMetaId> = mutableListOf()

  var provided: Boolean = false

  init {
    parent?.children?.add(this)
  }
}

/** One statement, written part by part with spaces between. */
class Coding {
  private val parts = mutableListOf<String>()

  operator fun String.unaryPlus(): Coding = append(this)

  operator fun Coding.plus(s: String?): Coding = append(s)

  fun append(s: String?): Coding {
    if (s != null) parts.add(s)
    return this
  }

  override fun toString(): String = parts.joinToString(" ")
}

/** Runs producers: each registers its operation under a root and writes its statements to the context. */
open class BaseAlterGenerator(val context: ScriptingContext) {
  /** Alters a column: each changed property is written if the producer can alter it, else listed as unsupported. */
  fun alter(producer: AlterTableColumn<*>, root: Operation): Operation? {
    val operation = producer.register(this, root) ?: return null
    for (id in producer.changedProperties()) {
      val support = if (id == BasicNamedElement.COMMENT) producer.canAlterComment() else producer.canAlter(id)
      when {
        support == UNSUPPORTED -> operation.unsupported.add(id)
        id == BasicTypedElement.DEFAULT_EXPRESSION -> producer.produceAlterDefault()
        id == BasicTypedElement.STORED_TYPE -> producer.produceAlterType()
        id == BasicTypedElement.NOT_NULL -> producer.produceAlterNullable()
      }
    }
    return operation
  }

  /** Creates an element; a comment the producer cannot write is listed as unsupported. */
  fun create(producer: CreateProducerBase<*>, root: Operation): Operation {
    val operation = Operation(Operation.Action.CREATE, producer.element, root)
    producer.produceCreate()
    if (producer.element.comment != null && producer.canComment() == UNSUPPORTED) operation.unsupported.add(BasicNamedElement.COMMENT)
    return operation
  }

  /** A step dropping the element under the parent step; the flag is kept for callers, nothing here depends on it. */
  open fun makeDropOperation(element: BasicElement, parent: Operation, flag: Boolean): Operation? =
    Operation(Operation.Action.DROP, element, parent)

  open fun makeCreateOperation(element: BasicElement, parent: Operation, flag: Boolean): Operation? =
    Operation(Operation.Action.CREATE, element, parent)
}
