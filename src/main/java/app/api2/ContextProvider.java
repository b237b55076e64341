/*
 * Declares a platform API that wraps or themes a Context, resolves ids and layout inflaters for
 * tags, gives labeled tags an order, and streams sets of the given keys as a coroutine Flow that
 * callers collect rather than read once.
 */
package app.api2;

import android.content.Context;
import android.view.LayoutInflater;

import app.module3.PlatformApi;

import java.util.Set;

public abstract interface ContextProvider extends PlatformApi {
    
    public abstract Context wrapContext(Context context);
    
    public abstract Context applyTheme(Context context, Integer themeId);
    
    public abstract kotlinx.coroutines.flow.Flow<Set<Key2>> observeKeys(Key2... keys);
    
    public abstract Integer resolveId(Tag2 tag, String selector);
    
    public abstract LayoutInflater inflateWith(LayoutInflater context, Tag2 tag);
    
    public abstract int getOrder(Labeled tag);
    
    @kotlin.Deprecated(message = "To be removed as part of Jira ticket CEPG-224673")
    public abstract void clearCache();
}
