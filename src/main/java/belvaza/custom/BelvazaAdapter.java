/*
 * Supplies a RecyclerView with a fixed number of identical placeholder rows, each inflated from
 * one layout and wrapped in a skeleton built from the given attributes. The constructor fixes the
 * layout, row count and attributes for the adapter's lifetime. onCreateViewHolder does the real
 * work by building and showing the skeleton. Binding adds no per-position content.
 */
package belvaza.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import unnamed.Koleton;
import unnamed.KoletonAttributes;
import unnamed.Skeleton;

public final class BelvazaAdapter extends RecyclerView.Adapter<BelvazaAdapter.BelvazaViewHolder> {

    /**
     * Reported as is to RecyclerView, so exactly this many skeleton rows appear; zero gives an
     * empty list.
     */
    public final int itemCount;
    public final int layoutRes;
    public final KoletonAttributes attributes;

    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Only checks for null, since every row shows the same skeleton regardless of position.
     */
    public void onBindViewHolder(
            @NonNull BelvazaAdapter.BelvazaViewHolder holder,
            int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @NonNull
    public BelvazaAdapter.BelvazaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing parent gives the inflated view proper layout params, while false leaves
        // attaching to RecyclerView itself, which adds holder views on its own.
        View originView = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(originView, "originView");
        Skeleton skeleton = Koleton.skeleton(originView, this.attributes);
        // Shown at creation time, so each row is already in its skeleton state when RecyclerView
        // first displays it.
        skeleton.show();
        // The holder wraps the skeleton rather than originView, so the skeleton becomes the row's
        // item view.
        BelvazaAdapter.BelvazaViewHolder viewHolder = new BelvazaAdapter.BelvazaViewHolder(skeleton);
        return viewHolder;
    }

    public BelvazaAdapter(@LayoutRes int layoutRes, int itemCount, @NonNull KoletonAttributes attributes) {
        super();
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.layoutRes = layoutRes;
        this.itemCount = itemCount;
        this.attributes = attributes;
    }

    public static final class BelvazaViewHolder extends RecyclerView.ViewHolder {

        public BelvazaViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
