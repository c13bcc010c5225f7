// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.dialects.base.introspector;

import java.math.BigInteger;

/** Helpers of the introspectors. */
public final class BaseIntrospectionFunctions {
  private BaseIntrospectionFunctions() {
  }

  /** Whether a sequence with the increment ascends: a positive increment does; without one, the given answer. */
  public static boolean isAscSequenceIncrement(BigInteger increment, boolean whenUnknown) {
    return increment == null ? whenUnknown : increment.signum() > 0;
  }
}
