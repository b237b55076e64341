package app.json.adapters;

import B7.C_2;
import B7.r_2;
import B7.u_2;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

/**
 * Wraps another adapter and rejects JSON null in both directions, so the delegate never has to
 * handle null.
 */
public final class NonNullJsonAdapter<T> extends r_2<T> {
  public final r_2<T> delegate;

  public NonNullJsonAdapter(r_2<T> delegate) {
    this.delegate = delegate;
  }

  @Override 
  public final T fromJson(u_2 reader) throws IOException {
    // This peeks at the next token without consuming it, so the delegate still reads the whole
    // value.
    if (reader.o() == u_2.b_2.NULL) {
      throw new JsonDataException("Unexpected null at " + reader.getPath());
    }
    return delegate.fromJson(reader);
  }

  @Override 
  public final void toJson(C_2 writer, T value) throws IOException {
    // A null value throws here before anything is written.
    if (value == null) {
      throw new JsonDataException("Unexpected null at " + writer.getPath());
    }
    delegate.toJson(writer, value);
  }

  @Override 
  public final String toString() {
    return delegate + ".nonNull()";
  }
}
