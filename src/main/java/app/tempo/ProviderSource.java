/*
 * Supplies a TempoAssetsMetaDataConfig through one getter.
 */
package app.tempo;

public interface ProviderSource {
    TempoAssetsMetaDataConfig getProvider();
}
