// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.functions;

import com.intellij.sql.dialects.BuiltinFunction;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;

import java.util.Map;

public final class SqlFunctionsUtil {
  private SqlFunctionsUtil() {
  }

  /** Adds the type name standing for the type of that name. */
  public static void addSimpleType(Map<String, BuiltinFunction.Type> types, String name, String typeName,
                                   SqlLanguageDialectBase dialect) {
    types.put(name, new BuiltinFunction.Type(name, typeName));
  }
}
