/*
 * Uses two dirty bits, 0x1 for a changed click listener and 0x2 for a full rebind from
 * invalidateAll; executeBindings copies and clears them under the lock and applies the listener
 * when either is set. The listener arrives through setClickListener or through setVariable with id
 * 2, and both paths notify observers of property 2 before requesting a rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/** Binds the AI enhance screen: the click listener is its only variable, set on the back, points and create views. */
public class CutoutActivityAiEnhanceBindingImpl extends CutoutActivityAiEnhanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 hold the tagged views, 4 and 5 the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 4);
        sViewsWithIds.put(R.id.styleRecycler, 5);
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll overwrites them with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CutoutActivityAiEnhanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CutoutActivityAiEnhanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass's name order, so slots are taken out of sequence, e.g.
        // slot 3 for createBtn comes before slot 2 for premiumTv.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // mapBindings found these four views by their binding tags; each tag is reset to null once
        // the view is held in a field.
        this.backIv.setTag(null);
        this.createBtn.setTag(null);
        this.premiumTv.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false and leaves the listener unchanged.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once into a local, so all three views receive the same instance
        // even if a setter runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.createBtn.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
        }
    }
}
