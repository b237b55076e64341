/*
 * One static Random instance shared by whoever reads this field.
 */
package app.perf;

import java.util.Random;

public final class RandomHolder {
    public static final Random random = new Random();
}
