/*
 * Holds two independent pieces: a static string helper, and an ExoPlayer Bundleable creator that
 * rebuilds a MediaItem from a Bundle. The bundle keys are base-36 strings of small integers, which
 * for 0 to 3 are simply "0" to "3".
 */
package cxo.fulfillment;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.List;

public final class ConcatHelper implements Bundleable.Creator {
    /**
     * The list is appended through its toString, so concat("[", "]", List.of(1, 2)) gives "[[1,
     * 2]]" and a null list gives "[null]". A null prefix throws NullPointerException.
     */
    public static String concat(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        String mediaId = bundle.getString(Integer.toString(0, 36), "");
        // Acts only as a null check: a null media id throws NullPointerException before any
        // building starts.
        mediaId.getClass();
        Bundle liveConfigurationBundle = bundle.getBundle(Integer.toString(1, 36));
        // Without a live-configuration bundle the item gets UNSET; otherwise each missing field
        // inside that bundle takes the default passed here.
        MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle == null ? MediaItem.LiveConfiguration.UNSET
                : new MediaItem.LiveConfiguration(liveConfigurationBundle.getLong(Integer.toString(0, 36),
                -9223372036854775807L), liveConfigurationBundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                liveConfigurationBundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                liveConfigurationBundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                liveConfigurationBundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
        Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
        MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.EMPTY
                : MediaMetadata.CREATOR.fromBundle(metadataBundle);
        Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
        MediaItem.ClippingProperties clippingProperties = clippingBundle == null ? MediaItem.ClippingProperties.UNSET
                : MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
        // Absent metadata and clipping bundles have already become EMPTY and UNSET, so the builder
        // receives a value for each of the four parts.
        return new MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clippingProperties).setLiveConfiguration(liveConfiguration).setMediaMetadata(mediaMetadata).build();
    }
}
