/*
 * Provides helpers over okio's segmented buffers: a lowercase hex digit table, a byte comparison
 * that follows the segment chain, a line reader that strips a trailing newline or carriage return
 * plus newline, and option selection that walks an Options trie across segments. The trie is read
 * as nodes with two header ints, a scan or select count and an option index or -1, followed by
 * node data. Steps to the next node are stored negated, while non-negative steps are final option
 * indexes.
 */
package app.io.buffer;

import okio.Options;
import okio.Segment;

import java.io.EOFException;

import kotlin.text.Charsets;

public final class BufferUtils {

    /**
     * Indexed by nibble value, so 10 yields the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

    // Compares bytes[1 until bytesLimit] with the segment chain starting at segmentPos.
    public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesLimit) {
        // segmentPos is compared with bytes[1], so it must point just past the byte already
        // matched against bytes[0].
        Segment currentSegment = segment;
        int readPosition = segmentPos;
        int endPosition = segment.limit;
        byte[] currentBytes = segment.data;
        for (int i = 1; i < bytesLimit; i++) {
            // On reaching a segment's limit the walk moves to the next segment with no null check,
            // so the chain must hold at least bytesLimit - 1 bytes from segmentPos.
            if (readPosition == endPosition) {
                currentSegment = currentSegment.next;

                currentBytes = currentSegment.data;
                readPosition = currentSegment.pos;
                endPosition = currentSegment.limit;
            }
            if (currentBytes[readPosition] != bytes[i]) {
                return false;
            }
            ++readPosition;
        }
        return true;
    }

    public static final String readUtf8Line(okio.Buffer buffer, long newline) throws EOFException {
        if (newline > 0L) {
            long beforeNewline = newline - 1L;
            // 13 is the carriage return byte; for "ab\r\n" with newline 3, the byte at 2 is
            // checked, "ab" is read and two bytes are skipped.
            if (buffer.getByte(beforeNewline) == 13) {
                // "\r\n" ending: drop both characters
                String line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }

        // Plain newline ending: for "ab\n" with newline 2, "ab" is read and the single newline
        // byte is skipped.
        String result = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return result;
    }

    // Walks the options trie over the buffer's segments. Returns the matched option index,
    // -1 when nothing matches, or -2 when selectTruncated is set and the buffer ends mid-match.
    public static final int select(okio.Buffer buffer, Options options, boolean selectTruncated) {
        Segment head = buffer.head;
        if (head == null) {
            // An empty buffer can only be a truncated match or no match.
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        final int[] trie = options.getTrie$okio();
        byte[] data = head.data;
        Segment segment = head;
        // Best complete option seen so far; it is returned when a longer match fails.
        int selectedIndex = -1;
        int trieIndex = 0;

        outer:
        while (true) {
            int scanOrSelect = trie[trieIndex];
            int possibleIndex = trie[trieIndex + 1];
            trieIndex += 2;
            // A value other than -1 means an option ends exactly at this node, so it becomes the
            // fallback answer.
            if (possibleIndex != -1) {
                selectedIndex = possibleIndex;
            }
            // Null once every byte has been consumed, checked only after the node's option index
            // is recorded.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: every byte must match in sequence
                int scanLimit = -scanOrSelect + trieIndex;
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    int nextTrieIndex = trieIndex + 1;
                    if (b != trie[trieIndex]) {
                        return selectedIndex;
                    }
                    boolean scanComplete = nextTrieIndex == scanLimit;
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Segments form a ring, so returning to head means the buffer is
                        // exhausted; an unfinished scan then counts as truncated.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTrieIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            } else {
                // Select node: pick the branch matching the next byte
                nextPos = pos + 1;
                int b = data[pos] & 0xff;
                // Candidate bytes occupy trieIndex up to selectLimit, and each one's next step
                // sits scanOrSelect slots later; with 2 bytes at 5 and 6, a match at 6 uses the
                // step at 8.
                int selectLimit = trieIndex + scanOrSelect;
                while (true) {
                    if (trieIndex == selectLimit) {
                        return selectedIndex;
                    }
                    if (b == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            // A non-negative step is the matched option index.
            if (nextStep >= 0) {
                return nextStep;
            }
            // A negative step is the negated start index of the next node.
            trieIndex = -nextStep;
            pos = nextPos;
        }
        // Reached only when the bytes run out before the trie gives a result; without
        // selectTruncated the best shorter match or -1 is returned.
        if (selectTruncated) {
            return -2;
        }
        return selectedIndex;
    }
}
