package scanner.barcode;

import com.miroro.glass.elritia.handlers.ElriTiaHandler;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders handlers by isNetworkRequired descending, so handlers that need the network come first.
 */
public final class BarcodeHandlerOrder<T> implements Comparator {
    // Arguments are swapped, so handlers sort in descending order.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ElriTiaHandler) obj2).isNetworkRequired(), ((ElriTiaHandler) obj).isNetworkRequired());
    }
}
