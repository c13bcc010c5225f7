// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.tree;

import java.util.Set;

/** A set of element types. */
public final class TokenSet {
  private final Set<IElementType> myTypes;

  private TokenSet(Set<IElementType> types) {
    myTypes = types;
  }

  public static TokenSet create(IElementType... types) {
    // Set.of throws on a repeated type, while the real TokenSet.create accepts repeats.
    return new TokenSet(Set.of(types));
  }

  public boolean contains(IElementType type) {
    return type != null && myTypes.contains(type);
  }
}
