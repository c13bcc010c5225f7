/*
 * Checks that the Vertica parser reads its DDL statements into the expected PSI, and that their
 * stub element types register. statements() keeps the top-level children of a parsed script that
 * have children of their own. name() takes the first reference inside one of them, so each
 * statement can be matched to its element type and the name of its object. The large script test
 * compares every statement, in order, with an expected type and name, and checks the PSI class and
 * name type each element type declares. It then looks through the registry built by
 * VertStubRegistryExtension. Smaller tests cover projections stubbed like tables, savepoints,
 * MATCH patterns and error recovery.
 */
package com.intellij.sql.dialects.vertica

import com.intellij.database.model.ObjectKind
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.DebugUtil
import com.intellij.psi.stubs.StubRegistry
import com.intellij.sql.dialects.vertica.VertElementTypes.Stubs.*
import com.intellij.sql.dialects.vertica.psi.VertCreateProjectionStatement
import com.intellij.sql.dialects.vertica.psi.stubs.VertStubRegistryExtension
import com.intellij.sql.psi.SqlCompositeElementTypes.*
import com.intellij.sql.psi.SqlNamedElementType
import com.intellij.sql.psi.SqlReferenceElementType
import com.intellij.sql.psi.SqlRoutineDefinition
import com.intellij.sql.psi.impl.SqlAlterStatementImpl
import com.intellij.sql.psi.impl.SqlCreateStatementImpl
import com.intellij.sql.psi.impl.SqlDefinitionImpl
import com.intellij.sql.psi.stubs.elementTypes.SqlAlterStatementStubElementType
import com.intellij.sql.psi.stubs.elementTypes.SqlDefinitionStubElementType
import com.intellij.sql.psi.stubs.elementTypes.SqlTableElementType
import com.intellij.sql.psi.stubs.factories.SqlTableStubElementFactory
import com.intellij.sql.psi.stubs.serializers.SqlFileStubSerializer
import com.intellij.sql.psi.stubs.serializers.SqlTableStubSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VertDdlTest {
  /**
   * A new registry for each call, filled only by the Vertica extension.
   */
  private fun registry() = StubRegistry().also { VertStubRegistryExtension().register(it) }

  /**
   * Tokens between statements, such as whitespace and semicolons, have no children and are
   * dropped.
   */
  private fun statements(text: String) = parse(text).children.filter { it.children.isNotEmpty() }

  /** The first reference of a statement: the name of the object it creates or alters. */
  private fun PsiElement.name() = children.first { it.node.elementType is SqlReferenceElementType }

  @Test
  fun ddlScriptParsesAndItsStubsRegister() {
    // One statement of each DDL kind, in the order of the expected list below.
    val script = """
      create authentication v_ldap method 'ldap' host '127.0.0.0/24'; alter authentication v_ldap priority 5;
      create fault group fg; alter fault group fg add node n1; alter node n1 is ephemeral;
      create or replace library lib as '/lib.so'; alter library lib as '/lib2.so'; alter model m rename to m2;
      create network interface ni on n1 with '127.0.0.2'; alter network interface ni rename to ni2;
      create notifier kn action 'kafka://h:9092' max message buffered memory '10M'; alter notifier kn disable;
      create projection p as select a from t unsegmented all nodes; alter projection p rename to p2;
      create profile pf limit password_life_time 90; alter profile pf limit password_min_length 8;
      create resource pool rp memorysize '1G'; alter resource pool rp priority 10;
      create access policy on t for rows where a > 1 enable; alter access policy on t for rows disable;
      create subnet sn with '127.0.0.0'; alter subnet sn rename to sn2;
      create directed query optimizer dq comment 'c' select a from t; activate directed query dq; deactivate directed query dq;
      savepoint sp;
      create table tb (a int); create view v as select 1; create sequence sq increment by -1;
      create function f(x int) return int as begin return x; end; create procedure pr() as $$ begin end $$;
      """
    val file = parse(script)
    // The PSI dump is the failure message, so a parse error shows where it is.
    assertFalse(DebugUtil.psiToString(file).contains("ERROR_ELEMENT"), DebugUtil.psiToString(file))
    // Activating and deactivating a directed query both parse as VERT_ALTER_QUERY_STATEMENT, an
    // access policy takes the name of its table t, and profile statements use the generic SQL
    // types.
    val expected = listOf(VERT_CREATE_AUTH_METHOD_STATEMENT to "v_ldap", VERT_ALTER_AUTH_METHOD_STATEMENT to "v_ldap",
                          VERT_CREATE_FAULT_GROUP_STATEMENT to "fg", VERT_ALTER_FAULT_GROUP_STATEMENT to "fg", VERT_ALTER_NODE_STATEMENT to "n1",
                          VERT_CREATE_LIBRARY_STATEMENT to "lib", VERT_ALTER_LIBRARY_STATEMENT to "lib", VERT_ALTER_MODEL_STATEMENT to "m",
                          VERT_CREATE_NETWORK_INTERFACE_STATEMENT to "ni", VERT_ALTER_NETWORK_INTERFACE_STATEMENT to "ni",
                          VERT_CREATE_NOTIFIER_STATEMENT to "kn", VERT_ALTER_NOTIFIER_STATEMENT to "kn",
                          VERT_CREATE_PROJECTION_STATEMENT to "p", VERT_ALTER_PROJECTION_STATEMENT to "p",
                          SQL_CREATE_PROFILE_STATEMENT to "pf", SQL_ALTER_PROFILE_STATEMENT to "pf",
                          VERT_CREATE_POOL_STATEMENT to "rp", VERT_ALTER_POOL_STATEMENT to "rp",
                          VERT_CREATE_POLICY_STATEMENT to "t", VERT_ALTER_POLICY_STATEMENT to "t",
                          VERT_CREATE_SUBNET_STATEMENT to "sn", VERT_ALTER_SUBNET_STATEMENT to "sn",
                          VERT_CREATE_QUERY_STATEMENT to "dq", VERT_ALTER_QUERY_STATEMENT to "dq", VERT_ALTER_QUERY_STATEMENT to "dq",
                          VERT_CREATE_SAVEPOINT_STATEMENT to "sp", SQL_CREATE_TABLE_STATEMENT to "tb", SQL_CREATE_VIEW_STATEMENT to "v",
                          SQL_CREATE_SEQUENCE_STATEMENT to "sq", SQL_CREATE_FUNCTION_STATEMENT to "f", SQL_CREATE_PROCEDURE_STATEMENT to "pr")
    val found = statements(script)
    assertEquals(expected, found.map { it.node.elementType to it.name().text })
    for (statement in found) {
      val type = statement.node.elementType
      // The first reference must have the name type that its statement's element type declares;
      // the cast fails for a type that is not named.
      assertSame((type as SqlNamedElementType).nameType, statement.name().node.elementType, type.toString())
      // Projections and routines have their own PSI classes, alters share one, and every other
      // statement here is a plain create statement.
      val psi = when {
        type == VERT_CREATE_PROJECTION_STATEMENT -> VertCreateProjectionStatement::class.java
        type == SQL_CREATE_FUNCTION_STATEMENT || type == SQL_CREATE_PROCEDURE_STATEMENT -> SqlRoutineDefinition::class.java
        type is SqlAlterStatementStubElementType -> SqlAlterStatementImpl::class.java
        else -> SqlCreateStatementImpl::class.java
      }
      assertInstanceOf(psi, statement, type.toString())
    }

    val registry = registry()
    assertInstanceOf(SqlFileStubSerializer::class.java, registry.serializers[VertParserDefinition.VERT_SQL_FILE])
    assertInstanceOf(SqlTableStubSerializer::class.java, registry.serializers[VERT_CREATE_PROJECTION_STATEMENT])
    assertInstanceOf(SqlTableStubElementFactory::class.java, registry.factories[VERT_CREATE_PROJECTION_STATEMENT])
    // Reads every static field of VertElementTypes.Stubs by reflection and keeps the alter and
    // definition stub types.
    val listed = VertElementTypes.Stubs::class.java.declaredFields.map { it.get(null) }
      .filter { it is SqlAlterStatementStubElementType || it is SqlDefinitionStubElementType }
    // There are twenty-four such types, and each must have a serializer in the registry.
    assertEquals(24, listed.size)
    assertTrue(registry.serializers.keys.containsAll(listed))
  }

  @Test
  fun projectionIsStubbedLikeATable() {
    // The schema prefix s. is not part of the projection's name.
    val projection = statements("create projection s.p (a encoding rle) as select a from t order by a segmented by hash(a) all nodes ksafe 1")
      .single() as VertCreateProjectionStatement
    assertEquals("p" to ObjectKind.PROJECTION, projection.name to projection.kind)
    // Only the SEGMENTED BY clause, up to ALL NODES, forms the segmentation clause; ORDER BY and
    // KSAFE stay outside it.
    assertEquals(listOf("segmented by hash(a) all nodes"), projection.find(VertTypes.VERT_SEGMENTATION_CLAUSE).map { it.text })
    val type = projection.node.elementType as SqlTableElementType
    // Its name type counts as table-like.
    assertTrue(type.nameType.tableLike)
    val registry = registry()
    // The serializer and the factory both hold this same element type, so projections go through
    // the table stub code.
    assertSame(type, (registry.serializers[type] as SqlTableStubSerializer).type)
    assertSame(type, (registry.factories[type] as SqlTableStubElementFactory).type)
  }

  @Test
  fun savepointDefinesASavepointAndStaysAName() {
    val savepoint = statements("savepoint sp").single()
    assertSame(VERT_CREATE_SAVEPOINT_STATEMENT, savepoint.node.elementType)
    // Its name parses as a savepoint reference.
    assertSame(SQL_SAVEPOINT_REFERENCE, savepoint.name().node.elementType)
    // the words of Vertica's statements that it doesn't reserve are still names elsewhere
    assertEquals(listOf("savepoint", "node"), parse("select savepoint, node from t").find(SQL_COLUMN_REFERENCE).map { it.text })
  }

  @Test
  fun matchPatternDefinesItsNameOverEvents() {
    val file = parse("select event_name() from c match (partition by u order by ts define e1 as a > 1, e2 as a < 1 " +
                     "pattern p as (e1 (e2 | e1)*) rows match all events)")
    // The pattern definition is a plain SqlDefinitionImpl whose first child is its name p.
    val pattern = file.find(VertElementTypes.Misc.VERT_MATCH_PATTERN_DEFINITION).single()
    assertInstanceOf(SqlDefinitionImpl::class.java, pattern)
    assertSame(SQL_REFERENCE, pattern.children.first().node.elementType)
    assertEquals("p", pattern.children.first().text)
    // Event references come from the define list and then the pattern, in text order: e1 and e2,
    // then e1, e2 and e1.
    assertEquals(listOf("e1", "e2", "e1", "e2", "e1"), file.find(VertElementTypes.Extra.VERT_MATCH_EVENT_REFERENCE).map { it.text })
    assertFalse(DebugUtil.psiToString(file).contains("ERROR_ELEMENT"))
  }

  @Test
  fun unknownDdlIsAnError() {
    // The unknown statement becomes one error element, and parsing picks up again at the SELECT
    // that follows.
    assertEquals(listOf("ERROR_ELEMENT", "SQL_SELECT_STATEMENT"), statements("create widget w; select 1").map { it.node.elementType.toString() })
  }
}
