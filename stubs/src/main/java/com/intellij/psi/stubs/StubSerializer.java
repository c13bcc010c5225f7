// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.stubs;

/** Writes and reads the stubs of an element type. */
public interface StubSerializer {
}
