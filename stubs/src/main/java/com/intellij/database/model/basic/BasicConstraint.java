// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

/** A constraint. */
public interface BasicConstraint extends BasicColumniation {
  BasicMetaId DEFERRABLE = new BasicMetaId("Deferrable");
  BasicMetaId INITIALLY_DEFERRED = new BasicMetaId("InitiallyDeferred");

  boolean isDeferrable();
  boolean isInitiallyDeferred();
}
