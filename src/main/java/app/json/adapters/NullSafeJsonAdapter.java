/*
 * Wraps another Moshi adapter so JSON null reads as Java null and Java null writes as JSON null;
 * all other values go to the wrapped adapter.
 */
package app.json.adapters;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override 
  public final T fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      // The null token is consumed so the reader moves past it before null is returned.
      reader.nextNull();
      return null;
    }
    return delegate.fromJson(reader);
  }

  @Override 
  public final void toJson(JsonWriter writer, T value) throws IOException {
    if (value == null) {
      // A null value is written as a JSON null and never reaches the delegate.
      writer.nullValue();
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override 
  public final String toString() {
    // The result is the delegate's text followed by ".nullSafe()".
    return delegate + ".nullSafe()";
  }
}
