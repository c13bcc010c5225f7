// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.impl.SqlBlockStatementImpl;
import com.intellij.sql.psi.impl.SqlCompositeElementImpl;
import com.intellij.sql.psi.impl.SqlCreateStatementImpl;
import com.intellij.sql.psi.impl.SqlFromClauseImpl;
import com.intellij.sql.psi.impl.SqlIdentifierImpl;
import com.intellij.sql.psi.impl.SqlMergeStatementImpl;
import com.intellij.sql.psi.impl.SqlRoutineDefinitionImpl;
import com.intellij.sql.psi.impl.SqlUpdateStatementImpl;
import com.intellij.sql.util.SqlTokenRegistry;

import java.util.HashMap;
import java.util.Map;

/** Makes the element of a dialect's node: the class registered for its type, else a plain one. */
public abstract class SqlElementFactory {
  /** The classes registered per node type. */
  public static class Info {
    final Map<IElementType, Class<? extends CompositePsiElement>> myClasses = new HashMap<>();

    public Info() {
    }
  }

  protected abstract Info getStaticInfo();

  public CompositePsiElement createElement(IElementType type) {
    Class<? extends CompositePsiElement> aClass = getStaticInfo().myClasses.get(type);
    if (aClass == null) return new SqlCompositeElementImpl(type);
    try {
      return aClass.getConstructor(IElementType.class).newInstance(type);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void getDefaultRegistrations(Info info) {
    registerImplementation(info, SqlCompositeElementTypes.SQL_UPDATE_STATEMENT, SqlUpdateStatementImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_MERGE_STATEMENT, SqlMergeStatementImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_FROM_CLAUSE, SqlFromClauseImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_IDENTIFIER, SqlIdentifierImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_CREATE_TABLE_STATEMENT, SqlCreateStatementImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_CREATE_VIEW_STATEMENT, SqlCreateStatementImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_CREATE_SEQUENCE_STATEMENT, SqlCreateStatementImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_CREATE_FUNCTION_STATEMENT, SqlRoutineDefinitionImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_CREATE_PROCEDURE_STATEMENT, SqlRoutineDefinitionImpl.class);
    registerImplementation(info, SqlCompositeElementTypes.SQL_BLOCK_STATEMENT, SqlBlockStatementImpl.class);
  }

  public static void registerImplementation(Info info, IElementType type, Class<? extends CompositePsiElement> aClass) {
    info.myClasses.put(type, aClass);
  }

  /** The node type named by the prefix and name, made when there is none yet. */
  public static IElementType getCompositeType(String name, String prefix) {
    return SqlTokenRegistry.getCompositeType(prefix + name, SqlCompositeElementType::new);
  }
}
