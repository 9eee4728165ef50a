/*
 * Dispatches three actions by kind. Kind 0 launches MainActivity's action with status 305. Kind 1
 * builds a centered bold text paint sized from an ImageTranslationView. Any other kind returns the
 * PreviewCloseProvider result for CutoutPreviewActivity.
 */
package app.callbacks2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;
import com.melvovan.drararix.module.cutout.view.ImageTranslationView;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import app.cutout.callbacks.PreviewCloseProvider;

public final class TextPaintDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final KeyEvent.Callback target;

	public final int kind;

	public TextPaintDelegateInvoker(KeyEvent.Callback callback, int i) {
		this.kind = i;
		this.target = callback;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		KeyEvent.Callback target = this.target;
		switch (kind) {
			case 0:
				// Source 0 is passed directly here, whereas MainRouteRunnable would map status 305
				// to source 14.
				MainActivity.launchAction((MainActivity) target, 305, 0, 6);
				return kotlin.Unit.INSTANCE;
			case 1:
				ImageTranslationView imageTranslationView = (ImageTranslationView) target;
				int classInit = ImageTranslationView.classInit;
				// Flag 1 is Paint.ANTI_ALIAS_FLAG. Center alignment makes the x passed to drawText
				// mark the middle of the text rather than its left edge.
				Paint paint = new Paint(1);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(imageTranslationView.textSize);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				return paint;
			default:
				// The preview branch: app.cutout.callbacks.PreviewCloseProvider.
				return new PreviewCloseProvider((CutoutPreviewActivity) target).invoke();
		}
	}
}
