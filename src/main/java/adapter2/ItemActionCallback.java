/*
 * Dialog callback bound to one batch-enhance row: confirm retries it when status is 2, cancel asks
 * the listener to cancel it, and close removes the row from the adapter's list.
 */
package adapter2;

import app.cutout.model.BatchEnhanceItem;

import app.cutout.support.DialogCallback;

import java.util.ArrayList;

/**
 * Callback implementation for item actions.
 */
public final class ItemActionCallback implements DialogCallback {
	
	public final BatchEnhanceItem item;
	public final BatchEnhanceAdapter adapter;
	public final int position;

	public ItemActionCallback(BatchEnhanceItem item, BatchEnhanceAdapter adapter, int position) {
		this.item = item;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onConfirm() {
		if (item.status == 2) {
			adapter.listener.retry(item, position);
		}
	}

	@Override
	public final void onCancel() {
		// Statuses below -1 are left alone; e.g. -2 returns early while -1 and above reach cancel.
		if (item.status < -1) {
			return;
		}
		adapter.listener.cancel(item, position);
	}

	@Override
	public final void onClose() {
		if (item.status >= -1) {
			int i = position;
			ArrayList items = adapter.items;
			// position was fixed when the callback was built, so out-of-range rows are skipped
			// rather than thrown on.
			if (i < 0 || i >= items.size()) {
				return;
			}
			items.remove(i);
			adapter.notifyItemRemoved(i);
			// Rows after the removed one shift up, so their positions are refreshed; e.g. removing
			// 2 of 5 refreshes two rows from 2.
			adapter.notifyItemRangeChanged(i, items.size() - i);
		}
	}
}
