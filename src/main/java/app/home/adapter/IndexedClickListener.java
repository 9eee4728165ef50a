/*
 * Shared click listener whose kind decides how the stored adapter is cast and what a click does.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cutout.LorroVexAdapter;

public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter target;

    public IndexedClickListener(int kind, RecyclerView.Adapter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 casts the target to HomeStickyAdapter and sends the value 400.
            case 0:
                HomeStickyAdapter adapter = (HomeStickyAdapter)target;
                adapter.torteTroListener.invoke(400);
                break;
            // Other kinds ask for 30 minus the current item count, so 12 items request 18.
            default:
                LorroVexAdapter cAdapter = (LorroVexAdapter)target;
                cAdapter.listener.addImages(30 - cAdapter.items.size());
                break;
        }
    }
}
