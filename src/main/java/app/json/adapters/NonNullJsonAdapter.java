/*
 * Wraps another Moshi adapter and rejects JSON null both when reading and when writing, sending
 * all other values to the wrapped adapter.
 */
package app.json.adapters;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NonNullJsonAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override 
  public final T fromJson(JsonReader reader) throws IOException {
    // peek does not consume the token, so on a non-null value the delegate reads from the same
    // position.
    if (reader.peek() == JsonReader.Token.NULL) {
      // The error message includes the JSON path, for example $.items[2], so the bad field can be
      // found.
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    }
    return delegate.fromJson(reader);
  }

  @Override 
  public final void toJson(JsonWriter writer, T value) throws IOException {
    // A null value is rejected before the writer is touched, and the message gives the writer's
    // path.
    if (value == null) {
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    }
    delegate.toJson(writer, value);
  }

  @Override 
  public final String toString() {
    // The result is the delegate's text followed by ".nonNull()".
    return delegate + ".nonNull()";
  }
}
