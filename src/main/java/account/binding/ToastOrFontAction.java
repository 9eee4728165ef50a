/*
 * Two behaviours are chosen by kind: 0 shows the bind-failure toast and then runs a follow-up
 * callback, and any other kind builds a centred text Paint from a TextStyleFontView. The two
 * object fields change roles with kind: view is either the activity or the font view, and context
 * is either the callback or the Context used to load fonts.
 */
package account.binding;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.pelnemex.account.base.R;
import com.pelnemex.common.util.ToastUtil;
import com.melvovan.drararix.module.cutout.view.TextStyleFontView;

public final class ToastOrFontAction implements cm.a_2 {
    public final int kind;
    public final KeyEvent.Callback view;
    public final Object context;

    public ToastOrFontAction(KeyEvent.Callback view, Object obj, int i) {
        this.kind = i;
        this.view = view;
        this.context = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) this.view;
                // The toast is shown before the callback runs, so the failure message appears even
                // if the callback throws.
                cm.a_2 onFailed = (cm.a_2) this.context;
                ToastUtil.showSafe(activity, R.string.account_bind_fail);
                onFailed.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                TextStyleFontView textStyleFontView = (TextStyleFontView) this.view;
                Context context = (Context) this.context;
                // The 1 passed here is Paint.ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                paint.setTextSize(textStyleFontView.textSize);
                paint.setColor(textStyleFontView.textColor);
                paint.setTextAlign(Paint.Align.CENTER);
                String fontPath = textStyleFontView.fontPath;
                // A null or empty font path keeps the default typeface. Otherwise the font is
                // loaded from the app's assets on every call, and a path with no matching asset
                // makes createFromAsset throw.
                if (fontPath != null && fontPath.length() != 0) {
                    paint.setTypeface(Typeface.createFromAsset(context.getAssets(), textStyleFontView.fontPath));
                }
                return paint;
            }
        }
    }
}
