/*
 * Fixes ViewController to AbstractVariantButtonView with Object as its second type, and adds
 * nothing.
 */
package app.ui.variant;

import com.miroro.glass.ui.shared.variant.AbstractVariantButtonView;

import viewcomponent.ViewController;

public interface VariantButtonPresenter extends ViewController<AbstractVariantButtonView, Object> {
}
