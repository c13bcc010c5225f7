// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base.psi.stubs

import com.intellij.psi.stubs.StubRegistry
import com.intellij.sql.psi.stubs.elementTypes.SqlAlterStatementStubElementType
import com.intellij.sql.psi.stubs.elementTypes.SqlDefinitionStubElementType

/** An ALTER statement type serializes its own stubs. */
fun StubRegistry.registerAlterStatementStub(type: SqlAlterStatementStubElementType) = registerStubSerializer(type, type)

/** A definition type serializes its own stubs. */
fun StubRegistry.registerDefinitionStub(type: SqlDefinitionStubElementType) = registerStubSerializer(type, type)
