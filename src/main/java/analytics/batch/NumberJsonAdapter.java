/*
 * Converts between JSON values and Java Number objects for Moshi, reading quoted or bare numbers
 * and writing bare ones.
 */
package analytics.batch;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

import kotlin.text.StringsKt;

// Reads numbers given as JSON strings, as a Long where possible, else as a Double.
public final class NumberJsonAdapter extends JsonAdapter {
    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        // Moshi's nextString also accepts a bare JSON number and returns its text.
        String asString = reader.nextString();
        try {
            Number longOrNull = StringsKt.toLongOrNull(asString);
            // Example: "42" gives Long 42, while "4.5" and "1e3" fail as longs and give Double 4.5
            // and 1000.0.
            return longOrNull != null ? longOrNull : Double.valueOf(Double.parseDouble(asString));
        } catch (NumberFormatException unused) {
            throw new JsonDataException("Expected a number but was " + asString);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        Number number = (Number) obj;
        // Writes a bare JSON number, which fromJson reads back.
        writer.value(number);
    }
}
