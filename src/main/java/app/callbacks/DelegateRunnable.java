/*
 * Runs one of three UI steps chosen by kind, each casting the shared target to the type that kind
 * expects. Kind 0 puts an ImageWhiteningActivity's GL surface on top of the window, kind 1
 * finishes a DoneViewPresenter, and any other kind reopens a CutoutActivity menu. DelegateInvoker
 * posts kind 1 with a one-second delay.
 */
package app.callbacks;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityImageWhiteningBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity;

import app.cutout.support.DoneViewPresenter;

public final class DelegateRunnable implements Runnable {


	public final Object target;

	public final int kind;

	public DelegateRunnable(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				ImageWhiteningActivity imageWhiteningActivity = (ImageWhiteningActivity) target;
				int defaultMode = ImageWhiteningActivity.DEFAULT_MODE;
				((CutoutActivityImageWhiteningBinding) imageWhiteningActivity.getBinding()).glSurfaceView
						.setZOrderOnTop(true);
				return;
			case 1:
				DoneViewPresenter doneViewPresenter = (DoneViewPresenter) target;
				// The view is detached before onDone runs, so the callback sees the done view
				// already gone.
				doneViewPresenter.rootView.removeView(doneViewPresenter.binding.getRoot());
				doneViewPresenter.onDone.invoke();
				return;
			default:
				CutoutActivity cutoutActivity = (CutoutActivity) target;
				int classInit = CutoutActivity.DEFAULT_FROM;
				// This check keeps showMenu from running on an activity that has been destroyed by
				// the time this runnable executes.
				if (!cutoutActivity.isDestroyed()) {
					cutoutActivity.showMenu(4, cutoutActivity.getCurrentMenu(), false);
				}
				return;
		}
	}
}
