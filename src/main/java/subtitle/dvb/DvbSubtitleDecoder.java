/*
 * Decodes a binary subtitle sample into a list of bitmap cues, one for each end segment that
 * closes a complete display set. decode inflates a zlib payload when there is one, resets the
 * per-sample DvbState, then walks the buffer one segment at a time. decodeSubtitleSegment updates
 * that shared state for palette, object-data and composition segments. It builds a Cue only when
 * an end segment finds dimensions, a loaded palette and fully arrived pixel data. Because state is
 * reset at the start of every decode, a display set must lie wholly within one sample.
 */
package subtitle.dvb;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

/**
 * A {@link SimpleSubtitleDecoder} for bitmap subtitle segments.
 */
public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {

  /**
   * Reused input buffer; after a successful inflation it points at inflatedData's array instead of
   * the caller's bytes.
   */
  public final ParsableByteArray data;
  public final ParsableByteArray inflatedData;
  public final DvbState state;

  /**
   * Created lazily on the first compressed sample and kept for later ones.
   */
  public Inflater inflater;

  public DvbSubtitleDecoder() {
    super("DvbSubtitleDecoder");
    data = new ParsableByteArray();
    inflatedData = new ParsableByteArray();
    state = new DvbState();
  }

  @Override
  public final Subtitle decode(byte[] bytes, int dataLength, boolean reset) throws SubtitleDecoderException {

    data.reset(bytes, dataLength);

    // A first byte of 0x78 is taken as a zlib stream header; if inflation fails, the raw bytes are
    // decoded as they are.
    if (data.bytesLeft() > 0 && (data.getData()[data.getPosition()] & 0xFF) == 0x78) {
      // The data is compressed using zlib deflate.
      if (inflater == null) {
        inflater = new Inflater();
      }
      if (Util.inflate(data, inflatedData, inflater)) {
        data.reset(inflatedData.getData(), inflatedData.limit());
      }
    }

    // Reset the state and decode.
    state.reset();
    ArrayList<Cue> captionStyles = new ArrayList<>();
    // Every segment starts with a 3-byte header (type, then a 16-bit length), so fewer than 3
    // bytes left cannot hold another segment.
    while (data.bytesLeft() >= 3) {
      Cue result = decodeSubtitleSegment(data, state);
      if (result != null) {
        captionStyles.add(result);
      }
    }

    // The returned subtitle hands back this same list for any time, with one event at time 0.
    return new DvbSubtitle(Collections.unmodifiableList(captionStyles));
  }

  /**
   * Reads one segment and returns a cue only for an end segment that completes a display set; the
   * position is always left at the next segment start, whatever the case read or skipped.
   */
  private static Cue decodeSubtitleSegment(ParsableByteArray data, DvbState state) {
    int limit = data.limit();
    int segmentType = data.readUnsignedByte();
    int segmentLength = data.readUnsignedShort();
    int nextSegmentStartPosition = data.getPosition() + segmentLength;
    // A segment claiming more bytes than remain ends the sample: jumping to the limit makes the
    // loop in decode stop.
    if (nextSegmentStartPosition > limit) {
      data.setPosition(limit);
      return null;
    }
    Cue captionStyle = null;
    int[] palette = state.palette;
    switch (segmentType) {
      case 0x14: // Palette definition.
        // The body is 2 header bytes plus 5-byte entries, so a valid length leaves remainder 2;
        // e.g. length 12 gives 12 / 5 = 2 entries.
        if ((segmentLength % 5) != 2) {
          break;
        }
        data.skipBytes(2);
        // Entries not named in this segment become 0, which is fully transparent.
        Arrays.fill(palette, 0);
        int entryCount = segmentLength / 5;
        for (int i = 0; i < entryCount; i++) {
          int index = data.readUnsignedByte();
          int y = data.readUnsignedByte();
          int cr = data.readUnsignedByte();
          int cb = data.readUnsignedByte();
          int a = data.readUnsignedByte();
          double colorY = y;
          double colorCr = cr - 128;
          double colorCb = cb - 128;
          // Converts YCrCb to ARGB with BT.601 coefficients, clamping each channel to 0..255; e.g.
          // Y 235 with Cr and Cb at 128 gives zero offsets, so r = g = b = 235.
          palette[index] = (Util.constrainValue((int) (1.402 * colorCr + colorY), 0, 255) << 16)
              | (a << 24)
              | (Util.constrainValue((int) (colorY - 0.34414 * colorCb - colorCr * 0.71414), 0, 255) << 8)
              | Util.constrainValue((int) (colorCb * 1.772 + colorY), 0, 255);
        }
        state.clutLoaded = true;
        break;
      case 0x15: // Object (bitmap) data.
        if (segmentLength < 4) {
          break;
        }
        data.skipBytes(3); // object_id, version.
        // The top bit of this flag byte marks the first fragment of an object; later fragments
        // only append pixel bytes.
        boolean firstSection = (data.readUnsignedByte() & 0x80) != 0;
        int remaining = segmentLength - 4;
        if (firstSection) {
          if (remaining < 7) {
            break;
          }
          int objectDataLength = data.readUnsignedInt24();
          if (objectDataLength < 4) {
            break;
          }
          state.regionWidth = data.readUnsignedShort();
          state.regionHeight = data.readUnsignedShort();
          objectDataLength -= 4;
          // The stated length includes width and height, hence the 4 subtracted; the buffer is
          // sized to the pixel bytes alone.
          state.pixelData.reset(objectDataLength);
          // Accounts for the 4 header bytes, 3 length bytes and 4 bytes of width and height
          // already read.
          remaining = segmentLength - 11;
        }
        int pixelPosition = state.pixelData.getPosition();
        int pixelLimit = state.pixelData.limit();
        // Bytes beyond the declared object length are dropped; pixelData's position records how
        // much has arrived across fragments.
        if (pixelPosition < pixelLimit && remaining > 0) {
          int bytesToRead = Math.min(remaining, pixelLimit - pixelPosition);
          data.readBytes(state.pixelData.getData(), pixelPosition, bytesToRead);
          state.pixelData.setPosition(pixelPosition + bytesToRead);
        }
        break;
      case 0x16: // Presentation composition.
        // Needs 19 bytes: width and height (4), 11 skipped, then window x and y (4).
        if (segmentLength < 19) {
          break;
        }
        state.displayWidth = data.readUnsignedShort();
        state.displayHeight = data.readUnsignedShort();
        data.skipBytes(11);
        state.windowX = data.readUnsignedShort();
        state.windowY = data.readUnsignedShort();
        break;
      case 0x80: // End of display set.
        // A cue is built only when every piece is present and pixelData is full, meaning all
        // declared object bytes arrived.
        if (state.displayWidth != 0 && state.displayHeight != 0 && state.regionWidth != 0
            && state.regionHeight != 0 && state.pixelData.limit() != 0
            && state.pixelData.getPosition() == state.pixelData.limit() && state.clutLoaded) {
          // Decode and build the bitmap.
          state.pixelData.setPosition(0);
          int[] argbColors = new int[state.regionWidth * state.regionHeight];
          int argbColorIndex = 0;
          // Run-length decoding: a nonzero byte is one pixel of that palette colour, and a zero
          // byte introduces a control byte.
          while (argbColorIndex < argbColors.length && state.pixelData.bytesLeft() > 0) {
            int colorIndex = state.pixelData.readUnsignedByte();
            if (colorIndex != 0) {
              // This is an entry in the palette.
              argbColors[argbColorIndex++] = palette[colorIndex];
            } else {
              int switchBits = state.pixelData.readUnsignedByte();
              // A zero control byte adds no pixels. Bit 0x40 widens the run to 14 bits using the
              // next byte, and bit 0x80 takes the colour from one more byte; otherwise the colour
              // is transparent 0. E.g. 00 85 07 writes 5 pixels of palette[7].
              if (switchBits != 0) {
                int runLength = (switchBits & 0x40) == 0
                    ? switchBits & 0x3F
                    : ((switchBits & 0x3F) << 8) | state.pixelData.readUnsignedByte();
                int color = (switchBits & 0x80) == 0 ? 0 : palette[state.pixelData.readUnsignedByte()];
                // Runs are clipped to the bitmap, so an overlong run cannot write past the region.
                int colorTo = Math.min(argbColorIndex + runLength, argbColors.length);
                Arrays.fill(argbColors, argbColorIndex, colorTo, color);
                argbColorIndex = colorTo;
              }
            }
          }

          Bitmap bitmap =
                  Bitmap.createBitmap(argbColors, state.regionWidth, state.regionHeight, Bitmap.Config.ARGB_8888);
          Cue.Builder captionStyleBuilder = new Cue.Builder();
          captionStyleBuilder.setBitmap(bitmap);
          // Position, line and size are fractions of the display; e.g. windowX 480 on a 1920-wide
          // display gives 0.25. Anchor and line type 0 put the bitmap's start edge at that
          // fraction.
          captionStyleBuilder.setPosition((float) state.windowX / state.displayWidth);
          captionStyleBuilder.setPositionAnchor(0);
          captionStyleBuilder.setLine((float) state.windowY / state.displayHeight,
              0);
          captionStyleBuilder.setLineAnchor(0);
          captionStyleBuilder.setSize((float) state.regionWidth / state.displayWidth);
          captionStyleBuilder.setBitmapHeight((float) state.regionHeight / state.displayHeight);
          captionStyle = captionStyleBuilder.build();
        } else {
          captionStyle = null;
        }
        // All the page's objects have been decoded already, reset the state.
        state.displayWidth = 0;
        state.displayHeight = 0;
        state.windowX = 0;
        state.windowY = 0;
        state.regionWidth = 0;
        state.regionHeight = 0;
        state.pixelData.reset(0);
        state.clutLoaded = false;
        // The fields above are cleared even when no cue was built, so a later display set in the
        // same sample starts fresh.
        break;
      default:
        break;
    }
    // Repositions from the header's length, so a skipped or partly read body never shifts the next
    // header.
    data.setPosition(nextSegmentStartPosition);
    return captionStyle;
  }

  /**
   * Per-sample state shared between segments; palette and pixelData persist across segments until
   * an end segment or the next decode clears them.
   */
  public static final class DvbState {

    public int displayWidth;
    public int displayHeight;
    public int windowX;
    public int windowY;
    public int regionWidth;
    public int regionHeight;
    public boolean clutLoaded;

    /**
     * Indexed by unsigned bytes from palette entries and pixel codes, so 256 slots cover every
     * index.
     */
    public final int[] palette = new int[256];
    public final ParsableByteArray pixelData = new ParsableByteArray();

    /**
     * The palette is not cleared here; a palette segment zero-fills it before loading.
     */
    public void reset() {
      displayWidth = 0;
      displayHeight = 0;
      windowX = 0;
      windowY = 0;
      regionWidth = 0;
      regionHeight = 0;
      pixelData.reset(0);
      clutLoaded = false;
    }

  }

}
