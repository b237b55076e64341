/*
 * Marks an Item2 as a component without declaring members of its own.
 */
package app.api2;

public interface Component extends Item2 {}
