package app.module3;

/**
 * A Module which is notified by the {@link ModuleLoader} once it has been loaded.
 */
public interface InitializableModule<CONFIG_TYPE> extends Module {

    /**
     * Called by the {@link ModuleLoader} after the module has been loaded.
     */
    void onModulesReady();
}
