/*
 * Keyframe list whose createAnimation builds a new ShapeKeyframeAnimation over the inherited
 * keyframes.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.ShapeKeyframeAnimation;

public final class ShapeKeyframes extends BaseKeyframes {

    // Not meant to be called.
    public ShapeKeyframes() {
        super();
        // throw null raises a NullPointerException, so usable instances come only from the list
        // constructor.
        throw null;
    }

    @Override
    public final ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(this.keyframes);
    }

    public ShapeKeyframes(List list) {
        super(list);
    }
}
