// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An element with a name and a comment. */
public interface BasicNamedElement extends BasicElement {
  BasicMetaId NAME = new BasicMetaId("Name");
  BasicMetaId COMMENT = new BasicMetaId("Comment");
  BasicMetaId NAME_QUOTED = new BasicMetaId("NameQuoted");
  BasicMetaId NAME_SCRIPTED = new BasicMetaId("NameScripted");
  BasicMetaId NAME_SURROGATE = new BasicMetaId("NameSurrogate");

  @NotNull String getName();
  @Nullable String getComment();
  boolean isNameQuoted();
  boolean isNameScripted();
  boolean isNameSurrogate();
}
