// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.database.Dbms;
import com.intellij.database.model.DasNamespace;
import com.intellij.database.model.ObjectKind;
import com.intellij.database.model.ObjectName;
import com.intellij.database.psi.DbDataSource;
import com.intellij.database.util.SearchPath;
import com.intellij.database.util.TreePattern;
import com.intellij.database.util.Version;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.editor.SqlCloseBlockProcessor;
import com.intellij.sql.psi.SqlFromClause;
import com.intellij.sql.psi.SqlIdentifier;
import com.intellij.sql.refactoring.extractFunction.SqlExtractFunctionHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A SQL dialect: its vocabulary, types, rules and name-resolution scopes. */
public abstract class SqlLanguageDialectBase {
  private final String myName;
  private TokensHelper myTokensHelper;
  private Map<String, BuiltinFunction.Type> myTypes;

  protected SqlLanguageDialectBase(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }

  public synchronized TokensHelper getTokensHelper() {
    if (myTokensHelper == null) myTokensHelper = createTokensHelper();
    return myTokensHelper;
  }

  protected abstract @NotNull TokensHelper createTokensHelper();

  protected TokensHelper createTokensHelper(Class<?> tokenHolder) {
    return new TokensHelper(tokenHolder);
  }

  /** The dialect's type names, filled through addTypes on first use. */
  public synchronized Map<String, BuiltinFunction.Type> getTypes() {
    if (myTypes == null) addTypes(myTypes = new LinkedHashMap<>());
    return myTypes;
  }

  protected void addTypes(Map<String, BuiltinFunction.Type> types) {
  }

  /** The namespace the data source's session is in, if known. */
  public static @Nullable DasNamespace getDefaultNamespace(@Nullable DbDataSource dataSource, @Nullable ObjectName databaseName) {
    return dataSource == null ? null : dataSource.getCurrentNamespace();
  }

  /** A table alias is allowed inside a FROM clause. */
  public boolean isTableAliasAllowedAt(@NotNull PsiElement element) {
    return PsiTreeUtil.getContextOfType(element, SqlFromClause.class) != null;
  }

  /** Adds the kinds an object of the kind may sit under. */
  public <T extends Collection<ObjectKind>> T getParentDbTypes(T types, ObjectKind type) {
    if (type == ObjectKind.SCHEMA) types.add(ObjectKind.DATABASE);
    else if (type == ObjectKind.TABLE) types.add(ObjectKind.SCHEMA);
    else if (type == ObjectKind.KEY || type == ObjectKind.INDEX || type == ObjectKind.PROJECTION) types.add(ObjectKind.TABLE);
    return types;
  }

  public abstract @NotNull Dbms getDbms();

  public abstract boolean isOperatorSupported(@Nullable IElementType operator);

  public abstract @NotNull Set<String> getSystemVariables();

  public abstract @NotNull TreePattern forcedContextPattern(@Nullable DbDataSource dataSource, @Nullable SearchPath path);

  public abstract boolean isValidRawToken(@NotNull IElementType type, @NotNull CharSequence text);

  public abstract boolean supportsJoinUsing();

  public abstract boolean supportsNaturalJoin();

  public abstract @NotNull TreePattern getBaseImports(@Nullable DbDataSource dataSource, ObjectName @Nullable [] names);

  public abstract @NotNull TreePattern applyImplicitImports(ObjectName @Nullable [] dataSourceNames, @NotNull TreePattern pattern);

  public abstract @NotNull Collection<ObjectKind> getMajorChildKinds();

  public abstract int getMaxIdentifierLength(@NotNull SqlIdentifier identifier, Version version);

  public abstract @Nullable SqlExtractFunctionHelper getExtractFunctionHelper();

  protected abstract @Nullable SqlCloseBlockProcessor getEnterHandlerBlockProcessor();

  protected abstract boolean supportsRowTypeSyntax();
}
