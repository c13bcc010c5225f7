/*
 * Serves as the single Vertica SQL dialect and supplies Vertica-specific settings on top of the
 * base dialect: token set, extra built-in types, allowed operators, join and alias rules,
 * identifier length, and the enter-key block completion. It also builds the name-resolution
 * patterns used to find unqualified objects. forcedContextPattern and getBaseImports both derive
 * the database from the connection config and look up the default namespace, falling back to the
 * public schema. forcedContextPattern then passes its result through applyImplicitImports, which
 * adds the system schemas. The constant sets sit in the LazyData holder and are created on its
 * first use.
 */
package com.intellij.sql.dialects.vertica;

import com.intellij.database.Dbms;
import com.intellij.database.model.DasNamespace;
import com.intellij.database.model.DasObject;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;
import com.intellij.database.model.RawConnectionConfig;
import com.intellij.database.psi.DbDataSource;
import com.intellij.database.util.SearchPath;
import com.intellij.database.util.TreePattern;
import com.intellij.database.util.TreePatternNode;
import com.intellij.database.util.TreePatternUtils;
import com.intellij.database.util.Version;
import com.intellij.openapi.util.Couple;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.dialects.SqlDialectImplUtilCore;
import com.intellij.sql.dialects.SqlImportUtil;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;
import com.intellij.sql.dialects.base.SqlLexer;
import com.intellij.sql.dialects.base.TokensHelper;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.dialects.vertica.refactoring.VertExtractFunctionHelper;
import com.intellij.sql.editor.SqlCloseBlockProcessor;
import com.intellij.sql.editor.SqlCloseBlockProcessorImpl;
import com.intellij.sql.editor.SubstitutionDescriptorImpl;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.psi.SqlMergeStatement;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.SqlUpdateStatement;
import com.intellij.sql.refactoring.extractFunction.SqlExtractFunctionHelper;
import com.intellij.util.ObjectUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VertDialect extends SqlLanguageDialectBase {
  /**
   * Shared instance; the constructor is private, so no other instance can be made.
   */
  public static final VertDialect INSTANCE = new VertDialect();

  private VertDialect() {
    super("Vertica");
  }

  @Override
  protected @NotNull TokensHelper createTokensHelper() {
    // The token types come from the VertTokens class.
    return createTokensHelper(VertTokens.class);
  }

  @Override
  protected void addTypes(Map<String, BuiltinFunction.Type> types) {
    // Calling super first keeps the base types; two more are then registered, geom under the name
    // geometry and uuid under uuid.
    super.addTypes(types);
    SqlFunctionsUtil.addSimpleType(types, "geom", "geometry", this);
    SqlFunctionsUtil.addSimpleType(types, "uuid", "uuid", this);
  }

  @Override
  public @NotNull Dbms getDbms() {
    return Dbms.VERTICA;
  }

  /**
   * Holder class: Java initialises it only when one of its fields is first read, so these sets are
   * built on demand.
   */
  static final class LazyData {
    /**
     * Schema used when no schema-kind default namespace is found.
     */
    static final ObjectName PUBLIC_NAME = ObjectName.quoted("public");

    /**
     * Whitelist consulted by isOperatorSupported; any token not listed here is reported as
     * unsupported.
     */
    static final Set<IElementType> ourSupportedOperators =
      Set.of(SqlTokens.SQL_QUESTION_MARK, SqlTokens.PG_OP_ABS, SqlTokens.SQL_OP_NOT2, SqlTokens.PG_OP_BITWISE_XOR,
             SqlTokens.SQL_OP_INVERT, SqlTokens.SQL_OP_CONCAT, SqlTokens.SQL_OP_NULLSAFE_EQ,
             SqlTokens.SQL_OP_LEFT_SHIFT, SqlTokens.SQL_OP_RIGHT_SHIFT, SqlTokens.SQL_OP_BITWISE_AND, SqlTokens.SQL_OP_BITWISE_OR,
             SqlTokens.SQL_OP_PLUS, SqlTokens.SQL_OP_MINUS, SqlTokens.SQL_OP_MUL, SqlTokens.SQL_OP_DIV, SqlTokens.SQL_OP_LT,
             SqlTokens.SQL_OP_GT, SqlTokens.SQL_OP_LE, SqlTokens.SQL_OP_GE, SqlTokens.SQL_OP_EQEQ,
             SqlTokens.SQL_OP_EQ, SqlTokens.SQL_OP_MODULO, SqlTokens.SQL_OP_BITWISE_XOR, SqlTokens.SQL_OP_NEQ, SqlTokens.SQL_OP_NEQ2);

    /**
     * Returned as is by getMajorChildKinds; Arrays.asList gives a fixed-size list, so callers
     * cannot add to it.
     */
    private static final Collection<ObjectKind> MAJOR_CHILD_KINDS = Arrays.asList(SqlDbElementType.KEY,
                                                                                  SqlDbElementType.INDEX, SqlDbElementType.PROJECTION);
  }

  @Override
  public boolean isOperatorSupported(@Nullable IElementType operator) {
    // The null check is needed: a Set.of set throws on contains(null) rather than returning false.
    return operator != null && LazyData.ourSupportedOperators.contains(operator);
  }

  @Override
  public @NotNull Set<String> getSystemVariables() {
    return Collections.emptySet();
  }

  @Override
  public @NotNull TreePattern forcedContextPattern(@Nullable DbDataSource dataSource, @Nullable SearchPath path) {
    // first is the schema name, second the database name, as built by getScAndDb.
    Couple<ObjectName> dnames = getScAndDb(dataSource);

    // The same schema group is used twice: once as the top-level groups and once nested under the
    // database node.
    TreePatternNode.Group[] groups =
      SqlImportUtil.optAr(TreePatternUtils.create(dnames.first, SqlDbElementType.SCHEMA));

    // Wrapping in applyImplicitImports makes the v_internal, v_catalog and v_monitor schemas
    // resolvable alongside the forced context.
    return applyImplicitImports(
      SqlImportUtil.getRealDsNames(dataSource), SqlDialectImplUtilCore.forcedContextExpandedToSchemas(dataSource, getDbms(), path,
                                                                                                     groups,
                                                                                                     SqlImportUtil.optAr(
                                                                                                       TreePatternUtils.create(
                                                                                                         dnames.second,
                                                                                                         SqlDbElementType.DATABASE,
                                                                                                         groups))));
  }

  @Override
  public boolean isValidRawToken(@NotNull IElementType t, @NotNull CharSequence text) {
    // The token type is ignored; validity depends only on the text, checked as raw COPY input.
    return SqlLexer.isValidRawCopyToken(text);
  }

  @Override
  public boolean supportsJoinUsing() {
    return true;
  }

  @Override
  public boolean supportsNaturalJoin() {
    return true;
  }

  @Override
  public boolean isTableAliasAllowedAt(@NotNull PsiElement element) {
    // Aliases are allowed wherever the base rule allows them, and also anywhere inside an UPDATE
    // or MERGE statement.
    return super.isTableAliasAllowedAt(element) ||
           PsiTreeUtil.getContextOfType(element, SqlUpdateStatement.class, SqlMergeStatement.class) != null;
  }

  @Override
  public @NotNull TreePattern getBaseImports(@Nullable DbDataSource dataSource, ObjectName @Nullable [] names) {
    // Comes from the config's database name, or the user name when the database name is null.
    ObjectName databaseName = getDbName(dataSource);

    DasNamespace defaultNamespace = getDefaultNamespace(dataSource, databaseName);
    // If the default namespace is itself a schema, the group entry is null. Otherwise, for example
    // when it is a database, a public schema group is added beneath it.
    if (defaultNamespace != null) {
      return SqlDialectImplUtilCore.createObjectPattern(names, defaultNamespace, new TreePatternNode.Group[]{
        defaultNamespace.getKind() == SqlDbElementType.SCHEMA
        ? null
        : TreePatternUtils.create(LazyData.PUBLIC_NAME, SqlDbElementType.SCHEMA)
      });
    }

    // With no default namespace, the pattern is data source, then database, then public schema;
    // the boolean passed says whether no data source was given.
    return new TreePattern(
      SqlImportUtil.createDataSources(names, SqlImportUtil.optAr(
        SqlImportUtil.createPositiveDatabase(dataSource == null, databaseName,
                                             TreePatternUtils.create(
                                               LazyData.PUBLIC_NAME,
                                               SqlDbElementType.SCHEMA)))));
  }

  @Override
  public @NotNull TreePattern applyImplicitImports(ObjectName @Nullable [] dataSourceNames, final @NotNull TreePattern pattern) {
    // The three system schemas are attached along the data source, database, schema path of the
    // given pattern.
    return SqlImportUtil.addObjectsByPath(pattern, dataSourceNames, Arrays.asList(
        ObjectName.quoted("v_internal"), ObjectName.quoted("v_catalog"), ObjectName.quoted("v_monitor")), false,
                                          SqlImportUtil.DATA_SOURCE, SqlDbElementType.DATABASE, SqlDbElementType.SCHEMA);
  }

  @Override
  public @NotNull Collection<ObjectKind> getMajorChildKinds() {
    return LazyData.MAJOR_CHILD_KINDS;
  }

  @Override
  public int getMaxIdentifierLength(@NotNull SqlIdentifier node, Version version) {
    // Fixed limit; the identifier and version are not consulted.
    return 128;
  }

  @Override
  public <T extends Collection<ObjectKind>> T getParentDbTypes(T types, ObjectKind type) {
    // A projection gets schema as an extra parent kind before the base class adds its own.
    if (type == SqlDbElementType.PROJECTION) {
      types.add(SqlDbElementType.SCHEMA);
    }

    return super.getParentDbTypes(types, type);
  }

  @Override
  public @Nullable SqlExtractFunctionHelper getExtractFunctionHelper() {
    return VertExtractFunctionHelper.INSTANCE;
  }

  @Override
  protected @Nullable SqlCloseBlockProcessor getEnterHandlerBlockProcessor() {
    // On Enter after BEGIN or inside a block statement, the processor inserts the closing text
    // end;. It checks the tail for END and a semicolon to decide whether the block is already
    // closed.
    return new SqlCloseBlockProcessorImpl(new SubstitutionDescriptorImpl(new IElementType[]{SqlTokens.SQL_BEGIN, SqlCompositeElementTypes.SQL_BLOCK_STATEMENT},
                                                                         "", "end;", 1,
                SubstitutionDescriptorImpl.TailCheck.tail(SqlTokens.SQL_END, SqlTokens.SQL_SEMICOLON).mask(true, false))
    );
  }

  @Override
  protected boolean supportsRowTypeSyntax() {
    return true;
  }

  private static @Nullable ObjectName getDbName(@Nullable DbDataSource dataSource) {
    RawConnectionConfig config = SqlImportUtil.getConnectionConfig(dataSource);
    // chooseNotNull prefers the first argument: a config with database sales gives sales, and a
    // config with no database but user u1 gives u1.
    return ObjectName.plain(ObjectUtils.chooseNotNull(SqlDialectImplUtilCore.getDatabaseName(config), SqlDialectImplUtilCore.getUserName(config)));
  }

  /**
   * Returns the schema name first and the database name second; the schema is never null because
   * it falls back to public.
   */
  private static Couple<ObjectName> getScAndDb(@Nullable DbDataSource dataSource) {
    ObjectName dbName = getDbName(dataSource);
    ObjectName scName = null;
    DasNamespace defaultNamespace = getDefaultNamespace(dataSource, dbName);
    if(defaultNamespace != null){
      // Only a schema-kind namespace supplies the schema name, quoted because it is the model's
      // exact name.
      if (defaultNamespace.getKind() == SqlDbElementType.SCHEMA) {
        scName = ObjectName.quoted(defaultNamespace.getName());
      }

      DasObject dasParent = defaultNamespace.getDasParent();
      // A database parent from the model replaces the name taken from the connection config.
      if(dasParent != null && dasParent.getKind() == SqlDbElementType.DATABASE){
        dbName = ObjectName.quoted(dasParent.getName());
      }
    }

    if (scName == null) {
      scName = LazyData.PUBLIC_NAME;
    }
    return Couple.of(scName, dbName);
  }
}
