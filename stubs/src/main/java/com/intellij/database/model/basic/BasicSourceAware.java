// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.meta.BasicMetaId;
import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.SourceError;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An element defined by source text. */
public interface BasicSourceAware extends BasicElement {
  BasicMetaId ERRORS = new BasicMetaId("Errors");
  BasicMetaId SOURCE_TEXT = new BasicMetaId("SourceText");
  BasicMetaId SOURCE_TEXT_LENGTH = new BasicMetaId("SourceTextLength");
  BasicMetaId INVALID = new BasicMetaId("Invalid");
  BasicMetaId OBFUSCATED = new BasicMetaId("Obfuscated");
  BasicMetaId WITH_DEBUG_INFO = new BasicMetaId("WithDebugInfo");

  @NotNull List<SourceError> getErrors();
  @Nullable CompositeText getSourceText();
  int getSourceTextLength();
  boolean isInvalid();
  boolean isObfuscated();
  boolean isWithDebugInfo();
}
