/*
 * Declares a no-argument action that implementers run through perform.
 */
package app.styledtext;

public interface Callback {
    void perform();
}
