/*
 * Keyframe list for integer-valued animations; each createAnimation call wraps the inherited
 * keyframes in a new OpacityKeyframeAnimation.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.OpacityKeyframeAnimation;

public final class OpacityKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new OpacityKeyframeAnimation(this.keyframes);
    }

    public OpacityKeyframes(List list) {
        super(list);
    }
}
