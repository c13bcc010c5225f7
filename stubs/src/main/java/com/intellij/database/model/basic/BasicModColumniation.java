// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** The setters of {@link BasicColumniation}. */
public interface BasicModColumniation extends BasicColumniation, BasicModNamedElement {
  void setColNames(@NotNull List<String> colNames);
}
