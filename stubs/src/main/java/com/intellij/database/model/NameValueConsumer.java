// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** Takes properties one by one: a name and its value. */
@FunctionalInterface
public interface NameValueConsumer<V> {
  void accept(String name, V value);
}
