/*
 * Scores a bit matrix by its runs of equal cells, scanning either rows or columns and summing over
 * the whole matrix.
 */
package matrix;

public final class RunLengthPenalty {
    /** Adds (run length - 2) for every run of five or more equal cells in each row or column. */
    public static int computeRunPenalty(BitMatrix matrix, boolean horizontal) {
        // With horizontal set, each row is scanned across its columns; otherwise each column is
        // scanned down its rows.
        int dimen1 = horizontal ? matrix.height : matrix.width;
        int dimen2 = horizontal ? matrix.width : matrix.height;
        byte[][] bits = matrix.bits;
        int penalty = 0;

        for (int i = 0; i < dimen1; ++i) {
            // -1 differs from cells set to 0 or 1, so the first cell starts a new run.
            byte prevBit = -1;
            int numSameColorPixels = 0;

            for (int j = 0; j < dimen2; ++j) {
                byte bit = horizontal ? bits[i][j] : bits[j][i];
                if (bit == prevBit) {
                    ++numSameColorPixels;
                } else {
                    if (numSameColorPixels >= 5) {
                        numSameColorPixels -= 2;
                        penalty += numSameColorPixels;
                    }
                    numSameColorPixels = 1;
                    prevBit = bit;
                }
            }

            // A run reaching the end of the line has no closing change, so it is scored here; e.g.
            // a row of 7 equal cells adds 5.
            if (numSameColorPixels >= 5) {
                numSameColorPixels -= 2;
                penalty += numSameColorPixels;
            }
        }
        return penalty;
    }
}
