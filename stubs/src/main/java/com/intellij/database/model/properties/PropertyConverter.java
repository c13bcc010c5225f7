// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

import com.intellij.database.Dbms;
import com.intellij.database.model.ArgumentDirection;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.types.DasType;
import com.intellij.database.util.Version;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Property values as text (export and import) and packed into the bits of an int: a value takes
 * the bits of its mask, starting at its shift.
 */
public final class PropertyConverter {
  public static final ArgumentDirection[] T_ARGUMENT_DIRECTION = ArgumentDirection.values();

  private PropertyConverter() {
  }

  public static @NotNull String export(boolean v) {
    return String.valueOf(v);
  }

  public static @NotNull String export(int v) {
    return String.valueOf(v);
  }

  public static @NotNull String export(long v) {
    return String.valueOf(v);
  }

  public static @NotNull String export(short v) {
    return String.valueOf(v);
  }

  public static @NotNull String export(@NotNull String v) {
    return v;
  }

  public static @NotNull String export(@NotNull Dbms v) {
    return v.getName();
  }

  public static @NotNull String export(@NotNull Version v) {
    return v.toString();
  }

  public static @NotNull String export(@NotNull Instant v) {
    return v.toString();
  }

  public static @NotNull String export(@NotNull DasType v) {
    return v.getSpecification();
  }

  public static @NotNull String export(@NotNull Enum<?> v) {
    return v.name();
  }

  /** Each item in double quotes (inner quotes doubled), separated by commas. */
  public static @NotNull String exportListOfString(@NotNull List<String> list) {
    StringBuilder sb = new StringBuilder();
    for (String s : list) {
      sb.append(sb.length() == 0 ? "\"" : ",\"").append(s.replace("\"", "\"\"")).append('"');
    }
    return sb.toString();
  }

  public static @NotNull List<String> importListOfString(@NotNull String s) {
    List<String> list = new ArrayList<>();
    StringBuilder item = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '"' && quoted && i + 1 < s.length() && s.charAt(i + 1) == '"') item.append(s.charAt(++i));
      else if (c == '"') quoted = !quoted;
      else if (c == ',' && !quoted) {
        list.add(item.toString());
        item.setLength(0);
      }
      else item.append(c);
    }
    if (!s.isEmpty()) list.add(item.toString());
    return list;
  }

  public static boolean importBoolean(@NotNull String s) {
    return Boolean.parseBoolean(s);
  }

  public static @NotNull String importString(@NotNull String s) {
    return s;
  }

  public static int importInt(@NotNull String s) {
    return Integer.parseInt(s);
  }

  public static long importLong(@NotNull String s) {
    return Long.parseLong(s);
  }

  public static short importShort(@NotNull String s) {
    return Short.parseShort(s);
  }

  public static @NotNull Dbms importDbms(@NotNull String s) {
    return s.equals(Dbms.VERTICA.getName()) ? Dbms.VERTICA : new Dbms(s);
  }

  public static @NotNull Version importVersion(@NotNull String s) {
    return new Version(Arrays.stream(s.split("\\.")).mapToInt(Integer::parseInt).toArray());
  }

  public static @NotNull Instant importInstant(@NotNull String s) {
    return Instant.parse(s);
  }

  public static @NotNull SequenceIdentity importSequenceIdentity(@NotNull String s) {
    return SequenceIdentity.valueOf(s);
  }

  public static @NotNull ArgumentDirection importArgumentDirection(@NotNull String s) {
    return ArgumentDirection.valueOf(s);
  }

  /** The type written as the given specification; the owner's model has no type registry here. */
  public static @NotNull DasType importDasType(@NotNull String s, @NotNull BasicElement owner) {
    return new SpecifiedType(s);
  }

  public static int compactBoolean(boolean v) {
    return v ? 1 : 0;
  }

  public static int compactEnum(@NotNull Enum<?> v) {
    return v.ordinal();
  }

  public static int prepareCompact(int v, int shift, int mask) {
    return (v << shift) & mask;
  }

  public static int extractCompact(int packed, int shift, int mask) {
    return (packed & mask) >>> shift;
  }

  public static int applyCompact(int packed, int v, int shift, int mask) {
    return (packed & ~mask) | prepareCompact(v, shift, mask);
  }

  public static boolean extractBoolean(int v) {
    return v != 0;
  }

  /** The constant with the given ordinal among the values of an enum. */
  public static @NotNull Object extractEnum(int v, Object @NotNull [] values) {
    return values[v];
  }

  private record SpecifiedType(@NotNull String getSpecification) implements DasType {
  }
}
