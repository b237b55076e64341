/*
 * Runnable that, when run, asks the delegate's current listener to load more using the pagination
 * config's metadata. The listener is looked up at run time, not when the task is built.
 */
package app.content.module;

import java.lang.ref.Reference;

import app.paging.model.ContentLayoutModule;
import loading.LoadEvent;
import modulelisteners.ModuleListener;
import metadata.ModuleMetadata;
import paging.PaginationConfig;

public final class DeliverTask implements Runnable {
    public final ContentModuleDelegate handle;
    public final PaginationConfig request;

    public DeliverTask(ContentModuleDelegate contentModuleDelegate, PaginationConfig paginationConfig) {
        this.handle = contentModuleDelegate;
        this.request = paginationConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Reference<ModuleListener> reference = this.handle.getListenerRef();
        // Either a null reference or a cleared referent leaves the listener null, so the task then
        // does nothing.
        ModuleListener moduleListener = reference != null ? reference.get() : null;
        if (moduleListener != null) {
            // The next page is asked for, continuing the page that the request's metadata describes.
            moduleListener.onLoadState(LoadEvent.LOAD_MORE, this.request.getMetadata());
        }
    }
}
