/*
 * Supplies a RalteLinFlags instance to code that takes the provider rather than the flags.
 */
package app.aldavio;

public interface RalteLinFlagsProvider {
    RalteLinFlags getFlags();
}
