package app.gesture;

import android.net.Uri;

import androidx.annotation.ColorInt;

import app.cutout.support.CropMode;

import com.melvovan.drararix.module.cutout.data.CutSize;

/**
 * Setters an image editing screen exposes so its host can push image source, canvas, crop,
 * padding, background, title, zoom and loading state into it.
 */
public interface ImageEditListener {

    void setImageInfo(CropMode imageInfo);

    void setImageUri(Uri imageUri);

    void setImagePath(String path);

    void setCutSize(CutSize cutSize);

    void resetEdit();

    void setBackgroundColor(@ColorInt int color, int type);

    void showTips();

    void setLayerInfo(BackgroundType layerColor);

    void setCanvasSize(int canvasWidth, int canvasHeight);

    void setCropRect(int cropWidth, int cropHeight, boolean animation);

    void setPadding(int top, int bottom, boolean needOffset);

    void setTouchMode(CutoutMenuItem cutoutMenuItem);

    void setTitle(String title);

    void setOffset(int offsetX, int offsetY);

    void setZoom(float zoom);

    void setLoading(boolean visible);
}
