// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** A database object that holds other objects: a database or a schema. */
public interface DasNamespace extends DasObject {
}
