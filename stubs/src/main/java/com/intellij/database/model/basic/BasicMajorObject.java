// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** An element that has columns: a table or a view. */
public interface BasicMajorObject extends BasicElement {
}
