/*
 * Builds one fixed Vertica model for the tests of this package, with fields that name each object
 * so tests can read and change them directly. Objects are created through their parents' families
 * in declaration order. References are set by name, so they are resolved by the model rather than
 * through the fields. init runs after every property is made, setting the server version and
 * giving table t object id 42.
 */
package com.intellij.database.dialects.vertica.model

import com.intellij.database.dialects.vertica.model.properties.VertRoutineType
import com.intellij.database.model.ArgumentDirection
import com.intellij.database.model.properties.BasicReference
import com.intellij.database.model.properties.PropertyConverter
import com.intellij.database.util.Version

/** A model as a host fills it: one database with a schema, a user and a role, and objects of each kind in the schema. */
class VertTree {
  val model = VertImplModel.META.newModel()
  val db = model.root.databases.create().apply { name = "db" }
  val user = db.users.create().apply { name = "u"; profile = "p"; isLocked = true }
  val role = db.roles.create().apply { name = "r" }
  /**
   * The owner reference names database db and user u, so schema.owner resolves to user.
   */
  val schema = db.schemas.create().apply { name = "s"; comment = "main"; isSystem = true; ownerRef = BasicReference.of("db", "u") }
  val seq = schema.sequences.create().apply { name = "seq"; cacheSize = 20; isCycled = true }
  val t2 = schema.tables.create().apply { name = "t2" }
  /**
   * t2 and its primary key pk2 serve as the targets of fk.
   */
  val pk2 = t2.keys.create().apply { name = "pk2"; isPrimary = true; setColNames(listOf("id")) }
  val t = schema.tables.create().apply { name = "t"; isFlex = true; isTemporary = true }
  val col = t.columns.create().apply {
    name = "id"; position = 1; isNotNull = true; storedType = PropertyConverter.importDasType("int", this)
    // Qualified by schema s, this resolves to seq above.
    sequenceRef = BasicReference.of("s", "seq")
  }
  val idx = t.indices.create().apply { name = "idx"; setColNames(listOf("id")); stemmer = "st" }
  /**
   * The underlying index is named without a qualifier and resolves to idx.
   */
  val pk = t.keys.create().apply { name = "pk"; isPrimary = true; setColNames(listOf("id")); underlyingIndexRef = BasicReference.of("idx") }
  val fk = t.foreignKeys.create().apply {
    name = "fk"; setColNames(listOf("id")); setRefColNames(listOf("id"))
    // The referenced table goes by schema and name, and the referenced key by its name alone.
    refTableRef = BasicReference.of("s", "t2"); refKeyRef = BasicReference.of("pk2")
  }
  val proj = t.projections.create().apply { name = "p"; isSuperProjection = true }
  val projCol = proj.columns.create().apply { name = "id"; position = 1 }
  val view = schema.views.create().apply { name = "v"; isInheritPrivileges = true }
  val viewCol = view.columns.create().apply { name = "x"; defaultExpression = "1" }
  val routine = schema.routines.create().apply { name = "f"; routineType = VertRoutineType.AGGREGATE; language = "C++"; className = "F" }
  val arg = routine.arguments.create().apply { name = "a"; argumentDirection = ArgumentDirection.OUT; position = 2 }

  /**
   * Declared after the properties, init runs once they are all made; tests look up t in the id
   * index by 42.
   */
  init {
    model.root.serverVersion = Version(12, 0)
    t.objectId = 42
  }
}
