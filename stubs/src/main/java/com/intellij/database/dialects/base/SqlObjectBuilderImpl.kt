// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base

import com.intellij.database.model.DasObject
import com.intellij.database.model.PsiObject
import com.intellij.database.model.SqlObjectBuilder
import com.intellij.database.model.basic.BasicModSourceAware
import com.intellij.database.model.basic.BasicModView
import com.intellij.database.model.properties.CompositeText
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.source.tree.CompositePsiElement
import java.math.BigInteger

/** The builder's generic part; a dialect tells where a routine's body is and the defaults of its sequences. */
abstract class SqlObjectBuilderImpl : SqlObjectBuilder {
  /** The view's source is the query of its parsed definition. */
  override fun buildView(obj: BasicModView, source: DasObject, context: SqlObjectBuilder.Context) {
    assignSources(obj, context) { getViewQuery(source, CompositeText.Kind.ORIGINAL_TEXT) }
  }

  abstract fun getRoutineBodyRange(source: PsiObject?): TextRange?

  abstract fun isAscSeq(inc: BigInteger?): Boolean

  abstract fun seqMinimumDefault(isAsc: Boolean): BigInteger?

  abstract fun seqMaximumDefault(isAsc: Boolean): BigInteger?

  protected fun assignSources(obj: BasicModSourceAware, context: SqlObjectBuilder.Context, supplier: () -> CompositeText?) {
    obj.sourceText = supplier()
  }

  /** The text of the routine's body range. */
  protected fun getRoutineBody(source: DasObject, kind: CompositeText.Kind): CompositeText? =
    getRoutineBodyRange(source as? PsiObject)?.let { CompositeText(it.substring((source as PsiElement).fileText()), kind) }

  /** The text of the query that ends a parsed CREATE VIEW. */
  protected open fun getViewQuery(source: DasObject, kind: CompositeText.Kind): CompositeText? =
    (source as? PsiElement)?.children?.lastOrNull { it is CompositePsiElement }?.let { CompositeText(it.text, kind) }

  /** The range that covers the elements that have text, or null when none has. */
  protected fun Iterable<PsiElement>.unionRanges(): TextRange? = map { it.textRange }.filter { !it.isEmpty }.reduceOrNull(TextRange::union)

  /** The text after the element up to the next semicolon, without the blanks around it; null when there is none. */
  protected fun PsiElement.extractSomethingAfter(): TextRange? {
    val text = fileText()
    var start = textRange.endOffset
    var end = text.indexOf(';', start).let { if (it < 0) text.length else it }
    while (start < end && text[start].isWhitespace()) start++
    while (end > start && text[end - 1].isWhitespace()) end--
    return if (start < end) TextRange(start, end) else null
  }

  private fun PsiElement.fileText(): String = generateSequence(this) { it.parent }.last().text
}
