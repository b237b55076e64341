package app.holder2;

import java.util.LinkedHashMap;

/**
 * Holds one static LinkedHashMap, which keeps its entries in insertion order.
 */
public final class RegistryHolder {

    public static final LinkedHashMap entries = new LinkedHashMap();
}
