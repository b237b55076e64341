package app.json.adapters;

import B7.C_2;
import B7.r_2;
import B7.u_2;

import java.io.IOException;

/**
 * Wraps another adapter so that JSON null maps to Java null in both directions, and the delegate
 * never sees null.
 */
public final class NullSafeJsonAdapter<T> extends r_2<T> {
  public final r_2<T> delegate;

  public NullSafeJsonAdapter(r_2<T> delegate) {
    this.delegate = delegate;
  }

  @Override 
  public final T fromJson(u_2 reader) throws IOException {
    if (reader.o() == u_2.b_2.NULL) {
      // The null token is consumed so the reader moves past it before returning.
      reader.n();
      return null;
    }
    return delegate.fromJson(reader);
  }

  @Override 
  public final void toJson(C_2 writer, T value) throws IOException {
    // A null value is written as JSON null without calling the delegate.
    if (value == null) {
      writer.p();
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override 
  public final String toString() {
    return delegate + ".nullSafe()";
  }
}
