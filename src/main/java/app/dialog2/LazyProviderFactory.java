/*
 * Creates an adapter or a Paint tied to the owner when invoked, with variant selecting both the
 * owner type and what is built. Every branch returns a new instance per call, so a caller that
 * needs one shared object has to keep the result itself. An owner that does not match the variant
 * throws ClassCastException inside invoke.
 */
package app.dialog2;

import android.graphics.Paint;

import app.cutout.cache.PaintFactory;
import app.cutout.enhance2.PhotoColorizedLayout;
import app.cutout.history.HistoryAdapter;
import app.cutout.raldera.HistoryPreviewLauncher;

import adapter2.CheckMenuAdapter;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

import common.ActivityCallback;

import kotlin.jvm.functions.Function0;

import ime.insets.ModelSelectListener;

import photo.picker.listeners.PhotoPickerAdapter;
import app.photowall.PhotoWallSheet;

public final /* synthetic */ class LazyProviderFactory implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object owner;

    public /* synthetic */ LazyProviderFactory(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PhotoWallSheet pickerDialogFragment = (PhotoWallSheet) this.owner;
                // Selection is enabled only when the sheet is in multi mode and also allows
                // selecting; selectLimit is passed through unchanged.
                return new PhotoPickerAdapter(pickerDialogFragment, pickerDialogFragment.multiMode && pickerDialogFragment.allowSelect, pickerDialogFragment.selectLimit);
            case 1:
                CustomSliderView customSliderView = (CustomSliderView) this.owner;
                int i = CustomSliderView.INVALID_ID;
                Paint paintCreatePaint = PaintFactory.createPaint(1, true);
                // Stroke style with round caps draws outlines with rounded line ends, and the text
                // size comes from the view.
                paintCreatePaint.setStyle(Paint.Style.STROKE);
                paintCreatePaint.setStrokeCap(Paint.Cap.ROUND);
                paintCreatePaint.setTextSize(customSliderView.textSize);
                return paintCreatePaint;
            case 2:
                AIImageHistoryActivity aIImageHistoryActivity = (AIImageHistoryActivity) this.owner;
                int i2 = AIImageHistoryActivity.DEFAULT_VALUE;
                // The adapter reads the activity's historyData directly, and the preview launcher
                // and the callback are each built around the same activity.
                return new HistoryAdapter(aIImageHistoryActivity.historyData, new HistoryPreviewLauncher(aIImageHistoryActivity), new ActivityCallback(aIImageHistoryActivity, 1));
            default:
                PhotoColorizedLayout photoColorizedLayout = (PhotoColorizedLayout) this.owner;
                return new CheckMenuAdapter(new ModelSelectListener(photoColorizedLayout, 1));
        }
    }
}
