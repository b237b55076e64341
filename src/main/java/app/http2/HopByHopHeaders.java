/*
 * A fixed list of two names: Transfer-Encoding and Upgrade.
 */
package app.http2;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class HopByHopHeaders {
    public static final List<String> names = ArraysKt.asList(new String[]{"Transfer-Encoding", "Upgrade"});
}
