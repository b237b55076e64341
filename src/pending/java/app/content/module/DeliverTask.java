package app.content.module;

import java.lang.ref.Reference;

import app.paging.model.ContentLayoutModule;
import listener.ModuleListener;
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
        // The listener sits behind a Reference that may be null or already cleared; in either case
        // the loaded module is dropped without notice.
        Reference<ModuleListener> reference = this.handle.listenerRef;
        ModuleListener moduleListener = reference != null ? reference.get() : null;
        if (moduleListener != null) {
            ContentLayoutModule contentLayoutModule = this.request.module;
            moduleListener.onModuleLoaded(contentLayoutModule.moduleId, (ModuleMetadata) contentLayoutModule.metadata.getValue());
        }
    }
}
