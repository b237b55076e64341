/*
 * Key2 subtype for qualifiers, the element type of ComponentGroup.getQualifiers.
 */
package app.api2;

public interface Qualifier extends Key2 {}
