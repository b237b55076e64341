/*
 * Marker ViewController for AbstractUnitOfMeasureSelector views; it adds no members.
 */
package unitofmeasure;

import com.miroro.glass.ui.shared.AbstractUnitOfMeasureSelector;

import viewcomponent.ViewController;

public interface UnitOfMeasureSelectorListener extends ViewController<AbstractUnitOfMeasureSelector, Object> {
}
