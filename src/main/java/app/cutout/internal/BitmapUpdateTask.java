/*
 * Wraps one of two deferred actions as a Runnable, so it can be queued and run later. The
 * constructor stores a type code, a target and a data object, and run() casts them according to
 * the type. Type 0 builds a SetBitmapRunnable from the view and the bitmap and runs it. Any other
 * type converts the results to a list and hands it on with the string. Each step of that second
 * path can end early on a class check, and each has its own catch.
 */
package app.cutout.internal;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

import app.cutout.layer.SetBitmapRunnable;

import app.util.r2_2;

import java.util.List;

/**
 * Runnable with two jobs, chosen by type. Type 0 installs a background bitmap on a
 * LorroVexView. Any other value forwards results under the string key.
 */
public final class BitmapUpdateTask implements Runnable {

    /**
     * Selects the branch in run(): 0 takes the bitmap path, and any other value takes the results
     * path.
     */
    public final int type;

    /**
     * Cast in run() to LorroVexView for type 0 and to String otherwise; a wrong type throws
     * ClassCastException outside either try block.
     */
    public final Object target;

    public final Object data;

    public BitmapUpdateTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.data;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The SetBitmapRunnable runs inline on the calling thread rather than being
                // posted.
                new SetBitmapRunnable((LorroVexView) obj2, (Bitmap) obj).run();
                return;
            default:
                String it = (String)obj2;
                a4.d_2 results = (a4.d_2)obj;
                // When this check returns true, nothing is converted or forwarded.
                if (z4.a_2.b(o4.b_2.class)) {
                    return;
                }
                try {
                    List resultList = r2_2.c(results);
                    o4.d_2 service = o4.d_2.a;
                    if (z4.a_2.b(o4.d_2.class)) {
                        return;
                    }
                    try {
                        o4.d_2.a.b(2, it, resultList);
                    } catch (Throwable e) {
                        z4.a_2.a(e, o4.d_2.class);
                    }
                    return;
                } catch (Throwable a0) {
                    z4.a_2.a(a0, o4.b_2.class);
                }
        }
    }
}
