package app.module3;

import android.content.Context;

import logging.LogTagged;

/**
 * Interface for initializing modules/components for the platform.
 */
public interface Module extends LogTagged {
    /**
     * Any initialisation of the module should be done here.
     */
    void initialize(Context context, ServiceRegistry serviceRegistry);

    /**
     * Attaches the module to the given context.
     */
    void attach(Context context);
}
