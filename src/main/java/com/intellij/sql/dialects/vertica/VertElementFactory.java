/*
 * Maps Vertica composite element types to the PSI classes that implement them, and offers static
 * helpers to create or find Vertica element and token types by name. The mapping lives in a single
 * Info built once in the LazyData holder and returned by getStaticInfo. It starts from the default
 * registrations, then maps most Vertica CREATE and ALTER statements to the generic create and
 * alter implementations. CREATE PROJECTION gets its own class.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.base.SqlElementFactory;
import com.intellij.sql.dialects.vertica.psi.VertCreateProjectionStatement;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlTokenType;
import com.intellij.sql.psi.impl.SqlAlterStatementImpl;
import com.intellij.sql.psi.impl.SqlCreateStatementImpl;
import com.intellij.sql.psi.impl.SqlDefinitionImpl;
import com.intellij.sql.psi.impl.SqlInjectableRawInput;
import com.intellij.sql.util.SqlTokenRegistry;

public class VertElementFactory extends SqlElementFactory implements VertElementTypes.All {
  static {
    // Runs once when the class is initialised, before getStaticInfo or any helper is used, so the
    // registry sets up the type interfaces this class implements in a fixed order.
    SqlTokenRegistry.ensureInterfacesAreInitializedInOrder(VertElementFactory.class);
  }

  @Override
  protected Info getStaticInfo() {
    // The Info is built once, on first access to the holder, and shared by every factory instance.
    return LazyData.ourMap;
  }

  static IElementType composite(String name) {
    // Creates or gets a composite type under the VERT_ prefix, the same prefix findComposite uses.
    return SqlElementFactory.getCompositeType(name, "VERT_");
  }

  static SqlTokenType token(String name) {
    // Token lookup uses the name as given, with no VERT_ prefix, unlike the composite helpers.
    return SqlTokenRegistry.getType(name);
  }

  static IElementType findComposite(String name) {
    // Lookup only: findComposite("MATCH_PATTERN_DEFINITION") searches for
    // VERT_MATCH_PATTERN_DEFINITION.
    return SqlTokenRegistry.findCompositeType("VERT_" + name);
  }

  private static final class LazyData {
    static final Info ourMap = new Info();

    static {
      // The defaults go in first; the Vertica-specific entries below are registered after them.
      getDefaultRegistrations(ourMap);

      // CREATE statements with no dedicated PSI class share the generic create-statement
      // implementation.
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_AUTH_METHOD_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_FAULT_GROUP_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_LIBRARY_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_NODE_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_MODEL_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_NETWORK_INTERFACE_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_NOTIFIER_STATEMENT, SqlCreateStatementImpl.class);
      // Projection is the only CREATE type here with its own implementation class.
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_PROJECTION_STATEMENT, VertCreateProjectionStatement.class);
      // Profile statements use the shared SQL element types, not Vertica ones, but are still
      // mapped here.
      registerImplementation(ourMap, SqlCompositeElementTypes.SQL_CREATE_PROFILE_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_POOL_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_POLICY_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_SUBNET_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_QUERY_STATEMENT, SqlCreateStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_CREATE_SAVEPOINT_STATEMENT, SqlCreateStatementImpl.class);

      // Every ALTER statement, projection included, uses the generic alter-statement
      // implementation.
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_AUTH_METHOD_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_FAULT_GROUP_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_NODE_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_LIBRARY_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_MODEL_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_NETWORK_INTERFACE_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_NOTIFIER_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_PROJECTION_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, SqlCompositeElementTypes.SQL_ALTER_PROFILE_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_POOL_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_POLICY_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_SUBNET_STATEMENT, SqlAlterStatementImpl.class);
      registerImplementation(ourMap, VertElementTypes.Stubs.VERT_ALTER_QUERY_STATEMENT, SqlAlterStatementImpl.class);

      // The match pattern definition is treated as a plain generic definition.
      registerImplementation(ourMap, VertElementTypes.Misc.VERT_MATCH_PATTERN_DEFINITION, SqlDefinitionImpl.class);

      // Raw input, such as the text checked by the dialect's raw-token rule, is mapped to the
      // injectable raw-input class.
      registerImplementation(ourMap, SqlCompositeElementTypes.SQL_INJECTABLE_RAW_INPUT, SqlInjectableRawInput.class);
    }
  }
}
