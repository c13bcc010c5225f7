package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModIndex;
import com.intellij.database.model.meta.BasicMetaId;

import org.jetbrains.annotations.Nullable;

/**
 * An index of a Vertica table, such as a text index.
 */
public interface VertIndex extends BasicModIndex, BasicModIdentifiedElement {
  /**
   * Meta ids under which the stemmer and tokenizer properties are known.
   */
  BasicMetaId STEMMER = new BasicMetaId("Stemmer");
  BasicMetaId TOKENIZER = new BasicMetaId("Tokenizer");

  /**
   * Both are null for an index that names none.
   */
  @Nullable String getStemmer();
  void setStemmer(@Nullable String stemmer);
  @Nullable String getTokenizer();
  void setTokenizer(@Nullable String tokenizer);

  /** The schema the element belongs to, as its own kind. */
  @Nullable VertSchema getSchema();

  /** The table the index belongs to. */
  default @Nullable VertTable getTable() {
    // Null when the parent is missing or is not a Vertica table.
    return getParent() instanceof VertTable ? (VertTable)getParent() : null;
  }
}
