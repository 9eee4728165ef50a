/*
 * Binds a layout whose root is a LinearLayoutCompat to the nine views that the parent class's
 * constructor receives. It fills them from a ten-slot array that mapBindings builds from an
 * ID-to-slot table. The layout has no bindable variables and observes no fields. The dirty-flag
 * cycle still runs: construction marks the binding dirty and requests a rebind. executeBindings
 * then only clears the flag and touches no view.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class BottomSheetDesignerMoreBindingImpl extends BottomSheetDesignerMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the bindings array. Slot 0 is left for the
        // root, so slots 1 to 9 here plus the root make the ten slots that mapBindings is asked
        // for.
        sViewsWithIds = new SparseIntArray();

        // 添加所有需要处理的控件ID
        sViewsWithIds.put(R.id.moreEditTv, 1);
        sViewsWithIds.put(R.id.moreEditLine, 2);
        sViewsWithIds.put(R.id.saveTv, 3);
        sViewsWithIds.put(R.id.saveLine, 4);
        sViewsWithIds.put(R.id.feedbackTv, 5);
        sViewsWithIds.put(R.id.reportTv, 6);
        sViewsWithIds.put(R.id.reportLine, 7);
        sViewsWithIds.put(R.id.deleteTv, 8);
        sViewsWithIds.put(R.id.cancelTv, 9);
    }

    // Every bit starts set, so hasPendingBindings reports true until the first executeBindings.
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public BottomSheetDesignerMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetDesignerMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: cancelTv
        // comes first yet reads slot 9. The 0 means there are no observable local fields.
        super(bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[9],  // cancelTv
                (AppCompatTextView) bindings[8],  // deleteTv
                (AppCompatTextView) bindings[5],  // feedbackTv
                (View) bindings[2],              // moreEditLine
                (AppCompatTextView) bindings[1],  // moreEditTv
                (View) bindings[7],              // reportLine
                (AppCompatTextView) bindings[6],  // reportTv
                (View) bindings[4],              // saveLine
                (AppCompatTextView) bindings[3]); // saveTv

        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is queued only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bindings to apply, so clearing the flags is all that marks the pending
            // rebind as done.
            mDirtyFlags = 0L;
        }
    }
}
