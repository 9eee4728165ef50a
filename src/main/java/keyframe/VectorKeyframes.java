/*
 * Keyframe list of ShapeData values; every createAnimation call builds a new
 * VectorKeyframeAnimation over the keyframes held by BaseKeyframes.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.VectorKeyframeAnimation;

import content.ShapeData;

public final class VectorKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation<ShapeData, ShapeData> createAnimation() {
        return new VectorKeyframeAnimation(this.keyframes);
    }

    public VectorKeyframes(List list) {
        super(list);
    }
}
