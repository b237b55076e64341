package app.http2;

import app.http.values.FormWriter;

import java.util.List;

/**
 * Collects parameters by name, names compared without case, in a FormWriter's storage.
 */
public class ParametersBuilder extends FormWriter implements MutableParameters {
    public ParametersBuilder(int size) {
        super(size);
    }

    @Override
    public List<String> getValues(String name) {
        return getAll(name);
    }
}
