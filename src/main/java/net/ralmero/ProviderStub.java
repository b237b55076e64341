/*
 * Declares an empty final class with no fields or methods.
 */
package net.ralmero;

public final class ProviderStub {}
