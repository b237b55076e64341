/*
 * Declares a single callback that receives an Android Context to attach to.
 */
package app.api2;

import android.content.Context;

public abstract interface Attachable {
    
    public abstract void attach(Context context);
}
