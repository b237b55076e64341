package app.quavitia;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Reads the string lists of the knowledge base's match rules.
 */
public final class JsonArrays {
    /**
     * The array's entries as strings, in order; null when there is no array.
     */
    public static ArrayList<String> toStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
