/*
 * Exposes an asset's id and name.
 */
package assets;

public interface AssetInfo {
    String getAssetId();

    String getAssetName();
}
