/*
 * Open-addressing hash set with linear probing over a power-of-two table. add puts a value at its
 * hashed slot or at the next free one, ignores values equal to one already present, and doubles
 * the table once size reaches threshold. backShiftDelete removes the entry at a given slot and
 * pulls later entries of the same probe run back, so lookups never meet a false gap. mask must
 * equal table.length - 1, and table must be set before the first add.
 */
package app.util.collect;

import rx.disposables.Disposable;

public final class ObjectHashSet<T> {
   public int mask;
   public int size;
   public int threshold;
   public T[] table;

   public final void add(Disposable value) {
      T[] keys = this.table;
      int currentMask = this.mask;
      // Multiply by the golden-ratio constant and fold the high bits in before masking.
      int hash = value.hashCode() * -1640531527;
      // For example, a hash of 0x12345678 gives 0x12345678 ^ 0x1234 = 0x1234444C, and with mask 15
      // the slot is 0xC, which is 12.
      int pos = (hash ^ hash >>> 16) & currentMask;
      T current = keys[pos];
      if (current != null) {
         if (current.equals(value)) {
            return;
         }

         while(true) {
            // Probing wraps with the mask, so in a 16-slot table slot 15 is followed by slot 0;
            // the loop relies on at least one slot being empty.
            pos = pos + 1 & currentMask;
            current = keys[pos];
            if (current == null) {
               break;
            }

            if (current.equals(value)) {
               return;
            }
         }
      }

      keys[pos] = (T)value;
      int newSize = this.size + 1;
      this.size = newSize;
      // Grows when size reaches threshold: a 16-slot table with threshold 12 doubles to 32 slots
      // on the twelfth insert and sets threshold to 24.
      if (newSize >= this.threshold) {
         T[] oldKeys = this.table;
         int index = oldKeys.length;
         int newCapacity = index << 1;
         int newMask = newCapacity - 1;
         Object[] newKeys = new Object[newCapacity];

         // Scans the old table from its end, moving exactly size non-null entries, and reinserts
         // each one at its slot under the new mask.
         while(newSize-- != 0) {
            Object entry;
            do {
               --index;
               entry = oldKeys[index];
            } while(entry == null);

            int entryHash = entry.hashCode() * -1640531527;
            int slot = (entryHash ^ entryHash >>> 16) & newMask;
            while(newKeys[slot] != null) {
               slot = slot + 1 & newMask;
            }

            newKeys[slot] = oldKeys[index];
         }

         this.mask = newMask;
         this.threshold = (int)(newCapacity * 0.75F);
         this.table = (T[])newKeys;
      }

   }

   public final void backShiftDelete(int pos, int keyMask, Object[] keys) {
      // The caller passes the slot of an entry that is present, along with the current mask and
      // table, because size is reduced before anything is checked.
      --this.size;

      while(true) {
         int next = pos + 1;
         while(true) {
            next &= keyMask;
            Object entry = keys[next];
            if (entry == null) {
               keys[pos] = null;
               return;
            }

            int hash = entry.hashCode() * -1640531527;
            int start = (hash ^ hash >>> 16) & keyMask;
            // An entry at next may move into the gap at pos only if its home slot start does not
            // lie cyclically in (pos, next]; moving it otherwise would place it before its home.
            // The two branches cover a run that does or does not wrap past the end of the table.
            if (pos <= next ? pos >= start || start > next : pos >= start && start > next) {
               keys[pos] = entry;
               // The moved entry leaves a new gap at next, and the scan goes on from there until
               // an empty slot ends the run.
               pos = next;
               break;
            }

            next++;
         }
      }
   }
}
