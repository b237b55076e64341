/*
 * Picks one Module implementation from a ServiceLoader, initializes it, and forwards later attach
 * calls to it. initialize walks the loader, keeps the first module as activeModule and reports
 * each further one through Diagnostics. It then initializes the kept module and, if that module is
 * an InitializableModule, calls onModulesReady on it. attach reaches the module only after
 * initialize has set activeModule.
 */
package app.module3;

import android.content.Context;

import app.styledtext.StringsHelper;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.Diagnostics;

import events.EventSource;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Platform/Application module loader. Resolves a {@link Module} via {@link ServiceLoader}.
 * <p>
 * Only 1 instance of a module is supported: the first one found is used and any further ones
 * are reported.
 */
public final class ModuleLoader<T extends Class<? extends Module>, C> implements Module {

    public Module activeModule;

    @Override
    public final String getTAG() {
        return null;
    }

    @Override
    public final void initialize(final Context context, final ServiceRegistry serviceRegistry) {
        // Once a module has been kept, later initialize calls return here, so the module is
        // initialized and notified at most once. If no module was found, the next call searches
        // again.
        if (activeModule != null) {
            return;
        }
        try {
            // keeps the ClassNotFoundException handler below legal
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ServiceLoader loader = ServiceLoader.load(null);
            String moduleClassName = StringsHelper.getString(0);
            int index = 0;
            Iterator it = loader.iterator();
            Module module;
            while (it.hasNext()) {
                Object obj = it.next();
                // index turns negative only after passing Integer.MAX_VALUE, and that case is
                // reported as an index overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                module = (Module) obj;
                // Each module after the first is reported with its position and the class names of
                // both the kept module and the extra one, and activeModule is not replaced.
                // Example: a third module is reported with moduleIndex 2.
                if (index > 0) {
                    boolean duplicate = index > 0;
                    EventSource eventSource = EventSource.PLATFORM;
                    Pair[] pairArr = new Pair[4];
                    pairArr[0] = TuplesKt.to("moduleName", moduleClassName);
                    pairArr[1] = TuplesKt.to("moduleIndex", Integer.valueOf(index));
                    Module activeModule2 = activeModule;
                    pairArr[2] = TuplesKt.to("firstModuleType", activeModule2 != null ? activeModule2.getClass().getCanonicalName() : null);
                    pairArr[3] = TuplesKt.to("extraModuleType", module.getClass().getCanonicalName());
                    Diagnostics.assertTrue(!duplicate, new DiagnosticMetaData(eventSource, (String) null, MapsKt.mapOf(pairArr)), new StringBuilder("Error loading module for ").append(moduleClassName).append(". Multiple modules of type ").append((Object) null).append(" found in the classpath. Please ensure there is only one per type").toString());
                } else {
                    activeModule = module;
                }
                index++;
            }
            // Initialization runs after the loop, so it applies only to the first module found.
            module = activeModule;
            if (module != null) {
                module.initialize(context, serviceRegistry);
            }
            // onModulesReady runs once on the active module, after it has been initialized.
            InitializableModule initializableModule = activeModule instanceof InitializableModule ? (InitializableModule) activeModule : null;
            if (initializableModule != null) {
                initializableModule.onModulesReady();
            }
        } catch (ClassNotFoundException e) {
            // A checked ClassNotFoundException is rethrown wrapped in a RuntimeException, while a
            // ServiceConfigurationError from the loader is rethrown unchanged.
            throw new RuntimeException(e);
        } catch (ServiceConfigurationError e) {
            throw e;
        }
    }

    @Override
    public final void attach(final Context context) {
        // Before initialize has kept a module, attach does nothing.
        Module module = activeModule;
        if (module != null) {
            module.attach(context);
        }
    }
}
