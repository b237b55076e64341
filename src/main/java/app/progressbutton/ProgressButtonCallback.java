/*
 * ViewController over AbstractProgressCompositeButton views with an Object model, parameterised by
 * T.
 */
package app.progressbutton;

import com.miroro.glass.ui.shared.progresscompositebutton.AbstractProgressCompositeButton;

import viewcomponent.ViewController;

public interface ProgressButtonCallback<T> extends ViewController<AbstractProgressCompositeButton, Object> {
}
