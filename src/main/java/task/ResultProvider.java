package task;

/** Provides a computed result. */
public interface ResultProvider {
  /**
   * Obtains a result from the given supplier.
   *
   * @param supplier the supplier responsible for generating the result.
   * @param <T> the type of result.
   * @return the generated result.
   */
  <T> T provide(ValueSupplier<T> supplier);

  /** A generator for the result of a {@link ResultProvider#provide(ValueSupplier)} call. */
  interface ValueSupplier<T> {
    /** Generates the result. */
    T get();
  }
}
