/*
 * Consumes every back key event the dialog receives, both down and up, so back cannot close it.
 * Other keys pass through.
 */
package app.norlanex;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 返回键拦截
 */
public final class BackKeyFilter implements DialogInterface.OnKeyListener {

    public BackKeyFilter() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
