/*
 * Empty marker type for keys; Qualifier and DefaultKey both build on it.
 */
package app.api2;

public interface Key2 {}
