// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** Where a model keeps its large texts; models here keep them on their elements. */
public final class ModelTextStorage {
}
