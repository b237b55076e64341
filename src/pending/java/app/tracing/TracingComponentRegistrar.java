package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Rebuilds each registrar component around a tracing factory while keeping every other field of
 * the original.
 */
public final class TracingComponentRegistrar implements ComponentRegistrar {
    @Override
    public final List<Component<?>> a(ComponentRegistrar registrar) {
        List<Component<?>> components = registrar.getComponents();
        ArrayList arrayList = new ArrayList();
        for (Component component : components) {
            String name = component.a;
            // Components without a name are passed through unchanged, since a trace section needs
            // a label.
            if (name != null) {
                TracedComponentFactory tracedComponentFactory = new TracedComponentFactory(name, component);
                int type = component.e;
                Set publishedEvents = component.g;
                Set provides = component.b;
                Set dependencies = component.c;
                int instantiation = component.d;
                // Provides, dependencies, instantiation, type and published events are copied
                // over, so only the factory differs.
                component = new Component(name, provides, dependencies, instantiation, type, tracedComponentFactory, publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
