/*
 * Wraps a list of strings in one field, stored as passed in.
 */
package app.config.api;

import java.util.List;

public final class StringListHolder {
    public final List<String> items;

    public StringListHolder(List<String> list) {
        this.items = list;
    }
}
