// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.psi.stubs;

import com.intellij.psi.tree.IElementType;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stub serializers and factories by element type, as the plug-ins register them. */
public class StubRegistry {
  private final Map<IElementType, StubSerializer> mySerializers = new LinkedHashMap<>();
  private final Map<IElementType, StubElementFactory> myFactories = new LinkedHashMap<>();

  public void registerStubSerializer(IElementType type, StubSerializer serializer) {
    mySerializers.put(type, serializer);
  }

  public void registerStubFactory(IElementType type, StubElementFactory factory) {
    myFactories.put(type, factory);
  }

  public Map<IElementType, StubSerializer> getSerializers() {
    return mySerializers;
  }

  public Map<IElementType, StubElementFactory> getFactories() {
    return myFactories;
  }
}
