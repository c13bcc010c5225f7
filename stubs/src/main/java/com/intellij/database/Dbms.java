// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database;

/** A database product, known by its name. */
public final class Dbms {
  public static final Dbms VERTICA = new Dbms("VERTICA");

  private final String myName;

  public Dbms(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }

  @Override
  public String toString() {
    return myName;
  }
}
