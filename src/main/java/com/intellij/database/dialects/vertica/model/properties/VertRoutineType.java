package com.intellij.database.dialects.vertica.model.properties;

/**
 * What a Vertica routine is. Stored in three bits of a packed field, so there are at most eight.
 */
public enum VertRoutineType {
  /**
   * A constant's position is its stored value in the packed field. Append only, and keep to eight.
   */
  FUNCTION,
  AGGREGATE,
  ANALYTIC,
  TRANSFORM,
  PROCEDURE
}
