/*
 * Lifecycle observer that finishes the NorneRenActivity it holds whenever it is notified. The
 * delivered value is ignored, so any emission, null included, closes the screen.
 */
package app.repair;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity;

public final class RepairFinishObserver implements Observer {
    public final NorneRenActivity activity;

    public RepairFinishObserver(NorneRenActivity norneRenActivity) {
        this.activity = norneRenActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = NorneRenActivity.defaultFlag;
        this.activity.finish();
    }
}
