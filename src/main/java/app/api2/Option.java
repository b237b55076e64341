/*
 * Marks a Tag2 as an option without declaring any members.
 */
package app.api2;

public abstract interface Option extends Tag2 {
}
