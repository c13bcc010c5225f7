// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** An object of a database model. */
public interface DasObject {
  String getName();

  ObjectKind getKind();

  DasObject getDasParent();
}
