// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.properties.CompositeText;
import com.intellij.database.model.properties.SourceError;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicSourceAware}. */
public interface BasicModSourceAware extends BasicSourceAware, BasicModElement {
  void setErrors(@NotNull List<SourceError> errors);
  void setSourceText(@Nullable CompositeText sourceText);
  void setSourceTextLength(int sourceTextLength);
  void setInvalid(boolean invalid);
  void setObfuscated(boolean obfuscated);
  void setWithDebugInfo(boolean withDebugInfo);
}
