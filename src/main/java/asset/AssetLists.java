/*
 * Builds a TempoAssetsMetaDataConfig from AssetInfo values. Null entries are skipped, and so is
 * any asset whose id and name are both null or blank; a kept asset's missing id or name becomes an
 * empty string.
 */
package asset;

import app.tempo.TempoAsset;
import app.tempo.TempoAssetsMetaDataConfig;
import assets.AssetInfo;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class AssetLists
{
    public static TempoAssetsMetaDataConfig createAssetList(final AssetInfo... assets)
    {
        final var resultList = new ArrayList();
        for (final AssetInfo asset : ArraysKt.filterNotNull(assets))
        {
            var id = asset.getAssetId();
            var name = asset.getAssetName();
            // Example: id "  " with a null name is dropped, while a null id with the name "Logo"
            // becomes TempoAsset("", "Logo").
            if ((id != null && !StringsKt.isBlank(id)) || (name != null && !StringsKt.isBlank(name)))
            {
                if (id == null) id = "";
                if (name == null) name = "";
                resultList.add(new TempoAsset(id, name));
            }
        }
        return new TempoAssetsMetaDataConfig(resultList);
    }
}
