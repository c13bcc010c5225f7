// Stand-in for the host IDE's API (the real one can't be had here): only what this project calls.
package com.intellij.sql.editor;

import com.intellij.psi.tree.IElementType;

import java.util.List;

/** Inserts a descriptor's text after its start elements unless its tail already follows. */
public class SqlCloseBlockProcessorImpl implements SqlCloseBlockProcessor {
  private final SubstitutionDescriptorImpl myDescriptor;

  public SqlCloseBlockProcessorImpl(SubstitutionDescriptorImpl descriptor) {
    myDescriptor = descriptor;
  }

  @Override
  public String getTextToInsert(IElementType before, List<IElementType> following) {
    SubstitutionDescriptorImpl d = myDescriptor;
    if (!List.of(d.starts).contains(before) || d.tail.matches(following)) return null;
    return "\n".repeat(d.lineBreaks) + d.prefix + d.text;
  }
}
