// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.properties;

/** An error reported for an object's source. */
public final class SourceError {
}
