/*
 * Holds a pool size that the no-argument constructor fixes at 4.
 */
package http.client.engine;

public class ClientDefaults {
    public final int poolSize;

    public ClientDefaults() {
        this.poolSize = 4;
    }
}
