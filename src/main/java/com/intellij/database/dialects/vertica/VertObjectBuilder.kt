package com.intellij.database.dialects.vertica

import com.intellij.database.dialects.base.SqlObjectBuilderImpl
import com.intellij.database.dialects.base.introspector.BaseIntrospectionFunctions
import com.intellij.database.model.DasObject
import com.intellij.database.model.PsiObject
import com.intellij.database.model.SqlObjectBuilder
import com.intellij.database.model.basic.BasicModSourceAware
import com.intellij.database.model.basic.BasicModView
import com.intellij.database.model.properties.CompositeText
import com.intellij.openapi.util.TextRange
import com.intellij.sql.psi.SqlBlockStatement
import com.intellij.sql.psi.SqlRoutineDefinition
import java.math.BigInteger

class VertObjectBuilder : SqlObjectBuilderImpl() {
  override fun buildRoutineSources(obj: BasicModSourceAware, source: DasObject, context: SqlObjectBuilder.Context) {
    assignSources(obj, context) { getRoutineBody(source, CompositeText.Kind.ORIGINAL_TEXT) }
  }

  override fun getRoutineBodyRange(source: PsiObject?): TextRange? {
    if (source is SqlRoutineDefinition) {
      // A block is looked into only when it is the definition's one body element.
      val body = source.body.singleOrNull()
      if (body is SqlBlockStatement) {
        val blockElements = body.blockElements
        if (blockElements != null) {
          val routineRange = blockElements.unionRanges()
          if (routineRange != null) return routineRange
        }
      }
      // This is the fallback when the body is not a single block or the block yields no range. It
      // uses the span of all body elements, then whatever extractSomethingAfter returns.
      return source.body.unionRanges() ?: source.extractSomethingAfter()
    }
    return null
  }

  override fun buildView(obj: BasicModView, source: DasObject, context: SqlObjectBuilder.Context) {
    if (context.isIntrospector) {
      buildViewSource(obj, source, context)
    }
    else {
      super.buildView(obj, source, context)
    }
  }

  protected fun buildViewSource(obj: BasicModView, source: DasObject, context: SqlObjectBuilder.Context) {
    assignSources(obj, context) { super.getViewQuery(source, CompositeText.Kind.DECOMPILED_TEXT) }
  }

  override fun isAscSeq(inc: BigInteger?): Boolean {
    return BaseIntrospectionFunctions.isAscSequenceIncrement(inc, false)
  }

  override fun seqMinimumDefault(isAsc: Boolean): BigInteger {
    return BigInteger.ONE
  }

  /**
   * A null maximum gives no dialect default for the upper bound. The minimum default above is 1
   * whether the sequence ascends or not.
   */
  override fun seqMaximumDefault(isAsc: Boolean): Nothing? {
    return null
  }
}
