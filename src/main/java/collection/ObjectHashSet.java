/*
 * A hash set using open addressing with linear probing. The table length is a power of two and
 * mask is that length minus one. keys, mask and threshold start as null and zero here, so they
 * must be set before the first add.
 */
package collection;

public final class ObjectHashSet<T> {
    public int mask;
    public T[] keys;

    public int size;
    public int threshold;

    /**
     * The key must be non-null because hashCode is called on it; if an equal key is already
     * present, the set stays unchanged.
     */
    public final void add(bl.b_2 key) {
        boolean found;
        Object[] keys = this.keys;
        int mask = this.mask;
        // Golden-ratio hash, spread with the high half
        int hash = key.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        Object k = keys[index];
        if (k != null) {
            if (k.equals(key)) {
                found = true;
            } else {
                while(true) {
                    // The probe wraps from the last slot back to 0. It stops only because the
                    // threshold always leaves an empty slot.
                    index = index + 1 & mask;
                    k = keys[index];
                    if (k == null) {
                        found = false;
                        break;
                    }

                    if (k.equals(key)) {
                        found = true;
                        break;
                    }
                }
            }
        } else {
            found = false;
        }

        if (!found) {
            keys[index] = key;
            this.size++;
            // With 16 slots the threshold is 12, so the 12th insert grows the table to 32 slots
            // with a threshold of 24.
            if (this.size >= this.threshold) {
                // Double the table and reinsert every key
                keys = this.keys;
                int length = keys.length;
                int newSize = length << 1;
                mask = newSize - 1;
                Object[] newKeys = (Object[])(new Object[newSize]);

                // Walks the old slots downward from the end and takes exactly size non-null keys.
                // The update clause stores each key at the index the body found for it.
                for(int i = this.size; i-- != 0; newKeys[index] = keys[length]) {
                    do {
                        --length;
                    } while(keys[length] == null);

                    hash = keys[length].hashCode() * -1640531527;
                    index = (hash ^ hash >>> 16) & mask;
                    if (newKeys[index] != null) {
                        do {
                            index = index + 1 & mask;
                        } while(newKeys[index] != null);
                    }
                }

                this.mask = mask;
                this.threshold = (int)(newSize * 0.75F);
                this.keys = (T[])newKeys;
            }
        }
    }

    // Closes the gap left at pos by moving later probe-chain entries back
    public final void shiftKeys(int pos, int mask, Object[] key) {
        // Slot pos itself is later nulled or overwritten by the loop below.
        --this.size;

        while(true) {
            int last = pos;
            Object curr;

            while(true) {
                pos = pos + 1 & mask;
                curr = key[pos];
                if (curr == null) {
                    key[last] = null;
                    return;
                }

                int hash = curr.hashCode() * -1640531527;
                int slot = (hash ^ hash >>> 16) & mask;
                // Scanning stops once curr's home slot is outside (last, pos] in cyclic order,
                // which means curr may move back into the gap. Example with mask 7, last 2, pos 3:
                // home 2 breaks and the entry moves to slot 2, while home 3 keeps scanning.
                if (last <= pos) {
                    if (last >= slot || slot > pos) {
                        break;
                    }
                } else if (last >= slot && slot > pos) {
                    break;
                }
            }

            // The moved entry's old slot becomes the new gap, and the outer loop continues from
            // there.
            key[last] = curr;
        }
    }
}
