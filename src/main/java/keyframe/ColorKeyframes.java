/*
 * Keyframe list for colors; each createAnimation call builds a new ColorKeyframeAnimation over the
 * list held by BaseKeyframes.
 */
package keyframe;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.ColorKeyframeAnimation;

public final class ColorKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new ColorKeyframeAnimation(this.keyframes);
    }

    public ColorKeyframes(List list) {
        super(list);
    }
}
