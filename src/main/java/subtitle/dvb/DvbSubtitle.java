package subtitle.dvb;

import com.google.android.exoplayer2.text.Subtitle;

import android.content.IntentSender;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * A subtitle holding a single list of cues.
 */
public final class DvbSubtitle implements Subtitle {

  public final Object content;

  public DvbSubtitle(Object content) {
    this.content = content;
  }

  // Subtitle implementation

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public List getCues(long timeUs) {
    return (List) content;
  }

  /**
   * Starts an intent sender for result from the held fragment.
   *
   * @param intentSender The intent sender to start.
   * @param requestCode The request code.
   * @throws IntentSender.SendIntentException If the intent sender cannot be started.
   */
  public void launchIntentSender(IntentSender intentSender, int requestCode)
          throws IntentSender.SendIntentException {
    ((Fragment)content).startIntentSenderForResult(
            intentSender, requestCode, null, 0, 0, 0, null);
  }
}
