/*
 * Checks the generated Vertica model: copying a tree through exported properties, resolving
 * references by name, packed boolean flags, the object id index, modification counting and resets
 * on import. export() and dump() turn an element and its subtree into comparable text. copy()
 * rebuilds a subtree in another model by creating each child through its parent's family and
 * importing the child's exported properties. Most tests start from a fresh VertTree, change one
 * property at a time, and then look at what the model resolves, indexes or counts.
 */
package com.intellij.database.dialects.vertica.model

import com.intellij.database.dialects.vertica.model.properties.VertRoutineType
import com.intellij.database.model.ArgumentDirection
import com.intellij.database.model.BaseModel
import com.intellij.database.model.ModelIdIndex
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.properties.BasicReference
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertImplModelTest {
  /**
   * The sorted map puts keys in name order, so dump output does not depend on the order of export.
   */
  private fun export(e: BasicElement): Map<String, String> = sortedMapOf<String, String>().also { m -> e.exportProperties { k, v -> m[k] = v } }

  /**
   * Each element gives its kind and properties, then each child's dump on a new line, depth first.
   */
  private fun dump(e: BasicElement): String = "${e.kind} ${export(e)}" + e.children.joinToString("") { "\n" + dump(it) }

  /** Makes the children of [from] under [to] and imports their exported properties. */
  private fun copy(from: BasicElement, to: BasicElement) {
    for (c in from.children) {
      // The !! fails the test when the parent has no family for the child's kind.
      val made = (to as BaseModel.BaseElement<*>).familyOf(c.kind)!!.create() as BasicElement
      // A property missing from the map reads as null, which import resets, as the last test
      // shows.
      made.importProperties(export(c)::get)
      // The child is filled before its own children are made.
      copy(c, made)
    }
  }

  @Test
  fun treeCopiesAndResolvesItsReferences() {
    val a = VertTree()
    val b = VertImplModel.META.newModel()
    // The root's own properties are imported before its children are copied.
    b.root.importProperties(export(a.model.root)::get)
    copy(a.model.root, b.root)
    assertEquals(dump(a.model.root), dump(b.root))
    // Only set properties are exported, under their capitalized names.
    assertEquals(mapOf("ObjectId" to "42", "Flex" to "true", "Name" to "t", "Temporary" to "true"), export(a.t))
    assertEquals(ArgumentDirection.OUT, b.root.databases.get("db")!!.schemas.get("s")!!.routines.get("f")!!.arguments.get("a")!!.argumentDirection)

    // Each reference in the tree resolves to the object of the bound kind with that name.
    assertSame(a.seq, a.col.sequence)
    assertSame(a.t2, a.fk.refTable)
    assertSame(a.pk2, a.fk.refKey)
    assertSame(a.idx, a.pk.underlyingIndex)
    assertSame(a.user, a.schema.owner)
    // Pointing the owner at r switches resolution from the user to the role.
    a.schema.ownerRef = BasicReference.of("db", "r")
    assertSame(a.role, a.schema.owner)

    val index = (a.db as ModelIdIndex.Provider).index
    // The database's id index finds the table by the objectId 42 set in VertTree's init.
    assertSame(a.t, index.get(42))

    // Renaming the sequence rewrites the column's reference to the new name, so it still resolves.
    a.seq.name = "seq2"
    assertEquals(BasicReference.of("s", "seq2"), a.col.sequenceRef)
    assertSame(a.seq, a.col.sequence)
  }

  @Test
  fun packedFlagsAreIndependent() {
    // Setting the flags and the routine type in turn must leave each of the others as it was.
    val r = VertTree().routine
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
    val tree = VertTree()
    // Each reference below names an existing object of another kind: a schema as owner, a table as
    // sequence, a key as index and a sequence as table; none of them resolves.
    tree.schema.ownerRef = BasicReference.of("db", "s")
    assertNull(tree.schema.owner)
    tree.col.sequenceRef = BasicReference.of("s", "t2")
    assertNull(tree.col.sequence)
    tree.pk.underlyingIndexRef = BasicReference.of("pk")
    assertNull(tree.pk.underlyingIndex)
    tree.fk.refTableRef = BasicReference.of("s", "seq")
    assertNull(tree.fk.refTable)
    // With no referenced table, the referenced key resolves to null as well.
    assertNull(tree.fk.refKey)
  }

  @Test
  fun idIndexFollowsObjectId() {
    val tree = VertTree()
    val index = (tree.db as ModelIdIndex.Provider).index
    // Changing objectId moves the table from key 42 to key 43.
    tree.t.objectId = 43
    assertNull(index.get(42))
    assertSame(tree.t, index.get(43))
    tree.col.sequenceRef = null
    // A sequence enters the same index under its own id.
    tree.seq.objectId = 7
    assertSame(tree.seq, index.get(7))
  }

  @Test
  fun importResetsMissingKeysAndUnchangedValuesModifyNothing() {
    val tree = VertTree()
    // modificationCount is read before the writes below, each of which sets a value the property
    // already has.
    val count = (tree.model as BaseModel).modificationCount
    tree.t.isFlex = true
    tree.t.name = "t"
    tree.col.comment = null
    tree.schema.ownerRef = BasicReference.of("db", "u")
    tree.idx.setColNames(listOf("id"))
    tree.pk.setColNames(listOf("id"))
    tree.fk.setRefColNames(listOf("id"))
    // Writes equal to the current value do not count as a modification.
    assertEquals(count, (tree.model as BaseModel).modificationCount)
    // a null list stands for no columns: on a new check it changes nothing beyond the creation
    val check = tree.t.checks.create() as VertImplModel.Check
    check.setColNames(null as List<String>?)
    // Creating the check counts as one modification, and the null list adds nothing.
    assertEquals(count + 1, (tree.model as BaseModel).modificationCount)
    (tree.idx as VertImplModel.Index).setColNames(null as List<String>?)
    (tree.pk as VertImplModel.Key).setColNames(null as List<String>?)
    // A null list reads back as an empty one, on both the index and the key.
    assertEquals(listOf<String>(), tree.idx.colNames + tree.pk.colNames)

    // Importing resets every property missing from the map: Flex goes false and ObjectId is
    // dropped, which also takes the table out of the id index.
    tree.t.importProperties(mapOf("Name" to "t")::get)
    assertEquals(mapOf("Name" to "t"), export(tree.t))
    assertFalse(tree.t.isFlex)
    assertNull((tree.db as ModelIdIndex.Provider).index.get(42))
    // An empty import resets the routine type to FUNCTION, which is then not exported.
    tree.routine.importProperties(mapOf<String, String>()::get)
    assertEquals(VertRoutineType.FUNCTION, tree.routine.routineType)
    assertEquals(mapOf<String, String>(), export(tree.routine))
  }
}
