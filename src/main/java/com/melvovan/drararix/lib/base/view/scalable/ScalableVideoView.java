/*
 * Plays video from a MediaPlayer onto this TextureView and places the picture with a Matrix chosen
 * by a ScalableType. The first data source setter creates the player through initOrResetPlayer,
 * and later setters reset and reuse it. The texture surface is handed to the player once both
 * exist. Callers set a source, then call prepare or setVideoResource, then start; looping and
 * listener setters do nothing before a source is set. Whenever the video size or the view size
 * changes, applyScaleTransform builds a TransformCalculator for the two sizes and sets the matrix
 * it returns.
 */
package com.melvovan.drararix.lib.base.view.scalable;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import scalable.Alignment;
import scalable.ScalableType;
import scalable.TransformCalculator;
import scalable.Size2;

import com.melvovan.drararix.lib.base.R;

import java.io.FileDescriptor;
import java.io.IOException;

public class ScalableVideoView extends TextureView
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until a data source setter runs; after that the same instance is reset for each new
     * source.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Keeps this value when the view is built without attributes.
     */
    public ScalableType scalableType = ScalableType.NONE;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs == null) {
            return;
        }

        final var typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScalableVideoView);
        // The attribute is an ordinal into ScalableType's declaration order; when it is absent the
        // first declared constant is used, and a value past the last constant throws.
        final var ordinal = typedArray.getInt(R.styleable.ScalableVideoView_scalableType, 0);
        typedArray.recycle();
        scalableType = ScalableType.values()[ordinal];
    }

    public final void initOrResetPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // Lets the player report its video dimensions, which drive applyScaleTransform.
            mediaPlayer.setOnVideoSizeChangedListener(this);
            setSurfaceTextureListener(this);
            // A texture made before the listener was set gets no availability callback.
            if (isAvailable()) {
                onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
            }
        } else {
            if (mediaPlayer == null) {
                return;
            }
            // Returns the existing player to its idle state so a new data source can be set on it.
            mediaPlayer.reset();
        }
    }

    /**
     * Sets data source for media player.
     *
     * That is {@link AssetManager} based datasource.
     *
     * @param path Asset path.
     */
    public void setAssetData(@NonNull String path) {
        final var assetManager = getContext().getAssets();
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // If the asset can't be opened, the error is only printed and the player is left
            // unchanged.
            assetFileDescriptor = assetManager.openFd(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (assetFileDescriptor != null) {
            setDataSource(assetFileDescriptor);
        }
    }

    /**
     * Set Raw data for media player.
     */
    public void setRawData(@RawRes int id) {
        var assetResources = getResources();
        // A raw resource comes back as an offset and length inside a larger file, which
        // setDataSource(AssetFileDescriptor) passes on.
        setDataSource(assetResources.openRawResourceFd(id));
    }

    /**
     * Loads a raw video and prepares it in the background; listener runs once it is ready.
     */
    public void setVideoResource(@RawRes int id, MediaPlayer.OnPreparedListener listener) {
        // Any failure, such as a resource that can't be opened or a player in the wrong state, is
        // printed and the listener is never called.
        try {
            setRawData(id);
            mediaPlayer.setOnPreparedListener(listener);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataSource(@NonNull AssetFileDescriptor assetFileDescriptor) {
        // Passing the offset and length makes the player read only this entry's bytes of the
        // shared file.
        final var fileDescriptor = assetFileDescriptor.getFileDescriptor();
        final var startOffset = assetFileDescriptor.getStartOffset();
        final var length = assetFileDescriptor.getLength();

        // Creates the player on first use or resets it, so every source is set on an idle player.
        initOrResetPlayer();
        try {
            mediaPlayer.setDataSource(fileDescriptor, startOffset, length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // The descriptor is closed whether or not setDataSource succeeded.
            assetFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDataSource(@NonNull String url) {
        initOrResetPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDataSource(@NonNull FileDescriptor fd) {
        initOrResetPlayer();
        try {
            mediaPlayer.setDataSource(fd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets whether the MediaPlayer should loop playback.
     *
     * @param looping <p>Has no effect until a data source has been set with
     *                {@link #setRawData(int)}, {@link #setAssetData(String)},
     *                {@link #setDataSource(FileDescriptor)} or {@link #setDataSource(String)}</p>
     */
    public void setLooping(boolean looping) {
        // If no source has been set yet, the flag is dropped, not stored for later.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(looping);
    }

    /**
     * Sets ScalableType for MediaPlayer.
     *
     * @param scalableType <p>ScalableType will be apply for MediaPlayer in order to
     *                     adjust video displaying.</p>
     */
    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
        // Takes effect at once if the video size is known; otherwise the new type is used on the
        // next size callback.
        applyScaleTransform(getVideoWidth(), getVideoHeight());
    }

    public int getVideoWidth() {
        // Reports 0 before the player exists; applyScaleTransform treats a 0 size as nothing to
        // do.
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getVideoHeight();
    }

    public int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Like the other listener setters, this is ignored if called before a data source setter has
     * created the player.
     */
    public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    public void setOnInfoListener(@Nullable MediaPlayer.OnInfoListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(listener);
        }
    }

    /**
     * Prepares the data source in the background; listener runs once playback can start.
     */
    public void prepare(@Nullable MediaPlayer.OnPreparedListener listener) {
        // A data source must be set first, since the player is used directly.
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    /**
     * Applies the transform matching the current scalable type for the given video size.
     * Nothing happens while the video size is unknown.
     */
    public final void applyScaleTransform(int videoWidth, int videoHeight) {
        // A zero size means the player hasn't reported dimensions yet, so the current transform is
        // kept.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }

        final var viewWidth = getWidth();
        final var viewHeight = getHeight();
        final var viewSize = new Size2(viewWidth, viewHeight);
        final var videoSize = new Size2(videoWidth, videoHeight);

        final var transformCalculator = new TransformCalculator();
        transformCalculator.viewSize = viewSize;
        transformCalculator.videoSize = videoSize;

        // Video-to-view ratios, used only by ordinal 0; a 1920x1080 video in a 960x540 view gives
        // 2 and 2. Before layout the view size can be 0, which makes these floats infinite rather
        // than throwing.
        var scaleX = (float) videoWidth / viewWidth;
        var scaleY = (float) videoHeight / viewHeight;

        // cases follow the declaration order of ScalableType
        final var ordinal = scalableType.ordinal();
        Matrix matrix = null;
        // Reordering or inserting ScalableType constants shifts which case each constant reaches.
        switch (ordinal) {
            case 0 ->
                    matrix = transformCalculator.scaleMatrix(scaleX, scaleY, Alignment.LEFT_TOP);
            case 1 ->
                    matrix = transformCalculator.scaleMatrix(1f, 1f, Alignment.LEFT_TOP);
            case 2 ->
                    matrix = transformCalculator.fitMatrix(Alignment.LEFT_TOP);
            case 3 ->
                    matrix = transformCalculator.fitMatrix(Alignment.CENTER);
            case 4 ->
                    matrix = transformCalculator.fitMatrix(Alignment.RIGHT_BOTTOM);
            case 5 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.LEFT_TOP);
            case 6 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.LEFT_CENTER);
            case 7 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.LEFT_BOTTOM);
            case 8 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.CENTER_TOP);
            case 9 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.CENTER);
            case 10 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.CENTER_BOTTOM);
            case 11 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.RIGHT_TOP);
            case 12 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.RIGHT_CENTER);
            case 13 ->
                    matrix = transformCalculator.noScaleMatrix(Alignment.RIGHT_BOTTOM);
            case 14 ->
                    matrix = transformCalculator.cropMatrix(Alignment.LEFT_TOP);
            case 15 ->
                    matrix = transformCalculator.cropMatrix(Alignment.LEFT_CENTER);
            case 16 ->
                    matrix = transformCalculator.cropMatrix(Alignment.LEFT_BOTTOM);
            case 17 ->
                    matrix = transformCalculator.cropMatrix(Alignment.CENTER_TOP);
            case 18 ->
                    matrix = transformCalculator.cropMatrix(Alignment.CENTER);
            case 19 ->
                    matrix = transformCalculator.cropMatrix(Alignment.CENTER_BOTTOM);
            case 20 ->
                    matrix = transformCalculator.cropMatrix(Alignment.RIGHT_TOP);
            case 21 ->
                    matrix = transformCalculator.cropMatrix(Alignment.RIGHT_CENTER);
            case 22 ->
                    matrix = transformCalculator.cropMatrix(Alignment.RIGHT_BOTTOM);
            case 23, 24, 25 -> {
                // a video that fits inside the view keeps its size, a larger one is fitted
                var isAccurateFit = videoWidth <= viewWidth && videoHeight <= viewHeight;
                if (isAccurateFit) {
                    switch (ordinal) {
                        case 23 ->
                                matrix = transformCalculator.noScaleMatrix(Alignment.LEFT_TOP);
                        case 24 ->
                                matrix = transformCalculator.noScaleMatrix(Alignment.CENTER);
                        case 25 ->
                                matrix = transformCalculator.noScaleMatrix(Alignment.RIGHT_BOTTOM);
                    }
                } else {
                    switch (ordinal) {
                        case 23 ->
                                matrix = transformCalculator.fitMatrix(Alignment.LEFT_TOP);
                        case 24 ->
                                matrix = transformCalculator.fitMatrix(Alignment.CENTER);
                        case 25 ->
                                matrix = transformCalculator.fitMatrix(Alignment.RIGHT_BOTTOM);
                    }
                }
            }
        }

        // An ordinal above 25 leaves the matrix null, so the previous transform stays.
        if (matrix != null) {
            setTransform(matrix);
        }
    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // With no player yet, this surface is dropped; initOrResetPlayer later hands over the
        // texture through its isAvailable check.
        final var videoSurface = new Surface(surface);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(videoSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes placement for the new view size using the size the player last reported.
        applyScaleTransform(getVideoWidth(), getVideoHeight());
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The player calls this when it learns or changes the video dimensions, so the first
        // usable transform is applied here.
        applyScaleTransform(width, height);
    }
}
