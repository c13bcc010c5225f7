// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.credentialStore.OneTimeString;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/** A user that logs in. */
public interface BasicLogin extends BasicNamedElement {
  BasicMetaId PASSWORD = new BasicMetaId("Password");

  @Nullable OneTimeString getPassword();
}
