/*
 * Orders cue entries by descending priority, because the arguments to Integer.compare are swapped;
 * for example, 5 sorts before 2.
 */
package subtitle.decoder;

import java.util.Comparator;

public final class EntryComparator implements Comparator<CaptionDecoder.CueEntry>
{
    @Override
    public final int compare(final CaptionDecoder.CueEntry first, final CaptionDecoder.CueEntry second) {
        return Integer.compare(second.priority, first.priority);
    }
}
