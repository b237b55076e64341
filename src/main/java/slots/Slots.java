/*
 * Four-slot interface exposing its first through fourth values as plain Objects.
 */
package slots;

public interface Slots {
    Object getFirst();

    Object getSecond();

    Object getThird();

    Object getFourth();
}
