// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.families;

/** A family of named elements that have object ids. */
public interface ModNamingIdentifyingFamily<E> extends ModNamingFamily<E> {
}
