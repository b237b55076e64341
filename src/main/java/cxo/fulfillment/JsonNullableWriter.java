/*
 * Combines two Moshi write helpers with an ExoPlayer creator that rebuilds a HeartRating from a
 * Bundle. Each helper writes a value and only then a property name, so the writer must be ready
 * for a value when either helper is called.
 */
package cxo.fulfillment;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.google.android.exoplayer2.util.Assertions;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;

import java.io.IOException;

public final class JsonNullableWriter implements Bundleable.Creator {
    // Writes the boolean value, then the name of the next property.
    public static void writeBooleanAndName(boolean value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, Boolean.valueOf(value));
        writer.name(name);
    }

    // Writes the int value, then the name of the next property.
    public static void writeIntAndName(int value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, Integer.valueOf(value));
        writer.name(name);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Key "0" must hold 0, or checkArgument throws IllegalArgumentException; a bundle without
        // that key reads -1 and fails too.
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
        // If key "1" is false or absent, the rating is unrated; otherwise key "2" supplies the
        // heart flag, which defaults to false.
        return bundle.getBoolean(Integer.toString(1, 36), false)
                ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false))
                : new HeartRating();
    }
}
