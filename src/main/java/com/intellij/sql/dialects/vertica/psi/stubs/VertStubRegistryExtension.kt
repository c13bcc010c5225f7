/*
 * Registers the Vertica SQL stub element types with the stub registry. It registers a serializer
 * for the Vertica SQL file element, and a factory and serializer pair for CREATE PROJECTION
 * statements. It then registers twelve ALTER statement types through registerAlterStatementStub
 * and twelve CREATE statement types through registerDefinitionStub. There is no CREATE_PROJECTION
 * entry among the definitions, because projection creation is registered through the table stub
 * classes instead.
 */
package com.intellij.sql.dialects.vertica.psi.stubs

import com.intellij.psi.stubs.StubRegistry
import com.intellij.psi.stubs.StubRegistryExtension
import com.intellij.sql.dialects.base.psi.stubs.registerAlterStatementStub
import com.intellij.sql.dialects.base.psi.stubs.registerDefinitionStub
import com.intellij.sql.dialects.vertica.VertElementTypes
import com.intellij.sql.dialects.vertica.VertParserDefinition
import com.intellij.sql.psi.stubs.factories.SqlTableStubElementFactory
import com.intellij.sql.psi.stubs.serializers.SqlFileStubSerializer
import com.intellij.sql.psi.stubs.serializers.SqlTableStubSerializer

class VertStubRegistryExtension : StubRegistryExtension {
  override fun register(registry: StubRegistry) {
    // The file serializer is constructed with the same file element type it is registered under.
    registry.registerStubSerializer(VertParserDefinition.VERT_SQL_FILE, SqlFileStubSerializer(VertParserDefinition.VERT_SQL_FILE))
    // Projection creation uses the generic SQL table stub factory and serializer rather than
    // registerDefinitionStub. Both are constructed with the projection element type, so the
    // factory and the serializer registered for that type agree on it.
    registry.registerStubFactory(VertElementTypes.Stubs.VERT_CREATE_PROJECTION_STATEMENT, SqlTableStubElementFactory(VertElementTypes.Stubs.VERT_CREATE_PROJECTION_STATEMENT))
    registry.registerStubSerializer(VertElementTypes.Stubs.VERT_CREATE_PROJECTION_STATEMENT,
                                    SqlTableStubSerializer(VertElementTypes.Stubs.VERT_CREATE_PROJECTION_STATEMENT))

    // Each ALTER element type gets one registerAlterStatementStub call. ALTER_PROJECTION is
    // included here even though CREATE PROJECTION is handled above.
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_AUTH_METHOD_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_FAULT_GROUP_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_NODE_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_LIBRARY_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_MODEL_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_NETWORK_INTERFACE_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_NOTIFIER_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_POOL_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_POLICY_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_PROJECTION_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_SUBNET_STATEMENT)
    registry.registerAlterStatementStub(VertElementTypes.Stubs.VERT_ALTER_QUERY_STATEMENT)

    // Each CREATE element type gets one registerDefinitionStub call, including CREATE_SAVEPOINT,
    // which has no matching ALTER entry.
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_AUTH_METHOD_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_FAULT_GROUP_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_NODE_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_LIBRARY_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_MODEL_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_NETWORK_INTERFACE_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_NOTIFIER_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_POOL_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_POLICY_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_SUBNET_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_QUERY_STATEMENT)
    registry.registerDefinitionStub(VertElementTypes.Stubs.VERT_CREATE_SAVEPOINT_STATEMENT)
  }
}
