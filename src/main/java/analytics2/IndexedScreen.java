/*
 * A typed provider of BatchPostService that also exposes a non-null string index.
 */
package analytics2;

import org.jetbrains.annotations.NotNull;

import app.registry.TypedProvider;

public interface IndexedScreen extends TypedProvider<BatchPostService> {

    @NotNull
    String getIndex();
}
