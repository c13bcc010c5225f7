// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base.generator.producers

import com.intellij.database.dialects.base.generator.BaseAlterGenerator
import com.intellij.database.dialects.base.generator.Coding
import com.intellij.database.dialects.base.generator.Operation
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.Support
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicNamedElement
import com.intellij.database.model.basic.BasicTableColumn
import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.types.DasType

/** Writes the statements for one element into the context. */
abstract class ElementProducer<T : BasicNamedElement>(val context: ScriptingContext, val element: T) {
  private var coding: Coding? = null

  /** Writes one statement, built by the block. */
  fun newCoding(block: Coding.() -> Unit) {
    val c = Coding()
    coding = c
    try {
      c.block()
    }
    finally {
      coding = null
    }
    context.statements.add(c.toString())
  }

  /** Adds to the statement being written. */
  protected fun code(s: String): Coding = coding!!.append(s)

  /** The name, in double quotes if it was quoted. */
  protected fun name(e: BasicNamedElement): String = if (e.isNameQuoted) "\"" + e.name + "\"" else e.name

  /** The name after its schema's, if it has a schema. */
  protected fun qualifiedName(e: BasicNamedElement): String = listOfNotNull(e.schema?.takeIf { it !== e }, e).joinToString(".") { name(it) }
}

/** Alters a column from one state to another. */
abstract class AlterTableColumn<T : BasicTableColumn>(context: ScriptingContext, alteration: ElementAlteration<out T>) :
  ElementProducer<T>(context, alteration.from) {
  val to: T = alteration.to

  /** The properties (and references) whose values differ. */
  fun changedProperties(): List<BasicMetaId> {
    val meta = element.metaObject
    return (meta.properties + meta.references).filter { it.getValue(element) != it.getValue(to) }.map { it.id }
  }

  /** The column's step under the root, or null when nothing changes. */
  open fun register(generator: BaseAlterGenerator, root: Operation): Operation? =
    if (changedProperties().isEmpty()) null else Operation(Operation.Action.ALTER, element, root)

  open fun canAlter(prop: BasicMetaId): Support = Support.SUPPORTED

  open fun canAlterComment(): Support = Support.SUPPORTED

  abstract fun produceAlterDefault()

  abstract fun produceAlterType()

  abstract fun produceAlterNullable()

  /** Starts the statement: "alter table <table> alter column <column>". */
  fun alterColumn(): Coding = code("alter table " + qualifiedName(element.parent as BasicNamedElement) + " alter column " + name(element))

  fun script(type: DasType): String = type.specification
}

/** Creates an element. */
abstract class CreateProducerBase<T : BasicNamedElement>(context: ScriptingContext, element: T) : ElementProducer<T>(context, element) {
  abstract fun produceCreate()

  open fun canComment(): Support = Support.SUPPORTED

  fun fqName(): String = qualifiedName(element)
}
