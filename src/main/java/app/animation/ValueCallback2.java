package app.animation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.u0_2;

/**
 * Supplies a value for a given frame. By default the value is the object passed to the
 * constructor.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ValueCallback2<T> {
  // One frameInfo instance is reused by every computeValue call. A reference kept past getValue
  // will see later frames' values, so calls must not overlap.
  public final ImageClickListener<T> frameInfo = new ImageClickListener<>();
  public final @Nullable u0_2 lottieDrawable;

  public ValueCallback2() {
    this.lottieDrawable = null;
  }

  /**
   * @param lottieDrawable the object returned by {@link #getValue(ImageClickListener)}; may be null.
   */
  public ValueCallback2(@Nullable u0_2 lottieDrawable) {
    this.lottieDrawable = lottieDrawable;
  }

  /**
   * Returns the value to use for the frame described by {@code frameInfo}.
   *
   * @param frameInfo contains the start value, end value, start frame, end frame, and
   *                most recent interpolated linear and non-linear progress.
   */
  @SuppressWarnings("unchecked")
  public @Nullable T getValue(ImageClickListener<T> frameInfo) {
    // The cast is unchecked, so a wrong type fails only where the caller uses the result. The
    // no-argument constructor makes this null.
    return (T) lottieDrawable;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final @Nullable T computeValue(float startFrame, float endFrame, T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    // Every field is overwritten before getValue runs, so no value from the previous frame
    // remains.
    ImageClickListener<T> frameInfo = this.frameInfo;
    frameInfo.startFrame = startFrame;
    frameInfo.endFrame = endFrame;
    frameInfo.startValue = startValue;
    frameInfo.endValue = endValue;
    frameInfo.linearKeyframeProgress = linearKeyframeProgress;
    frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
    frameInfo.overallProgress = overallProgress;
    return getValue(frameInfo);
  }
}
