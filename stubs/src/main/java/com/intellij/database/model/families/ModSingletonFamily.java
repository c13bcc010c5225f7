// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.families;

/** A family of at most one element. */
public interface ModSingletonFamily<E> extends ModFamily<E> {
}
