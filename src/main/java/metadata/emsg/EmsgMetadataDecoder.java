/*
 * Turns a raw event message payload into a Metadata holding one EventMessage. It reads two
 * null-terminated strings, then two 64-bit values, and the rest up to the buffer limit becomes the
 * message data.
 */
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
  public EmsgMetadataDecoder() {
    super();
  }

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
    // array() requires an array-backed buffer; a direct buffer throws
    // UnsupportedOperationException.
    byte[] buffer = byteBuffer.array();
    int bufferLimit = byteBuffer.limit();
    // Reading starts at index 0 of the array and stops at the buffer's limit.
    ParsableByteArray byteReader = new ParsableByteArray(buffer, bufferLimit);
    String schemeIdUri = byteReader.readNullTerminatedString();
    String value = byteReader.readNullTerminatedString();
    // ParsableByteArray reads these as 8-byte big-endian values, in this fixed order after the two
    // strings.
    long timescale = byteReader.readLong();
    long presentationTimeDelta = byteReader.readLong();

    // Whatever is left is copied. Example: a 9-character scheme plus its null (10 bytes), an empty
    // value (1 byte) and 16 bytes of longs use 27 bytes, so a limit of 30 leaves 3 bytes of
    // message data.
    byte[] messageData = Arrays.copyOfRange(byteReader.getData(), byteReader.getPosition(), byteReader.limit());

    EventMessage eventMessage = new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
    EventMessage entry = eventMessage;
    return new Metadata(entry);
  }
}
