// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** A view whose source is its query. */
public interface BasicModView extends BasicModTableOrView, BasicModSourceAware {
}
