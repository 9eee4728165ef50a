/*
 * Stores an int array and allocates a float cache whose length, kept in size, is the product of
 * all its values.
 */
package app.sdk.model;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class ProductBuffer {
    public int[] buffer;
    public float[] pointCache;
    public int size;

    public static final class ProductCalculator {
        public static final int product(int[] values) {
            // An empty array throws, and a single value is returned as is because the range 1..0
            // yields no indices.
            if (values.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int i = values[0];
            IntProgression progression = new IntRange(1, values.length - 1);
            // The iterator walks indices 1 to length-1, so {2, 3, 4} gives 2*3 = 6 and then 6*4 =
            // 24; int overflow wraps silently.
            IntProgressionIterator progressionIterator = new IntProgressionIterator(1, progression.getLast(), progression.getStep());
            while (progressionIterator.hasNext()) {
                i *= values[progressionIterator.nextInt()];
            }
            return i;
        }
    }

    public ProductBuffer(int[] values) {
        // The array is stored as given, not copied.
        this.buffer = values;
        int product = ProductCalculator.product(values);
        this.size = product;
        // A negative product makes this allocation throw NegativeArraySizeException, and a zero
        // product gives an empty cache.
        this.pointCache = new float[product];
    }
}
