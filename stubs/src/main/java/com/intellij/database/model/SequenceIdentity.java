// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** How a sequence's values are made identity values. */
public enum SequenceIdentity {
  UNKNOWN
}
