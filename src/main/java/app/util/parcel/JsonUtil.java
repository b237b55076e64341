/*
 * Two static helpers: one builds pre, then the integer, then post, in a StringBuilder; the other
 * writes an int through a Moshi adapter and then writes a property name.
 */
package app.util.parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class JsonUtil {
    public static StringBuilder concatWithInt(int i, String pre, String post) {
        // For example, concatWithInt(3, "a", "b") gives a builder holding "a3b", returned as a
        // builder rather than a String.
        StringBuilder sb = new StringBuilder(pre);
        sb.append(i);
        sb.append(post);
        return sb;
    }

    public static void writeJsonValue(int i, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, i);
        writer.name(name);
    }
}
