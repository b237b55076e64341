/*
 * Holds long bit-mask constants, each a single bit or a group of bits between bit 33 and bit 56,
 * in a holder class that cannot be instantiated.
 */
package com.tortazo.dalsalio.crypto;

/**
 * Bit masks for long values.
 */
public final class LongMasks {
    /**
     * Each BITn constant equals 2^n; for example, BIT33 = 8589934592 = 2^33 and BIT56 =
     * 72057594037927936 = 2^56.
     */
    public static final long BIT38 = 274877906944L;
    public static final long BIT56 = 72057594037927936L;
    public static final long BIT34 = 17179869184L;
    public static final long BIT43 = 8796093022208L;
    public static final long BIT36 = 68719476736L;
    public static final long BIT40 = 1099511627776L;
    public static final long BIT48 = 281474976710656L;
    public static final long BIT37 = 137438953472L;
    public static final long BIT41 = 2199023255552L;
    public static final long BIT33 = 8589934592L;
    public static final long BIT42 = 4398046511104L;
    public static final long BIT35 = 34359738368L;
    public static final long BIT39 = 549755813888L;
    /**
     * (equiv. to 0x0E00000000)
     */
    public static final long MASK_E00000000 = 60129542144L;
    /**
     * (equiv. to 0x010003F000000000)
     */
    public static final long MASK_10003F000000000 = 72061923364962304L;

    /**
     * The private constructor stops code outside this class from creating instances.
     */
    private LongMasks() {
    }
}
