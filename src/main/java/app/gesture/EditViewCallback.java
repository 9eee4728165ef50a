package app.gesture;

import com.melvovan.common.cutout.data.ShadowParams;
import com.melvovan.drararix.module.cutout.data.CutSize;
import com.melvovan.drararix.module.cutout.data.CutoutLayer;

import app.cutout.internal.LayerData;

import java.util.ArrayList;

/**
 * Callbacks an edit view uses to push layers, shadow, background, toolbar state, messages,
 * progress and watermark to its host.
 */
public interface EditViewCallback {

    void setLayers(ArrayList layers);

    void selectLayer(CutoutLayer shadow);

    void setShadow(ShadowParams shadowParams);

    void setResult2(CutSize viewSize, ArrayList source, int r);

    void updateLayer(CutoutLayer shadow, LayerData state);

    void setBackground(int width, String color, boolean fit);

    void setToolState(boolean canUndo, boolean canRedo, boolean canSave);

    void resetView();

    void setMessage(String message);

    void setProgress(float progress);

    void setWatermark(String email, boolean isShow);
}
