// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model;

import com.intellij.database.types.DasType;

/** Default values of model properties. */
public final class ModelConsts {
  /** The name of an element that has not been named. */
  public static final String NO_NAME = "";
  /** The type of an element whose type is not known. */
  public static final DasType NO_DAS_TYPE = () -> "";

  private ModelConsts() {
  }
}
