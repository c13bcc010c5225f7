// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

/** An object defined in parsed SQL source. */
public interface PsiObject extends DasObject {
}
