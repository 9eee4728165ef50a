/*
 * Binds one click handler to nine views of the cutout layout. The constructor maps the view tree
 * into a 20-slot array. Slots 0 to 9 hold views found by binding tags, whose tags it then clears,
 * and slots 10 to 19 hold views found by the ids in sViewsWithIds. mDirtyFlags tracks pending work
 * under the instance lock: bit 0x1 means the handler changed and 0x2 means everything is invalid.
 * The setter sets a bit and requests a rebind, and executeBindings later takes and clears the bits
 * and applies the handler.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.StatusView;
import com.pelnemex.baselib.view.cut.TransformView;
import com.melvovan.drararix.R;
import com.melvovan.drararix.view.ClipTopLinearLayout;
import com.melvovan.drararix.view.SimpleCircleImageView;

import unnamed.ActionHandler;

public class ActivityCutoutBindingImpl extends ActivityCutoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the bindings-array slot the constructor casts from. A slot moved here
        // must move in the constructor's casts too.
        sViewsWithIds.put(R.id.mainLayout, 10);
        sViewsWithIds.put(R.id.statusBar, 11);
        sViewsWithIds.put(R.id.titleLayout, 12);
        sViewsWithIds.put(R.id.vipIcon, 13);
        sViewsWithIds.put(R.id.transformView, 14);
        sViewsWithIds.put(R.id.revokeRestoreLayout, 15);
        sViewsWithIds.put(R.id.clipTopLayout, 16);
        sViewsWithIds.put(R.id.replaceIv, 17);
        sViewsWithIds.put(R.id.indicatorFrame, 18);
        sViewsWithIds.put(R.id.menuContainer, 19);
    }

    public long mDirtyFlags;

    public ActivityCutoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must exceed the largest slot used, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityCutoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ClipTopLinearLayout) bindings[16]), ((LinearLayoutCompat) bindings[7]), ((AppCompatImageView) bindings[1]), ((LinearLayoutCompat) bindings[9]), ((LinearLayoutCompat) bindings[8]), ((FrameLayout) bindings[18]), ((ConstraintLayout) bindings[10]), ((ClipTopLinearLayout) bindings[19]), ((SimpleCircleImageView) bindings[17]), ((LinearLayoutCompat) bindings[6]), ((AppCompatImageView) bindings[5]), ((AppCompatImageView) bindings[4]), ((LinearLayoutCompat) bindings[15]), ((CoordinatorLayout) bindings[0]), ((AppCompatImageView) bindings[2]), ((AppCompatTextView) bindings[3]), ((StatusView) bindings[11]), ((ConstraintLayout) bindings[12]), ((TransformView) bindings[14]), ((AppCompatImageView) bindings[13]));
        // The -1 start is overwritten by invalidateAll below, which leaves just 0x2 pending.
        this.mDirtyFlags = -1L;
        this.editLayout.setTag(null);
        this.closeButton.setTag(null);
        this.bottomLeftLayout.setTag(null);
        this.bottomRightLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.revokeButton.setTag(null);
        this.restoreButton.setTag(null);
        this.rootCoordinator.setTag(null);
        this.menuButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        // The flags are read and written under the instance lock, so a rebind running on another
        // thread cannot lose a bit set here.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same variable id that setVariable accepts for this handler.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Because 0x2 alone still passes the 0x3 test
            // in executeBindings, no pending handler update is dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false, telling the caller this binding has no such variable.
        if (3 == variableId) {
            setClickHandler((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ActionHandler clickHandler = this.clickHandler;
        // Example: after setClickHandler the flags are 0x1, and after invalidateAll they are 0x2.
        // Either value passes this mask, and the handler, possibly null, is set on all nine views;
        // rootCoordinator gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editLayout.setOnClickListener(clickHandler);
            this.closeButton.setOnClickListener(clickHandler);
            this.bottomLeftLayout.setOnClickListener(clickHandler);
            this.bottomRightLayout.setOnClickListener(clickHandler);
            this.actionLayout.setOnClickListener(clickHandler);
            this.revokeButton.setOnClickListener(clickHandler);
            this.restoreButton.setOnClickListener(clickHandler);
            this.menuButton.setOnClickListener(clickHandler);
            this.statusText.setOnClickListener(clickHandler);
        }
    }
}
