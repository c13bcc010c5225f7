// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** An element with a database object id. */
public interface BasicIdentifiedElement extends BasicElement {
  BasicMetaId OBJECT_ID = new BasicMetaId("ObjectId");

  long getObjectId();
}
