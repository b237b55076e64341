/*
 * Contract for a boolean value read through getVal, with a separate toggle action.
 */
package app.state7;

public interface FeatureFlag {
    boolean getVal();

    void toggle();
}
