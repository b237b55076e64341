/*
 * Names a storage scope; the static constant is the shared AppScope for local storage under its
 * fixed namespace string.
 */
package app.storage;

import datastore.AppScope;

public final class LocalStorageNamespace extends AppScope {
    public final static LocalStorageNamespace LOCAL_STORAGE_NAMESPACE = new LocalStorageNamespace("walmartx.local.storage");
    public LocalStorageNamespace(String namespace) {
        super(namespace);
    }
}
