/*
 * Keyframe list whose createAnimation builds a new LazyInitializer over the inherited keyframes on
 * every call, returned as a BaseKeyframeAnimation.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.LazyInitializer;

public final class FloatKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new LazyInitializer(this.keyframes);
    }

    public FloatKeyframes(List list) {
        super(list);
    }
}
