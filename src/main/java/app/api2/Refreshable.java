/*
 * A Tag2 that can be told to refresh itself through one no-argument call.
 */
package app.api2;

public abstract interface Refreshable extends Tag2 {
    
    public abstract void refresh();
}
