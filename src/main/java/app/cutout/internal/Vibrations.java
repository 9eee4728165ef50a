package app.cutout.internal;

import android.os.VibrationEffect;

public final class Vibrations {
    /**
     * A 30 ms one-shot vibration at the default amplitude.
     */
    public static VibrationEffect vibrateEffect() {
        return VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
