/*
 * Each call returns a new ParametersBuilder constructed with the argument 8.
 */
package app.http2;

public final class ParametersBuilderFactory {
    public static ParametersBuilder create() {
        return new ParametersBuilder(8);
    }
}
