// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** An element whose contents are introspected as a whole. */
public interface BasicIntrospectableArea extends BasicElement {
  BasicMetaId MODIFICATION_VERSION = new BasicMetaId("ModificationVersion");

  int getModificationVersion();
}
