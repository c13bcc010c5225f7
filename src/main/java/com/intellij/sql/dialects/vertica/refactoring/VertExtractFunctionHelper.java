package com.intellij.sql.dialects.vertica.refactoring;

import com.intellij.sql.refactoring.extractFunction.SqlExtractFunctionHelper;

/**
 * Extract Function helper of the Vertica dialect; it keeps the shared behaviour.
 */
public final class VertExtractFunctionHelper extends SqlExtractFunctionHelper {
  /**
   * The one shared instance; the private constructor keeps it the only one.
   */
  public static final VertExtractFunctionHelper INSTANCE = new VertExtractFunctionHelper();

  private VertExtractFunctionHelper() {
  }
}
