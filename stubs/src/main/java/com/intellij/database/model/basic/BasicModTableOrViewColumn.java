// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** The setters of {@link BasicTableOrViewColumn}. */
public interface BasicModTableOrViewColumn extends BasicTableOrViewColumn, BasicModNamedElement, BasicModTypedElement {
  void setComputed(boolean computed);
}
