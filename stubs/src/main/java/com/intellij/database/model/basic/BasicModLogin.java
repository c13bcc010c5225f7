// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.database.model.basic;

import com.intellij.credentialStore.OneTimeString;

import org.jetbrains.annotations.Nullable;

/** The setters of {@link BasicLogin}. */
public interface BasicModLogin extends BasicLogin, BasicModNamedElement {
  void setPassword(@Nullable OneTimeString password);
}
