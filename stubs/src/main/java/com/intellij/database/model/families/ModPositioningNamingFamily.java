// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.families;

/** A family of named elements that have positions, such as columns. */
public interface ModPositioningNamingFamily<E> extends ModNamingFamily<E> {
}
