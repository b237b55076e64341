/*
 * Receives detector event types, and per-frame results together with their frame source.
 */
package scan.engine;

public interface ResultListener
{
    void onResult(final DetectorEvent.DetectorEventType p0);
    
    void onFrame(FrameSource p0, DetectorEvent.Result result);
}
