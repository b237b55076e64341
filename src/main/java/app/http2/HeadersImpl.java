/*
 * Headers backed by a map through ParametersBase, rendered as "Headers " followed by its entries.
 */
package app.http2;

import app.http.values.ParametersBase;

import java.util.Map;

public final class HeadersImpl extends ParametersBase implements Headers {
    public HeadersImpl(Map map) {
        super(map);
    }

    @Override
    public String toString() {
        return "Headers " + entries();
    }
}
