package app.api2;

/**
 * Pure marker interface.
 */
public abstract interface Tag2 {
}
