/*
 * View controller tying a progress button to a ValueHolder, plus a reset operation.
 */
package app.progress;

import glass.platform.design.components.api.AbstractWcpProgressButton;

import viewcomponent.ViewController;

public interface ProgressButtonBinder<T> extends ViewController<AbstractWcpProgressButton, ValueHolder<T>> {
    void reset();
}
