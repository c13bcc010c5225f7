// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

/** The setters of {@link BasicNamespace}. */
public interface BasicModNamespace extends BasicNamespace, BasicModNamedElement {
  void setCurrent(boolean current);
  void setSubstituted(boolean substituted);
}
