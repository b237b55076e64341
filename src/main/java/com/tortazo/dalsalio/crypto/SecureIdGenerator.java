package com.tortazo.dalsalio.crypto;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Create random identifiers.
 *
 * <p>Uses {@link SecureRandom}. {@link #dbAction()} sets a static flag that
 * changes one bit of every later id.</p>
 */
public final class SecureIdGenerator {
    public static int coefficientB;

    private static AtomicBoolean enabled;

    public static int index;

    public static int coefficientA;

    private static final SecureRandom random;

    static {
        SecureIdGenerator.index = 96;
        coefficientA = 1;
        coefficientB = 2;
        enabled = new AtomicBoolean(false);

        SecureRandom secureRandom = new SecureRandom();

        int currentIndex = SecureIdGenerator.index;
        if ((coefficientA + currentIndex) * currentIndex % coefficientB != 0) {
            SecureIdGenerator.index = constant_75();
            coefficientA = constant_75();
        }

        random = secureRandom;
    }

    private SecureIdGenerator() {
        // not instantiable
    }

    /**
     * Set the DB Action flag, after which every id has bit 41 set.
     */
    public static void dbAction() {
        enabled.set(true);
    }

    /**
     * Get a secure id.
     *
     * <p>Sets bit 41 while the DB Action flag is on and clears it otherwise;
     * bit 20 and the given bit are always 0.</p>
     *
     * @return secure id as long
     */
    public static Long nextId(int bitToClear) {
        long nextLong = random.nextLong();
        Long id;

        if (enabled.get()) {
            // bit 41
            id = nextLong | 0x20000000000L;
            int currentIndex = SecureIdGenerator.index;
            if ((coefficientA + currentIndex) * currentIndex % coefficientB != 0) {
                SecureIdGenerator.index = constant_75();
                coefficientA = constant_75();
            }
        } else {
            // bit 41
            id = nextLong & ~0x20000000000L;
        }

        // bit 20
        id &= ~0x100000L;

        id &= ~(1L << bitToClear);

        return id;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constant_75() {
        return 75;
    }

    public static int constantZero() {
        return 0;
    }
}
