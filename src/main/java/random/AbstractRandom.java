package random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    public abstract Random getRandom();

    // Top bitCount bits of a random int; 0 when bitCount is 0
    @Override public final int nextBits(int bitCount) {
        // -bitCount >> 31 is all ones for bitCount 1 to 32 and zero at 0, where >>> 32 would shift
        // by nothing.
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override public final int nextRaw() {
        return getRandom().nextInt();
    }
}
