package app.tracing;

import android.os.Trace;

import b6.b_2;
import b6.e_2;
import b6.y_2;

/**
 * Wraps a component's factory so each instance it creates is timed under its own named systrace
 * section.
 */
public final class TracedComponentFactory implements e_2 {
    public final String sectionName;
    public final b_2 delegate;

    public TracedComponentFactory(String sectionName, b_2 component) {
        this.sectionName = sectionName;
        this.delegate = component;
    }

    @Override
    public final Object b(y_2 componentContainer) {
        try {
            // The section closes in finally, so a throwing delegate factory still leaves begin and
            // end balanced.
            Trace.beginSection(this.sectionName);
            return this.delegate.f.b(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
