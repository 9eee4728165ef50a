/*
 * Abstract Dialog base whose only constructor needs a context and a theme resource.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 基础的对话框
 */
public abstract class BaseDialog extends Dialog {


    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
