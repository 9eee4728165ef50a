/*
 * Seeks the activity's player to the bar's percentage and updates the position/duration text on
 * each progress change.
 */
package ui.callbacks;

import android.annotation.SuppressLint;
import android.view.View;

import app.cutout.support.ProgressValueChangeListener;
import app.file.TimeUtilsKt;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRalteRexRemoveBinding;
import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity;

public final class SeekBarListener implements ProgressValueChangeListener {
    public final RalteRexRemoveActivity activity;

    public SeekBarListener(RalteRexRemoveActivity ralteRexRemoveActivity) {
        this.activity = ralteRexRemoveActivity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onItemAction(int progress, View view, int state) {
        RalteRexRemoveActivity ralteRexRemoveActivity = this.activity;
        Runnable runnable = ralteRexRemoveActivity.seekRunnable;
        long duration = ralteRexRemoveActivity.getPlayer().getDuration();
        // Progress is a percentage: with a duration of 60000 ms and progress 25, the factor is
        // 0.25 and the seek target is 15000; ceil rounds fractional results up.
        long position = (long) Math.ceil(duration * (progress * 1.0f / 100));
        ralteRexRemoveActivity.getPlayer().seekTo(position);
        ((CutoutActivityRalteRexRemoveBinding) ralteRexRemoveActivity.getBinding()).durationTv.setText(TimeUtilsKt.formatDuration(position) + "/" + TimeUtilsKt.formatDuration(duration));
        // State 0 cancels a pending seekRunnable, state 2 schedules it 100 ms later on the root
        // view, and other states only seek and update the text.
        if (state != 0) {
            if (state != 2) {
                return;
            }
            ralteRexRemoveActivity.getBinding().getRoot().postDelayed(runnable, 100L);
        } else {
            ralteRexRemoveActivity.getBinding().getRoot().removeCallbacks(runnable);
        }
    }
}
