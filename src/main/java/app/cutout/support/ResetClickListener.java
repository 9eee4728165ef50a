/*
 * On click, runs the overlay's onCancel callback and only then dismisses the overlay. onCancel is
 * invoked without a null check, so it must be set.
 */
package app.cutout.support;

import android.view.View;

/**
 * 取消按钮事件
 */
public final class ResetClickListener implements View.OnClickListener {

	public final ExportLoadingOverlay owner;

	public ResetClickListener(ExportLoadingOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ExportLoadingOverlay overlay = owner;
		overlay.onCancel.invoke();
		overlay.dismiss();
	}
}
