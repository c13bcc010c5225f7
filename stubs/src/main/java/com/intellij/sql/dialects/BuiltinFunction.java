// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.dialects;

/** A function the dialect knows. */
public class BuiltinFunction {
  /** A type name of the dialect and the type it stands for. */
  public static final class Type {
    public final String name;
    public final String typeName;

    public Type(String name, String typeName) {
      this.name = name;
      this.typeName = typeName;
    }
  }
}
