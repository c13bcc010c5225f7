// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects.base;

import com.intellij.sql.psi.SqlTokenType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A dialect's vocabulary: the keyword token types of a holder class and its super-interfaces. */
public class TokensHelper {
  private final Map<String, SqlTokenType> myKeywords = new HashMap<>();

  public TokensHelper(Class<?> holder) {
    for (Field field : holder.getFields()) {
      if (!Modifier.isStatic(field.getModifiers()) || !SqlTokenType.class.isAssignableFrom(field.getType())) continue;
      try {
        SqlTokenType type = (SqlTokenType)field.get(null);
        if (type.isKeyword()) myKeywords.put(type.getDebugName().toLowerCase(Locale.ROOT), type);
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The keyword type for the word, or null when the word is no keyword. */
  public SqlTokenType getKeyword(CharSequence word) {
    return myKeywords.get(word.toString().toLowerCase(Locale.ROOT));
  }
}
