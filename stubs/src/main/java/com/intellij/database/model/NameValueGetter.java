// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** Gives the value of a property by its name, or null. */
@FunctionalInterface
public interface NameValueGetter<V> {
  V get(String name);
}
