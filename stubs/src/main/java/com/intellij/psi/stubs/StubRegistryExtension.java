// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.stubs;

/** What a plug-in registers for stub indexing when the host loads it. */
public interface StubRegistryExtension {
  void register(StubRegistry registry);
}
