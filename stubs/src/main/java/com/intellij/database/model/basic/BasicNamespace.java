// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.util.Casing;

/** A named element that holds others: a database or a schema. */
public interface BasicNamespace extends BasicNamedElement {
  BasicMetaId CURRENT = new BasicMetaId("Current");
  BasicMetaId SUBSTITUTED = new BasicMetaId("Substituted");

  /** Names keep the case they are written in. */
  Casing MIXED_CASING = new Casing("mixed");

  boolean isCurrent();
  boolean isSubstituted();
}
