/*
 * Lifecycle observer that reacts to emitted values for one of two activities, selected by the code
 * given at construction. Code 0 treats the activity as a CutoutPreviewActivity and finishes it
 * whenever a FinishEvent arrives. Any other code passes the activity and the emitted AppEvent to
 * the static AccountRegisterActivity.onRegisterEvent.
 */
package app.cutout.callbacks;

import account.AppEvent;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import login.FinishEvent;

public final class ResultObserver implements Observer {
    public final AppCompatActivity activity;
    /**
     * Despite its name, only selects the branch in onChanged: 0 for the preview activity, anything
     * else for registration.
     */
    public final int resultCode;

    public ResultObserver(AppCompatActivity appCompatActivity, int i) {
        this.resultCode = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.resultCode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0: {
                Activity previewActivity = (CutoutPreviewActivity) appCompatActivity;
                FinishEvent finishEvent = (FinishEvent) obj;
                int index = CutoutPreviewActivity.defaultIndex;
                previewActivity.finish();
                return;
            }
            default:
                AccountRegisterActivity.onRegisterEvent((AccountRegisterActivity) appCompatActivity, (AppEvent) obj);
                return;
        }
    }
}
