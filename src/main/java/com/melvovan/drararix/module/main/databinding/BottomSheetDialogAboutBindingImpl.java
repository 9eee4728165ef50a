/*
 * Implements the about sheet binding. mapBindings walks the inflated tree into nineteen slots, the
 * constructor hands them to the parent fields, and the one click listener is pushed to eight
 * views. State lives in mDirtyFlags, guarded by synchronized(this): 0x1 means the listener changed
 * and 0x2 means a full invalidate. setClickListener or invalidateAll sets a bit and requests a
 * rebind. executeBindings later takes and clears the flags, then assigns the listener if either
 * bit was set.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class BottomSheetDialogAboutBindingImpl extends BottomSheetDialogAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views reached purely by ID are listed here, at slots 9 to 18. Slots 1 to 8 hold the
        // clickable views, which mapBindings finds through binding tags in the layout. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.settingText, 9);
        sViewsWithIds.put(R.id.logoIv, 10);
        sViewsWithIds.put(R.id.aiRightsLayout, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.filingLayout, 13);
        sViewsWithIds.put(R.id.filingTv, 14);
        sViewsWithIds.put(R.id.filingText, 15);
        sViewsWithIds.put(R.id.copyrightTv, 16);
        sViewsWithIds.put(R.id.developerTv, 17);
        sViewsWithIds.put(R.id.versionTv, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // -1 sets every bit, so the binding reports pending work until its first executeBindings.
    private long mDirtyFlags = -1L;

    public BottomSheetDialogAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: aiRightsItem is slot 5 and
        // settingText is slot 9. Editing the slot table or this list alone misassigns views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the binding tags that mapBindings relied on. This must come after super, which
        // assigns these fields.
        this.aiRightsItem.setTag(null);
        this.closeIv.setTag(null);
        this.filingItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.drararixStoryTv.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.sdkDirectoryTv.setTag(null);
        this.termsTv.setTag(null);
        this.userPermissionTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, which drops a pending 0x1. No update is lost, because
                // 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same ID that setClickListener passes to notifyPropertyChanged. Any other ID
        // returns false, so the caller knows the variable was not taken.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding before the queued rebind reaches the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the view updates sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener(null) on a bound sheet, the flags are 0x1, the test
        // passes, and all eight views lose their listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aiRightsItem.setOnClickListener(clickListener);
            this.closeIv.setOnClickListener(clickListener);
            this.filingItem.setOnClickListener(clickListener);
            this.drararixStoryTv.setOnClickListener(clickListener);
            this.privacyPolicyTv.setOnClickListener(clickListener);
            this.sdkDirectoryTv.setOnClickListener(clickListener);
            this.termsTv.setOnClickListener(clickListener);
            this.userPermissionTv.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
