/*
 * Holds one animation keyframe: start and end values of type T, a start frame, an optional end
 * frame, and either one interpolator or a separate x and y pair. getStartProgress and
 * getEndProgress turn frames into progress over the composition's l-to-m span. They cache the
 * results in startProgress and endProgress, where Float.MIN_VALUE means not yet computed.
 * Keyframes built without a composition report progress 0 to 1, so they cover the whole animation.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.j_2;

import shape.PointValue;

/**
 * Data for a single keyframe of an animation: start and end values, start and end frames
 * and interpolators.
 */
public class Keyframe<T> {
  // Markers for float and int values that have not been resolved yet.
  private static final float UNSET_FLOAT = -3987645.8f;
  private static final int UNSET_INT = 784923401;

  @Nullable
  public final j_2 composition;
  public final float startFrame;
  public final @Nullable T startValue;
  /**
   * Not final, unlike the start value, so the end value can be replaced after construction.
   */
  public @Nullable T endValue;
  public final @Nullable Interpolator interpolator;
  public final @Nullable Interpolator xInterpolator;
  public final @Nullable Interpolator yInterpolator;
  /**
   * Null makes getEndProgress return 1, so the keyframe runs to the end of the progress range.
   */
  @Nullable public Float endFrame;

  public float startValueFloat;
  public float endValueFloat;
  public int startValueInt = UNSET_INT;
  public int endValueInt = UNSET_INT;
  /**
   * Float.MIN_VALUE is the not-yet-computed marker for both cached progress fields; each getter
   * replaces it on its first call when a composition is present.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public PointF pathStartValue = null;
  public PointF pathEndValue = null;

  public Keyframe(j_2 composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    startValueFloat = UNSET_FLOAT;
    endValueFloat = UNSET_FLOAT;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.composition = composition;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Takes untyped values and casts them unchecked; because T is erased, a wrong type fails only
   * where the value is later used. Only the x and y interpolators are set, and endFrame stays
   * null, so the end progress is 1.
   */
  public Keyframe(j_2 composition, @Nullable Object startValue, @Nullable Object endValue,
                  @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
    startValueFloat = UNSET_FLOAT;
    endValueFloat = UNSET_FLOAT;
    //noinspection unchecked
    this.startValue = (T) startValue;
    //noinspection unchecked
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.composition = composition;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(j_2 composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
                  @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    startValueFloat = UNSET_FLOAT;
    endValueFloat = UNSET_FLOAT;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.composition = composition;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Static keyframe: start and end share one value, the frames span Float.MIN_VALUE to
   * Float.MAX_VALUE, and there is no composition or interpolator.
   */
  public Keyframe(T value) {
    startValueFloat = UNSET_FLOAT;
    endValueFloat = UNSET_FLOAT;
    this.composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * Same static layout as the single-value constructor, but with separate path start and end
   * points cast unchecked to T.
   */
  public Keyframe(PointValue pathStartValue, PointValue pathEndValue) {
    startValueFloat = UNSET_FLOAT;
    endValueFloat = UNSET_FLOAT;
    this.composition = null;
    startValue = (T) pathStartValue;
    endValue = (T) pathEndValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // The end is the start progress plus the duration, so the start is computed and cached
        // first. Example with l 0, m 100 and frames 25 to 75: start (25 - 0) / 100 = 0.25,
        // duration 50 / 100 = 0.5, end 0.75.
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / (composition.m - composition.l);
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.l)
          / (composition.m - composition.l);
    }

    return startProgress;
  }

  public final boolean hasNoInterpolator() {
    // True only when all three interpolators are null, as in the value and path constructors.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
