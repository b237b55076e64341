/*
 * Represents a subtitle with one event at time 0: the stored cue list applies at or after 0 and
 * nothing applies before it.
 */
package subtitle.decoder;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle
{
    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long l) {
        // Index 0 is the next event only for times before 0; from 0 on, no later event exists, so
        // -1 is returned.
        return l < 0L ? 0 : -1;
    }

    @Override
    public final long getEventTime(int n) {
        Assertions.checkArgument(n == 0);
        return 0L;
    }

    @Override
    public final List<Cue> getCues(long l) {
        return l >= 0L ? this.cues : Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
}
