/*
 * Extends DetectorEvent with a message host and a weak reference to the result listener, so the
 * reader does not keep the listener reachable.
 */
package scan.engine;

import app.threading.WeakMessageHost;

import com.talbemex.dms.readers.ReaderException;

import java.lang.ref.WeakReference;

public class CaptureReader extends DetectorEvent
{
    public final WeakMessageHost messageHost = new WeakMessageHost();
    public WeakReference<ResultListener> listener;
    
    public CaptureReader(final int n, final ConfigProperty configProperty, final ResultListener resultListener) throws ReaderException {
        super(n, configProperty);
        this.listener = new WeakReference<>(resultListener);
    }
}
