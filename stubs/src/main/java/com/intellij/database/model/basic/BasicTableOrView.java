// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** A table or a view. */
public interface BasicTableOrView extends BasicNamedElement, BasicMajorObject {
  BasicMetaId SYSTEM = new BasicMetaId("System");
  BasicMetaId TEMPORARY = new BasicMetaId("Temporary");

  boolean isSystem();
  boolean isTemporary();
}
