/*
 * Keyframe list of PointF values; createAnimation returns a new PointKeyframeAnimation over the
 * inherited keyframes on each call.
 */
package keyframe;

import android.graphics.PointF;

import java.util.List;

import animatable.BaseKeyframes;

import animation.BaseKeyframeAnimation;
import animation.PointKeyframeAnimation;

public final class PointKeyframes extends BaseKeyframes {

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(this.keyframes);
    }

    public PointKeyframes(List list) {
        super(list);
    }
}
