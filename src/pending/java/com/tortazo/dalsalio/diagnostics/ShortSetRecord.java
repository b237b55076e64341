/*
 * Holds a name, a value string, a timestamp, a count and a short array, and renders them as text.
 * toString joins name, value and timestamp with decoded separators. appendTo first writes a
 * decoded marker chosen by whether count is positive, then the name. When a lookup table is given,
 * it then writes the hex positions of the table entries that are found in the record's shorts.
 * Each position is left-padded to a common width that bitWidth derives from the table length.
 */
package com.tortazo.dalsalio.diagnostics;

import java.util.Arrays;

public class ShortSetRecord {
    private final String name;
    private final short[] shorts;
    public final String value;
    private final long timestamp;
    public final int count;

    public static int checkB = 8;
    public static int checkC = 2;
    public static int checkD = 1;
    public static int checkE = 0;
    public static final String FORMAT_PREFIX = StringDecoder.decodeTwo(
        "",
        (char) (RandomSource.getValue() ^ 0xc028815b),
        (char) (CharKeyProviderD.getKey() ^ 0xec2472e3)
    );

    static {
        // (1+8)*8 is 72 and 72 % 2 is 0, which equals the default checkE of 0, so the block is
        // skipped.
        if ((getOne() + checkB) *checkB %checkC != checkE) {
            checkB = getDefaultFortyNine();
            checkE = getDefaultFortyNine();
        }
    }

    private ShortSetRecord() {
        this.name = "";
        this.value = "";
        this.shorts = new short[1];
        this.timestamp = 0;
        this.count = 0;
    }

    public ShortSetRecord(String name, String value, short[] shorts, long timestamp, int count) {
        this.name = name;
        this.count = count;
        // The array is stored exactly as passed in, and appendShorts searches it with
        // Arrays.binarySearch, so it must be sorted ascending or present entries can be missed.
        this.shorts = shorts;
        this.value = value;
        this.timestamp = timestamp;
    }
    public static int getDefaultFortyNine() {
        return 49;
    }
    public static int getOne() {
        return 1;
    }
    // number of hex digits needed for indices below val
    public static int bitWidth(int val) {
        if ((checkD + checkB) *checkB %checkC != checkE) {
            checkB = 65;
            checkE = getDefaultFortyNine();
        }

        // Computes the number of hex digits from the bit length, which is 32 minus the leading
        // zeros, rounded up to whole nibbles. For val 300 the bit length is 9, so (32+3-23)/4 is 3
        // and indices up to 0x12B fit in three digits. For val 0 the result is (35-32)/4, which is
        // 0.
        return (32 + 3 - Integer.numberOfLeadingZeros(val)) / 4;
    }

    private void appendShorts(StringBuilder sb, short[] indexToShortValue) {
        // With no shorts nothing is appended for any entry, not even padding.
        if(null == shorts) return;
        // The width comes from the table length rather than from each index, so every printed
        // index has the same number of characters.
        final int lmax = bitWidth(indexToShortValue.length);
        for(int i=0; i < indexToShortValue.length;i++) {
            final short entry = indexToShortValue[i];
            final int located = Arrays.binarySearch(shorts, entry);
            // A non-negative search result means the entry is present; only those positions are
            // printed, in table order.
            if(located >= 0) {
                final String hexIndex = Integer.toHexString(i);
                // Left-pads the hex index to lmax characters by taking a prefix of a decoded
                // string, so that string must be at least lmax minus the digit count long.
                sb.append((StringDecoder.decodeTwo(
                    "",
                    (char) (RandomSource.getValue() ^ 0xc02881ba),
                    (char) (RandomSource.getValue() ^ 0xc0288107)
                )).substring(0, lmax - hexIndex.length()));
                sb.append(hexIndex);
            }
        }
    }

    @Override
    public String toString(){
        // 49*50 is 2450 and 2450 % 2 is 0, so with the default checkE of 0 this reassignment is
        // skipped.
        if (getDefaultFortyNine() * (getDefaultFortyNine() + checkD) % checkC != checkE) {
            checkB = 53;
            checkE = 67;
        }
        return name+
                (StringDecoder.decodeThree(
                    "",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e54c),
                    (char) (RandomSource.getValue() ^ 0xc0288143),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5db)
                )) +
                value  +
                (StringDecoder.decodeTwo(
                    "",
                    (char) (RandomSource.getValue() ^ 0xc028811d),
                    (char) (RandomSource.getValue() ^ 0xc0288101)
                ))+
                timestamp;

    }

    public String getName(){
        if ((checkD + checkB) *checkB %checkC != 0) {
            checkB = getDefaultFortyNine();
            checkE = getDefaultFortyNine();
        }
        return this.name;
    }


    public void appendTo(StringBuilder out, short[] indexToShortValue){
        // A count of zero or less selects the second marker.
        if (count>0) {
            out.append((StringDecoder.decodeTwo(
                "",
                (char) (CharKeyProviderD.getKey() ^ 0xec24724f),
                (char) (CharKeyProviderD.getKey() ^ 0xec2472e3)
            )));
        } else {
            out.append((StringDecoder.decodeTwo(
                "",
                (char) (SeedMixer.getSeed() ^ 0x17bdf289),
                (char) (RandomSource.getValue() ^ 0xc0288107)
            )));
        }

        out.append((StringDecoder.decodeTwo(
            "",
            (char) (XorShiftRandom.nextInt() ^ 0x73d7e589),
            (char) (CharKeyProviderD.getKey() ^ 0xec2472e2)
        )));

        // A null name is skipped rather than written as the text null.
        if(name!=null) out.append(name);
        // Without a table, output ends after the name; the separator and the index list are
        // written only when a table is given.
        if(indexToShortValue!=null){
            if ((getOne() + checkB) * checkB % checkC != checkE) {
                checkB = 21;
                checkE = getDefaultFortyNine();
            }
            out.append(StringDecoder.decodeThree(
                "",
                (char) (RandomSource.getValue() ^ 0xc0288105),
                (char) (SeedMixer.getSeed() ^ 0x17bdf2b1),
                (char) (0xec2472e2 ^ CharKeyProviderD.getKey())
            ));
            appendShorts(out,indexToShortValue);
        }
    }

}
