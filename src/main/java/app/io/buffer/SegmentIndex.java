/*
 * Finds which segment of a SegmentedByteString holds byte pos by binary search over the directory
 * of cumulative segment end offsets. Searching for pos + 1 makes an exact hit land on the segment
 * ending there; for offsets 4 and 10, pos 3 gives 0 and pos 4 gives 1.
 */
package app.io.buffer;

import okio.SegmentedByteString;

public final class SegmentIndex {

    public static final int binarySearchSegment(SegmentedByteString byteString, int pos) {
        final int[] segmentOffsets = byteString.getDirectory$okio();
        int value = pos + 1;
        int endIndex = byteString.getSegments$okio().length - 1;
        int startIndex = 0;

        while (true) {
            int index;
            if (startIndex <= endIndex) {
                index = (startIndex + endIndex) >>> 1;
                int item = segmentOffsets[index];
                if (item < value) {
                    startIndex = index + 1;
                    continue;
                }
                if (item > value) {
                    endIndex = index - 1;
                    continue;
                }
            } else {
                index = -startIndex - 1;
            }
            // Not found: the insertion point is the segment holding pos
            return index < 0 ? ~index : index;
        }
    }
}
