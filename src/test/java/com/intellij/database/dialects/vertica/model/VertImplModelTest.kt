package com.intellij.database.dialects.vertica.model

import com.intellij.database.dialects.vertica.model.properties.VertRoutineType
import com.intellij.database.model.ArgumentDirection
import com.intellij.database.model.BaseModel
import com.intellij.database.model.ModelIdIndex
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.properties.BasicReference
import com.intellij.database.model.properties.PropertyConverter
import com.intellij.database.util.Version
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertImplModelTest {
  /** A model as a host fills it: one database with a schema, a user and a role, and objects of each kind in the schema. */
  private class Tree {
    val model = VertImplModel.META.newModel()
    val db = model.root.databases.create().apply { name = "db" }
    val user = db.users.create().apply { name = "u"; profile = "p"; isLocked = true }
    val role = db.roles.create().apply { name = "r" }
    val schema = db.schemas.create().apply { name = "s"; comment = "main"; isSystem = true; ownerRef = BasicReference.of("db", "u") }
    val seq = schema.sequences.create().apply { name = "seq"; cacheSize = 20; isCycled = true }
    val t2 = schema.tables.create().apply { name = "t2" }
    val pk2 = t2.keys.create().apply { name = "pk2"; isPrimary = true; setColNames(listOf("id")) }
    val t = schema.tables.create().apply { name = "t"; isFlex = true; isTemporary = true }
    val col = t.columns.create().apply {
      name = "id"; position = 1; isNotNull = true; storedType = PropertyConverter.importDasType("int", this)
      sequenceRef = BasicReference.of("s", "seq")
    }
    val idx = t.indices.create().apply { name = "idx"; setColNames(listOf("id")); stemmer = "st" }
    val pk = t.keys.create().apply { name = "pk"; isPrimary = true; setColNames(listOf("id")); underlyingIndexRef = BasicReference.of("idx") }
    val fk = t.foreignKeys.create().apply {
      name = "fk"; setColNames(listOf("id")); setRefColNames(listOf("id"))
      refTableRef = BasicReference.of("s", "t2"); refKeyRef = BasicReference.of("pk2")
    }
    val proj = t.projections.create().apply { name = "p"; isSuperProjection = true }
    val projCol = proj.columns.create().apply { name = "id"; position = 1 }
    val view = schema.views.create().apply { name = "v"; isInheritPrivileges = true }
    val viewCol = view.columns.create().apply { name = "x"; defaultExpression = "1" }
    val routine = schema.routines.create().apply { name = "f"; routineType = VertRoutineType.AGGREGATE; language = "C++"; className = "F" }
    val arg = routine.arguments.create().apply { name = "a"; argumentDirection = ArgumentDirection.OUT; position = 2 }

    init {
      model.root.serverVersion = Version(12, 0)
      t.objectId = 42
    }
  }

  private fun export(e: BasicElement): Map<String, String> = sortedMapOf<String, String>().also { m -> e.exportProperties { k, v -> m[k] = v } }

  private fun dump(e: BasicElement): String = "${e.kind} ${export(e)}" + e.children.joinToString("") { "\n" + dump(it) }

  /** Makes the children of [from] under [to] and imports their exported properties. */
  private fun copy(from: BasicElement, to: BasicElement) {
    for (c in from.children) {
      val made = (to as BaseModel.BaseElement<*>).familyOf(c.kind)!!.create() as BasicElement
      made.importProperties(export(c)::get)
      copy(c, made)
    }
  }

  @Test
  fun modelJob() {
    val a = Tree()
    val b = VertImplModel.META.newModel()
    b.root.importProperties(export(a.model.root)::get)
    copy(a.model.root, b.root)
    assertEquals(dump(a.model.root), dump(b.root))
    assertEquals(mapOf("ObjectId" to "42", "Flex" to "true", "Name" to "t", "Temporary" to "true"), export(a.t))
    assertEquals(ArgumentDirection.OUT, b.root.databases.get("db")!!.schemas.get("s")!!.routines.get("f")!!.arguments.get("a")!!.argumentDirection)

    assertSame(a.seq, a.col.sequence)
    assertSame(a.t2, a.fk.refTable)
    assertSame(a.pk2, a.fk.refKey)
    assertSame(a.idx, a.pk.underlyingIndex)
    assertSame(a.user, a.schema.owner)
    a.schema.ownerRef = BasicReference.of("db", "r")
    assertSame(a.role, a.schema.owner)

    val index = (a.db as ModelIdIndex.Provider).index
    assertSame(a.t, index.get(42))

    a.seq.name = "seq2"
    assertEquals(BasicReference.of("s", "seq2"), a.col.sequenceRef)
    assertSame(a.seq, a.col.sequence)
  }

  @Test
  fun packedFlagsAreIndependent() {
    val r = Tree().routine
    r.isNameSurrogate = true
    r.routineType = VertRoutineType.PROCEDURE
    r.isNameQuoted = false
    assertEquals(VertRoutineType.PROCEDURE, r.routineType)
    assertTrue(r.isNameSurrogate)
    assertFalse(r.isOutdated || r.isNameQuoted || r.isNameScripted)
    r.isOutdated = true
    r.isNameSurrogate = false
    assertEquals(VertRoutineType.PROCEDURE, r.routineType)
    assertTrue(r.isOutdated)
    assertFalse(r.isNameSurrogate)
  }

  @Test
  fun referencesResolveOnlyToBoundKinds() {
    val tree = Tree()
    tree.schema.ownerRef = BasicReference.of("db", "s")
    assertNull(tree.schema.owner)
    tree.col.sequenceRef = BasicReference.of("s", "t2")
    assertNull(tree.col.sequence)
    tree.pk.underlyingIndexRef = BasicReference.of("pk")
    assertNull(tree.pk.underlyingIndex)
    tree.fk.refTableRef = BasicReference.of("s", "seq")
    assertNull(tree.fk.refTable)
    assertNull(tree.fk.refKey)
  }

  @Test
  fun idIndexFollowsObjectId() {
    val tree = Tree()
    val index = (tree.db as ModelIdIndex.Provider).index
    tree.t.objectId = 43
    assertNull(index.get(42))
    assertSame(tree.t, index.get(43))
    tree.col.sequenceRef = null
    tree.seq.objectId = 7
    assertSame(tree.seq, index.get(7))
  }

  @Test
  fun importResetsMissingKeysAndUnchangedValuesModifyNothing() {
    val tree = Tree()
    val count = (tree.model as BaseModel).modificationCount
    tree.t.isFlex = true
    tree.t.name = "t"
    tree.col.comment = null
    tree.schema.ownerRef = BasicReference.of("db", "u")
    assertEquals(count, (tree.model as BaseModel).modificationCount)

    tree.t.importProperties(mapOf("Name" to "t")::get)
    assertEquals(mapOf("Name" to "t"), export(tree.t))
    assertFalse(tree.t.isFlex)
    assertNull((tree.db as ModelIdIndex.Provider).index.get(42))
    tree.routine.importProperties(mapOf<String, String>()::get)
    assertEquals(VertRoutineType.FUNCTION, tree.routine.routineType)
    assertEquals(mapOf<String, String>(), export(tree.routine))
  }
}
