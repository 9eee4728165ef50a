/*
 * Keyframe list of ScaleXY values; each createAnimation call returns a new SizeKeyframeAnimation
 * over the keyframes kept by BaseKeyframes.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.SizeKeyframeAnimation;

import value.ScaleXY;

public final class SizeKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new SizeKeyframeAnimation(this.keyframes);
    }

    public SizeKeyframes(List list) {
        super(list);
    }
}
