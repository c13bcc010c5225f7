// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** The kind of a database object; kinds are compared by identity. */
public final class ObjectKind {
  public static final ObjectKind ROOT = new ObjectKind("ROOT");
  public static final ObjectKind DATABASE = new ObjectKind("DATABASE");
  public static final ObjectKind SCHEMA = new ObjectKind("SCHEMA");
  public static final ObjectKind EXTERNAL_SCHEMA = new ObjectKind("EXTERNAL_SCHEMA");
  public static final ObjectKind ROLE = new ObjectKind("ROLE");
  public static final ObjectKind USER = new ObjectKind("USER");
  public static final ObjectKind ROUTINE = new ObjectKind("ROUTINE");
  public static final ObjectKind ARGUMENT = new ObjectKind("ARGUMENT");
  public static final ObjectKind SEQUENCE = new ObjectKind("SEQUENCE");
  public static final ObjectKind TABLE = new ObjectKind("TABLE");
  public static final ObjectKind COLUMN = new ObjectKind("COLUMN");
  public static final ObjectKind CHECK = new ObjectKind("CHECK");
  public static final ObjectKind FOREIGN_KEY = new ObjectKind("FOREIGN_KEY");
  public static final ObjectKind INDEX = new ObjectKind("INDEX");
  public static final ObjectKind KEY = new ObjectKind("KEY");
  public static final ObjectKind PROJECTION = new ObjectKind("PROJECTION");
  public static final ObjectKind VIEW = new ObjectKind("VIEW");
  public static final ObjectKind FOREIGN_TABLE = new ObjectKind("FOREIGN_TABLE");
  public static final ObjectKind POOL = new ObjectKind("POOL");
  public static final ObjectKind POLICY = new ObjectKind("POLICY");

  private final String myName;

  public ObjectKind(String name) {
    myName = name;
  }

  public String name() {
    return myName;
  }

  @Override
  public String toString() {
    return myName;
  }
}
