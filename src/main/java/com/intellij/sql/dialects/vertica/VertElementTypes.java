/*
 * Declares the Vertica dialect's own object kinds and the parser element types built on them,
 * grouped into nested interfaces whose constants are implicitly static and are created when each
 * interface is initialized. Kinds supplies new ObjectKind values. Extra turns each kind, plus the
 * shared projection, pool and policy kinds, into a reference element type. Stubs builds ALTER and
 * CREATE statement types that each wrap the reference naming their target. Because Stubs'
 * initializers read Extra's non-constant fields, Extra is initialized first, so every reference
 * exists before the statement types that use it. Misc holds two standalone types, and All merges
 * every group into one interface.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.database.model.ObjectKind;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlLightDefinitionElementType;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.stubs.elementTypes.SqlAlterStatementStubElementType;
import com.intellij.sql.psi.stubs.elementTypes.SqlDefinitionExStubElementType;
import com.intellij.sql.psi.stubs.elementTypes.SqlDefinitionStubElementType;
import com.intellij.sql.psi.stubs.elementTypes.SqlTableElementType;
import com.intellij.sql.util.SqlTokenRegistry;

public interface VertElementTypes {
  /**
   * Each kind is a fresh ObjectKind named by its upper-case string; the reference types in Extra
   * are built from these and from a few shared kinds.
   */
  public interface Kinds {
    ObjectKind AUTH_METHOD = new ObjectKind("AUTH_METHOD");
    ObjectKind FAULT_GROUP = new ObjectKind("FAULT_GROUP");
    ObjectKind NODE = new ObjectKind("NODE");
    ObjectKind MODEL = new ObjectKind("MODEL");
    ObjectKind NETWORK_INTERFACE = new ObjectKind("NETWORK_INTERFACE");
    ObjectKind NOTIFIER = new ObjectKind("NOTIFIER");
    ObjectKind SUBNET = new ObjectKind("SUBNET");
    ObjectKind MATCH_EVENT = new ObjectKind("MATCH_EVENT");
    ObjectKind QUERY = new ObjectKind("QUERY");
  }

  /**
   * Every reference type comes from getCompositeRefType with a unique name and an object kind; the
   * boolean argument is false for all of them except the projection reference.
   */
  interface Extra extends Kinds {
    SqlReferenceElementType VERT_AUTH_METHOD_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_AUTH_METHOD_REFERENCE", AUTH_METHOD, false);
    SqlReferenceElementType VERT_FAULT_GROUP_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_FAULT_GROUP_REFERENCE", FAULT_GROUP, false);
    SqlReferenceElementType VERT_NODE_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_NODE_REFERENCE", NODE, false);
    SqlReferenceElementType VERT_MODEL_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_MODEL_REFERENCE", MODEL, false);

    SqlReferenceElementType VERT_NETWORK_INTERFACE_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_NETWORK_INTERFACE_REFERENCE",
                                                                                                     NETWORK_INTERFACE, false);
    SqlReferenceElementType VERT_NOTIFIER_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_NOTIFIER_REFERENCE", NOTIFIER, false);
    /**
     * The true flag makes projection references table-like, as table references are.
     */
    SqlReferenceElementType VERT_PROJECTION_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_PROJECTION_REFERENCE",
                                                                                                     ObjectKind.PROJECTION, true);
    /**
     * Pool references use the shared SqlDbElementType.POOL kind instead of a local one, so Kinds
     * has no pool entry.
     */
    SqlReferenceElementType VERT_POOL_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_POOL_REFERENCE", SqlDbElementType.POOL, false);
    SqlReferenceElementType VERT_SUBNET_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_SUBNET_REFERENCE", SUBNET, false);
    /**
     * Match events and nodes-like kinds such as this one have only a reference type here; match
     * events get no ALTER or CREATE statement type in Stubs.
     */
    SqlReferenceElementType VERT_MATCH_EVENT_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_MATCH_EVENT_REFERENCE", MATCH_EVENT, false);
    SqlReferenceElementType VERT_QUERY_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_QUERY_REFERENCE", QUERY, false);

    // Policy
    SqlReferenceElementType VERT_POLICY_REFERENCE = SqlCompositeElementTypes.getCompositeRefType("VERT_POLICY_REFERENCE",
                                                                                               SqlDbElementType.POLICY, false);
  }

  /**
   * ALTER types are registered through SqlTokenRegistry.getCompositeType with a factory bound to
   * the target reference, and the returned type is cast to the alter stub class; CREATE types come
   * from getDefinitionType, with projection as the one exception.
   */
  interface Stubs extends Extra {

    SqlAlterStatementStubElementType VERT_ALTER_AUTH_METHOD_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_AUTH_METHOD_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_AUTH_METHOD_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_FAULT_GROUP_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_FAULT_GROUP_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_FAULT_GROUP_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_NODE_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_NODE_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_NODE_REFERENCE));
    /**
     * Library statements reuse the shared SQL_LIBRARY_REFERENCE, which is why Kinds declares no
     * library kind.
     */
    SqlAlterStatementStubElementType VERT_ALTER_LIBRARY_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_LIBRARY_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(
                                                                         SqlCompositeElementTypes.SQL_LIBRARY_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_MODEL_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_MODEL_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_MODEL_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_NETWORK_INTERFACE_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_NETWORK_INTERFACE_STATEMENT",
                                                                       SqlAlterStatementStubElementType.
                                                                         factory(VERT_NETWORK_INTERFACE_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_NOTIFIER_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_NOTIFIER_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_NOTIFIER_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_POOL_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_POOL_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_POOL_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_POLICY_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_POLICY_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_POLICY_REFERENCE));
    /**
     * Projection ALTER is wired to the table-like projection reference, so it names its target the
     * same way the CREATE form does.
     */
    SqlAlterStatementStubElementType VERT_ALTER_PROJECTION_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_PROJECTION_STATEMENT",
                                                                       SqlAlterStatementStubElementType.
                                                                         factory(VERT_PROJECTION_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_SUBNET_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_SUBNET_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_SUBNET_REFERENCE));
    SqlAlterStatementStubElementType VERT_ALTER_QUERY_STATEMENT =
      (SqlAlterStatementStubElementType)SqlTokenRegistry.getCompositeType("VERT_ALTER_QUERY_STATEMENT",
                                                                       SqlAlterStatementStubElementType.factory(VERT_QUERY_REFERENCE));

    /**
     * Each CREATE type below pairs a statement name with the reference to the object it defines,
     * mirroring the ALTER list above.
     */
    SqlDefinitionStubElementType VERT_CREATE_AUTH_METHOD_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_AUTH_METHOD_STATEMENT", VERT_AUTH_METHOD_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_FAULT_GROUP_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_FAULT_GROUP_STATEMENT", VERT_FAULT_GROUP_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_NODE_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_NODE_STATEMENT", VERT_NODE_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_LIBRARY_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_LIBRARY_STATEMENT", SqlCompositeElementTypes.SQL_LIBRARY_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_MODEL_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_MODEL_STATEMENT", VERT_MODEL_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_NETWORK_INTERFACE_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_NETWORK_INTERFACE_STATEMENT", VERT_NETWORK_INTERFACE_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_NOTIFIER_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_NOTIFIER_STATEMENT", VERT_NOTIFIER_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_POOL_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_POOL_STATEMENT", VERT_POOL_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_POLICY_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_POLICY_STATEMENT", VERT_POLICY_REFERENCE);

    /**
     * Projection creation is registered as a table element type through
     * SqlTableElementType.factory rather than getDefinitionType, matching the table-like
     * projection reference.
     */
    SqlTableElementType VERT_CREATE_PROJECTION_STATEMENT =
      (SqlTableElementType)SqlTokenRegistry.getCompositeType("VERT_CREATE_PROJECTION_STATEMENT",
                                                         SqlTableElementType.factory(VERT_PROJECTION_REFERENCE));

    SqlDefinitionStubElementType VERT_CREATE_SUBNET_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_SUBNET_STATEMENT", VERT_SUBNET_REFERENCE);

    SqlDefinitionStubElementType VERT_CREATE_QUERY_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_QUERY_STATEMENT", VERT_QUERY_REFERENCE);

    /**
     * Savepoints use the shared SQL_SAVEPOINT_REFERENCE and, unlike the other objects here, have
     * no ALTER counterpart.
     */
    SqlDefinitionStubElementType VERT_CREATE_SAVEPOINT_STATEMENT =
      SqlDefinitionExStubElementType.getDefinitionType("VERT_CREATE_SAVEPOINT_STATEMENT", SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
  }

  /**
   * Types that define no stored object: the meta-command node is built with the external factory,
   * and the match pattern definition is a light definition over the generic SQL_REFERENCE.
   */
  interface Misc {
    /**
     * VertParser wraps both backslash meta commands and raw COPY input blocks in this one node
     * type.
     */
    SqlCompositeElementType VERT_PSQL_META_COMMAND =
      (SqlCompositeElementType)SqlTokenRegistry.getCompositeType("VERT_PSQL_META_COMMAND", SqlCompositeElementType.External.FACTORY);
    SqlCompositeElementType VERT_MATCH_PATTERN_DEFINITION =
      (SqlCompositeElementType)SqlTokenRegistry.getCompositeType("VERT_MATCH_PATTERN_DEFINITION",
                                                                 SqlLightDefinitionElementType.factory(SqlCompositeElementTypes.SQL_REFERENCE));
  }

  /**
   * Misc is not reachable through Stubs or Extra, so code that needs every constant has to go
   * through All.
   */
  interface All extends Misc, Stubs, Extra {
  }

}
