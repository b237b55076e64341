package app.versions;

import com.google.auto.value.AutoValue;

/**
 * Represent a library as a pair ({@code libraryName}, {@code version}).
 */
@AutoValue
public abstract class Library {
  /**
   * Name and version together identify a library; both take part in equality.
   */
  public abstract String libraryName();

  public abstract String version();

}
