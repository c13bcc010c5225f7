package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModRoot;
import com.intellij.database.model.families.ModNamingIdentifyingFamily;

import org.jetbrains.annotations.NotNull;

/**
 * The root of a Vertica model: it holds the databases.
 */
public interface VertRoot extends BasicModRoot {
  /**
   * Databases are named and identified within this one family, which is never null.
   */
  @NotNull ModNamingIdentifyingFamily<? extends VertDatabase> getDatabases();
}
