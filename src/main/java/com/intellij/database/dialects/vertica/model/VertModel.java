package com.intellij.database.dialects.vertica.model;

import org.jetbrains.annotations.NotNull;

/**
 * A Vertica database model.
 */
public interface VertModel {
  /**
   * Never null; the databases are reached through it.
   */
  @NotNull VertRoot getRoot();
}
