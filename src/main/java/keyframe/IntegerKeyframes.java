/*
 * Keyframe list for integer values; every createAnimation call returns a new
 * IntegerKeyframeAnimation over the keyframes stored by BaseKeyframes.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.IntegerKeyframeAnimation;

public final class IntegerKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }

    public IntegerKeyframes(List list) {
        super(list);
    }
}
