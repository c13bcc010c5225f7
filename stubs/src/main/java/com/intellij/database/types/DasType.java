// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.types;

/** A data type as the model and the scripts know it. */
public interface DasType {
  /** The type as it is written in SQL. */
  String getSpecification();
}
