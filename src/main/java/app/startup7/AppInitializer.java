/*
 * Initializes against the Application and reports a tag string.
 */
package app.startup7;

import android.app.Application;

public interface AppInitializer {

    void initialize(Application application);

    String getTag();
}
