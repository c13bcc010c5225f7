package com.intellij.database.dialects.vertica.model;

import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;

/**
 * A user or a role: what privileges are granted to and what owns objects.
 */
public interface VertGrantee extends BasicModNamedElement, BasicModIdentifiedElement {
}
