// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.util;

import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlTokenType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Token and node types by name: one instance per name. */
public final class SqlTokenRegistry {
  private static final Map<String, SqlTokenType> ourTokens = new HashMap<>();
  private static final Map<String, IElementType> ourComposites = new HashMap<>();

  private SqlTokenRegistry() {
  }

  public static synchronized SqlTokenType getType(String name) {
    return ourTokens.computeIfAbsent(name, SqlTokenType::new);
  }

  /** The node type of that name, made by the factory when there is none yet. */
  public static synchronized IElementType getCompositeType(String name, Function<String, ? extends IElementType> factory) {
    IElementType type = ourComposites.get(name);
    if (type == null) ourComposites.put(name, type = factory.apply(name));
    return type;
  }

  public static synchronized IElementType findCompositeType(String name) {
    return ourComposites.get(name);
  }

  /**
   * Initializes the type-holder interfaces of the class, each after the ones it extends, so that
   * their types are registered with the classes they declare before anything looks them up by name.
   */
  public static void ensureInterfacesAreInitializedInOrder(Class<?> aClass) {
    for (Class<?> holder : aClass.getInterfaces()) {
      ensureInterfacesAreInitializedInOrder(holder);
      try {
        Class.forName(holder.getName(), true, holder.getClassLoader());
      }
      catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
