/*
 * Groups disposables so they can be disposed together. c stores one in a lazily created set, or
 * disposes it at once if the group is already disposed. a probes the set for a match and hands the
 * found slot to the set, and b disposes a disposable only when a reports that match. dispose runs
 * once: it sets the flag and detaches the set under the lock, then disposes every member outside
 * it.
 */
package rx.disposables;

import app.core.f0_2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 implements b_2, zk.a_2 {
    /**
     * Null until the first successful c call, and set back to null by dispose.
     */
    public gl.b_2<b_2> a;
    /**
     * Set to true only by dispose and never cleared; it is volatile so the unlocked checks before
     * each synchronized block see it.
     */
    public volatile boolean b;

    @Override
    public final boolean b(b_2 disposable) {
        // A disposable that is not in the group, or a group already disposed, leaves the argument
        // untouched and returns false.
        if (a(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean c(b_2 disposable) {
        if (!this.b) {
            synchronized (this) {
                if (!this.b) {
                    gl.b_2<b_2> objectHashSet = this.a;
                    if (objectHashSet == null) {
                        // Create the set lazily with 16 slots and a 0.75 load factor.
                        objectHashSet = new gl.b_2<>();
                        // numberOfLeadingZeros(15) is 28, so 1 << (32 - 28) gives a power of two;
                        // the mask capacity - 1 then wraps slot indexes, and the threshold is
                        // (int)(0.75 * 16) = 12.
                        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        objectHashSet.a = capacity - 1;
                        objectHashSet.c = (int) (0.75F * capacity);
                        objectHashSet.d = new Object[capacity];
                        this.a = objectHashSet;
                    }
                    objectHashSet.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when the group is already disposed, so the newcomer is disposed immediately
        // instead of being held.
        disposable.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        gl.b_2<b_2> objectHashSet;
        List arrayList;
        if (this.b) {
            return;
        }
        synchronized (this) {
            if (this.b) {
                return;
            }
            // The flag and the detached set change together under the lock, so a concurrent c
            // either lands in the old set or sees the disposed state.
            this.b = true;
            objectHashSet = this.a;
            arrayList = null;
            this.a = null;
        }
        if (objectHashSet != null) {
            // Empty slots in the array are null, which the instanceof check skips.
            for (Object obj : objectHashSet.d) {
                if (obj instanceof b_2) {
                    try {
                        ((b_2) obj).dispose();
                    } catch (Throwable th) {
                        // One throwing member does not stop the rest; each Throwable goes to
                        // f0_2.a and is collected.
                        f0_2.a(th);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(th);
                    }
                }
            }
            if (arrayList != null) {
                // A single failure is thrown as the result of gl.a_2.a; two or more are thrown
                // together inside one xk.a_2.
                if (arrayList.size() == 1) {
                    throw gl.a_2.a((Throwable) arrayList.get(0));
                }
                throw new xk.a_2(arrayList);
            }
        }
    }

    @Override
    public final boolean a(b_2 disposable) {
        Object obj;
        if (this.b) {
            return false;
        }
        synchronized (this) {
            if (!this.b) {
                gl.b_2<b_2> objectHashSet = this.a;
                if (objectHashSet != null) {
                    // Open addressing with linear probing over the set's slots.
                    Object[] objArr = objectHashSet.d;
                    int i = objectHashSet.a;
                    // The multiply and the fold of the top 16 bits into the low bits spread the
                    // hash code before masking it to a starting slot.
                    int hashCode = -1640531527 * disposable.hashCode();
                    int i2 = (hashCode ^ (hashCode >>> 16)) & i;
                    Object obj2 = objArr[i2];
                    // An empty starting slot means the disposable is absent.
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(disposable)) {
                        objectHashSet.b(i2, i, objArr);
                    } else {
                        do {
                            i2 = (i2 + 1) & i;
                            obj = objArr[i2];
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(disposable));
                        objectHashSet.b(i2, i, objArr);
                    }
                    // False is returned when disposed, when the set was never created, or when
                    // probing reaches an empty slot first.
                    return true;
                }
                return false;
            }
            return false;
        }
    }
}
