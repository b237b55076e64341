/*
 * Parameters backed by a map through ParametersBase, rendered as "Parameters " followed by its
 * entries.
 */
package app.http2;

import app.http.values.ParametersBase;

import java.util.Map;

public final class ParsedParameters extends ParametersBase implements Parameters {
    public ParsedParameters(Map map) {
        super(map);
    }

    @Override
    public String toString() {
        return "Parameters " + entries();
    }
}
