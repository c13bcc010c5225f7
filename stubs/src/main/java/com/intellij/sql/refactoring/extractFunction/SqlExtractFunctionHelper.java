// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.refactoring.extractFunction;

/** How a dialect writes a function made by Extract Function. */
public abstract class SqlExtractFunctionHelper {
}
