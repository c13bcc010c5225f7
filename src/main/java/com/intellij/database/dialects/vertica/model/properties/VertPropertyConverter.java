package com.intellij.database.dialects.vertica.model.properties;

import org.jetbrains.annotations.NotNull;

/**
 * Conversions of the Vertica-only property values, next to the host's PropertyConverter.
 */
public final class VertPropertyConverter {
  /** The routine types by ordinal, for unpacking a packed field. */
  public static final VertRoutineType[] T_VERT_ROUTINE_TYPE = VertRoutineType.values();

  private VertPropertyConverter() {
  }

  /** The routine type exported under the given name. */
  public static @NotNull VertRoutineType importVertRoutineType(@NotNull String s) {
    // The name must match a constant exactly, case included. Any other name makes valueOf throw
    // IllegalArgumentException.
    return VertRoutineType.valueOf(s);
  }
}
