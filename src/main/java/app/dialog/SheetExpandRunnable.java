/*
 * Runs one of two jobs selected by variant, each casting holder and target to the types that job
 * needs.
 */
package app.dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import x8.z_2;

public final class SheetExpandRunnable implements Runnable {
    public final int variant;
    public final Object holder;
    public final Object target;

    public SheetExpandRunnable(int variant, Object holder, Object target) {
        this.variant = variant;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                TermsLinkClickListener termsLinkClickListener = (TermsLinkClickListener) this.holder;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                if (termsLinkClickListener.shouldExpand()) {
                    // Reached only when shouldExpand returns true; otherwise the behavior is left
                    // untouched.
                    bottomSheetBehavior.t(3);
                    return;
                }
                return;
            default:
                z_2 holder = (z_2) this.holder;
                v9.b_2 result = (v9.b_2) this.target;
                // Permits a single hand-off: once holder.b holds a result it no longer equals
                // z_2.d, so a second run throws.
                if (holder.b != z_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                v9.a_2.a_3 callback;
                synchronized (holder) {
                    callback = holder.a;
                    holder.a = null;
                    holder.b = result;
                }
                // The callback is taken and cleared under the lock but called after it, so it runs
                // without holding holder's monitor.
                callback.a(result);
                return;
        }
    }
}
