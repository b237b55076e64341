package metadata.emsg;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

/**
 * Decodes an emsg payload into a single {@link EventMessage} entry.
 */
public final class EmsgMetadataDecoder extends SimpleMetadataDecoder {
  /**
   * Emsg decoder that builds one EventMessage from each payload.
   */
  public EmsgMetadataDecoder() {
    super(0);
  }

  @Override
  public final Metadata b(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
    byte[] buffer = byteBuffer.array();
    int bufferLimit = byteBuffer.limit();
    // Reads only up to the buffer limit, not the whole backing array.
    ParsableByteArray byteReader = new ParsableByteArray(buffer, bufferLimit);
    // The field order is fixed: scheme id, value, two longs, then the message bytes up to the end.
    String schemeIdUri = byteReader.h();
    String value = byteReader.h();
    long timescale = byteReader.g();
    long presentationTimeDelta = byteReader.g();

    // Copies the unread bytes, so the message data does not share the input buffer.
    byte[] messageData = Arrays.copyOfRange(byteReader.a, byteReader.b, byteReader.c);

    EventMessage eventMessage = new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
    EventMessage entry = eventMessage;
    return new Metadata(entry);
  }
}
