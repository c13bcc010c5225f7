// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.database.model.SequenceIdentity;
import java.math.BigInteger;

import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicSequence}. */
public interface BasicModSequence extends BasicSequence, BasicModNamedElement {
  void setCacheSize(long cacheSize);
  void setCycled(boolean cycled);
  void setSequenceIdentity(@Nullable SequenceIdentity identity);
  void setStartValue(@Nullable BigInteger startValue);
}
