package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

/**
 * Wraps a component's own factory so that each create runs inside an android.os.Trace section
 * named after the component.
 */
public final class TracedComponentFactory implements ComponentFactory {
    public final String sectionName;
    public final Component delegate;

    public TracedComponentFactory(String sectionName, Component component) {
        this.sectionName = sectionName;
        this.delegate = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            Trace.beginSection(this.sectionName);
            return this.delegate.getFactory().create(componentContainer);
        } finally {
            // Runs even when the delegate factory throws, so every beginSection on this thread is
            // matched by an endSection.
            Trace.endSection();
        }
    }
}
