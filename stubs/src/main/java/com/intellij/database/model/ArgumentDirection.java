// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** Whether a routine argument passes a value in or out. */
public enum ArgumentDirection {
  IN, OUT
}
