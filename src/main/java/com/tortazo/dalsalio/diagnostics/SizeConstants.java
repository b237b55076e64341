/*
 * Holds shared size and count constants. The buffer and chunk sizes are derived as three and two
 * 4096-byte pages, which gives 12288 and 8192.
 */
package com.tortazo.dalsalio.diagnostics;

public final class SizeConstants {
    private SizeConstants() {}
    
    public static final long PAGE_SIZE = 4096;
    public static final long BUFFER_SIZE = PAGE_SIZE * 3;
    public static final long CHUNK_SIZE = PAGE_SIZE * 2;
    public static final long LARGE_BLOCK = 512 * 1024;
    public static final int SIXTY_FOUR = 64;
    public static final int THIRTY_TWO = 32;
    public static final int SMALL_BLOCK = 16;
    public static final int ONE = 1;
    public static final int TWO = 2;
}
