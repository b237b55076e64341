/*
 * Contract for a field that carries a settable name and whose text can be cleared.
 */
package com.landalio;

public interface NamedField {

    void setFieldName(String name);

    String getFieldName();

    void clearText();
}
