/*
 * Groups the optional animated parts of a transform, such as anchor point, position, scale,
 * rotation, opacity and four more keyframe sets, as a ContentModel. It builds no drawable content
 * itself: toContent returns null for any input.
 */
package keyframe;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.h0_2;

import content.ContentModel;

import drawing.Content;

import layer.BaseLayer;

public final class AnimatableTransform implements ContentModel {
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean dirty = false;
    @Nullable
    public final AnimatablePathValue<PointF, PointF> position;
    @Nullable
    public final AnimatablePointValue anchorPoint;
    @Nullable
    public final SizeKeyframes scale;
    @Nullable
    public final ShapeKeyframes rotation;
    @Nullable
    public final IntegerKeyframes opacity;
    @Nullable
    public final ShapeKeyframes skew;
    @Nullable
    public final ShapeKeyframes skewAngle;
    @Nullable
    public final ShapeKeyframes startOpacity;
    @Nullable
    public final ShapeKeyframes endOpacity;

    @Override
    @Nullable
    public final Content toContent(h0_2 lottieDrawable, com.airbnb.lottie.j_2 lottieComposition, BaseLayer layer) {
        return null;
    }

    public AnimatableTransform() {
        // All nine parts null, for a transform with no animated values.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order differs from field order: the first argument is the anchor point and the
     * second the position; the other seven go to scale, rotation, opacity, skew, skewAngle,
     * startOpacity and endOpacity in order, and any may be null.
     */
    public AnimatableTransform(@Nullable AnimatablePointValue animatablePointValue, @Nullable AnimatablePathValue<PointF, PointF> animatablePathValue, @Nullable SizeKeyframes sizeKeyframes, @Nullable ShapeKeyframes shapeKeyframes, @Nullable IntegerKeyframes integerKeyframes, @Nullable ShapeKeyframes shapeKeyframes2, @Nullable ShapeKeyframes shapeKeyframes3, @Nullable ShapeKeyframes shapeKeyframes4, @Nullable ShapeKeyframes shapeKeyframes5) {
        this.anchorPoint = animatablePointValue;
        this.position = animatablePathValue;
        this.scale = sizeKeyframes;
        this.rotation = shapeKeyframes;
        this.opacity = integerKeyframes;
        this.skew = shapeKeyframes2;
        this.skewAngle = shapeKeyframes3;
        this.startOpacity = shapeKeyframes4;
        this.endOpacity = shapeKeyframes5;
    }
}
