// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** An element with a position among its siblings. */
public interface BasicArrangedElement extends BasicElement {
  BasicMetaId POSITION = new BasicMetaId("Position");

  short getPosition();
}
