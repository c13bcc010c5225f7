// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** An element that can be disabled. */
public interface BasicToggleable extends BasicElement {
  BasicMetaId DISABLED = new BasicMetaId("Disabled");

  boolean isDisabled();
}
