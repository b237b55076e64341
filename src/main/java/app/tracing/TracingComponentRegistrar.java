package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;


import java.util.ArrayList;
import java.util.List;

/**
 * Rewrites the components listed by a registrar so that each named component is built through
 * TracedComponentFactory, while unnamed components pass through unchanged.
 */
public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = registrar.getComponents();
        ArrayList arrayList = new ArrayList();
        for (Component component : components) {
            String name = component.getName();
            if (name != null) {
                TracedComponentFactory tracedComponentFactory = new TracedComponentFactory(name, component);
                // withFactory yields a component using the tracing factory, and that result
                // replaces the original in the returned list.
                component = component.withFactory(tracedComponentFactory);
            }
            arrayList.add(component);
        }
        // The returned list keeps the registrar's order and has exactly one entry for each
        // component.
        return arrayList;
    }
}
