/*
 * Parses a binary section into AppInfoTable entries, each holding a type and a text built from two
 * descriptors, and wraps them in one Metadata. Only buffers whose first byte is 116 are parsed.
 * Otherwise, or when no entry has both texts, null is returned. The reader walks nested
 * length-prefixed loops and realigns to each declared end.
 */
package app.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import app.metadata.MetadataDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.util.ParsableBitArray;

import java.nio.charset.StandardCharsets;

public final class DvbAppInfoParser extends MetadataDecoder {

    @Override
    public final Metadata decodeBuffer(DecoderInputBuffer inputBuffer, ByteBuffer buf) {
        Metadata metadata = null;
        if (buf.get() == 116) {
            List<AppInfoTable> tables = new ArrayList<>();
            // The bit reader starts at array index 0, so skipBits(12) passes the first byte again
            // plus four bits before the 12-bit section length.
            ParsableBitArray bits = new ParsableBitArray(buf.array(), buf.limit());
            bits.skipBits(12);
            int sectionLength = bits.readBits(12);
            // Entries are read while the byte position is below limit minus four, so the last four
            // bytes are left unread: with sectionLength 40, limit is 43 and reading stops at 39.
            int limit = bits.getBytePosition() + sectionLength;
            bits.skipBits(44);
            bits.skipBytes(bits.readBits(12));
            bits.skipBits(16);
            while (bits.getBytePosition() < limit - 4) {
                // Each entry has a fixed header with an 8-bit type and a 12-bit length covering
                // its descriptors.
                bits.skipBits(48);
                int appType = bits.readBits(8);
                bits.skipBits(4);
                int loopLength = bits.readBits(12);
                int loopEnd = bits.getBytePosition() + loopLength;
                String prefix = null;
                String suffix = null;
                while (bits.getBytePosition() < loopEnd) {
                    int descriptorTag = bits.readBits(8);
                    int descriptorLength = bits.readBits(8);
                    int descriptorEnd = bits.getBytePosition() + descriptorLength;
                    if (descriptorTag == 2) {
                        int protocolId = bits.readBits(16);
                        bits.skipBits(8);
                        if (protocolId == 3) {
                            // Each item is a length-prefixed ASCII text followed by a counted list
                            // of length-prefixed blobs that are skipped; the last text read
                            // becomes prefix.
                            while (true) {
                                if (bits.getBytePosition() >= descriptorEnd) {
                                    break;
                                }
                                int textLength = bits.readBits(8);
                                byte[] textBytes = new byte[textLength];
                                bits.readBytes(textBytes, 0, textLength);
                                String text = new String(textBytes, StandardCharsets.US_ASCII);
                                int count = bits.readBits(8);
                                for (int i = 0; i < count; i++) {
                                    bits.skipBytes(bits.readBits(8));
                                }
                                prefix = text;
                            }
                        }
                    } else if (descriptorTag == 21) {
                        byte[] textBytes = new byte[descriptorLength];
                        bits.readBytes(textBytes, 0, descriptorLength);
                        suffix = new String(textBytes, StandardCharsets.US_ASCII);
                    }
                    // Jumping to descriptorEnd keeps alignment even when a descriptor is only
                    // partly read or its tag is ignored.
                    bits.setPosition(descriptorEnd * 8);
                }
                bits.setPosition(loopEnd * 8);
                if (!(prefix == null || suffix == null)) {
                    // An empty suffix yields a copy of prefix; otherwise the two are joined, e.g.
                    // "ab" and "cd" give "abcd".
                    tables.add(new AppInfoTable(appType, suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix)));
                }
            }
            if (!tables.isEmpty()) {
                metadata = new Metadata(tables);
            }
        }
        return metadata;
    }

    public DvbAppInfoParser() {
        super(0);
    }
}
