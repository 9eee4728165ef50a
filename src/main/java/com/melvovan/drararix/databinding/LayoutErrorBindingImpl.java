/*
 * Binds the error screen: it keeps a StateModel and an ErrorModel and, on each rebind, shows the
 * root ConstraintLayout only when the state's type is LayoutType.ERROR. Each setter records a
 * dirty bit under the object's lock, notifies its property id and asks for a rebind.
 * executeBindings then snapshots and clears the bits and applies text, visibility and the button's
 * click listener. The constructor collects five views with mapBindings and ends with
 * invalidateAll, so the first pass also attaches the listener.
 */
package com.melvovan.drararix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.R;
import com.melvovan.drararix.data.LayoutType;

import unnamed.ErrorModel;
import unnamed.StateModel;
import unnamed.ViewClickListener;

public class LayoutErrorBindingImpl extends LayoutErrorBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Only the guideline is looked up by view id, into slot 4 of the bindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline, 4);
    }

    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Bits: 0x1 state set, 0x2 error info set, 0x4 full invalidate; read and written under
     * synchronized(this).
     */
    public long dirtyFlags;

    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (TextView) bindings[1], (Guideline) bindings[4]
        );

        // The -1 value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.titleTv.setTag(null);
        this.subTitleTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        // Tags the root view with this binding so it can be found from the view.
        this.setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setErrorInfo(@Nullable ErrorModel errorInfo) {
        this.errorInfo = errorInfo;
        synchronized (this) {
            // Bit 0x2 marks the error info as set; the lock pairs with the read-and-clear in
            // executeBindings.
            this.dirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable StateModel state) {
        this.state = state;
        synchronized (this) {
            // Bit 0x1 marks the state as set; 13 is the same id setVariable routes to this setter.
            this.dirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter that runs during the pass
            // leaves a fresh bit and requests another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StateModel state = this.state;
        int tvTitle = 0;
        int layoutState = 0;

        // Mask 5 is 0x1 (state set) plus 0x4 (invalidateAll), so either one recomputes text and
        // visibility.
        long debug = dirtyFlags & 5;
        int tvSubtitle = 0;
        CharSequence sub = null;

        if (debug != 0) {
            // Both checks read sub, which is null at this point; TextUtils.isEmpty treats null as
            // empty, so both text views resolve to 8 (GONE).
            boolean subTitleNull = TextUtils.isEmpty(sub);
            boolean titleNull = TextUtils.isEmpty(sub);
            // A null state gives a null type and so false; e.g. type ERROR gives layoutState 0
            // (VISIBLE), type LOADING gives 8 (GONE).
            boolean loadingNull = LayoutType.ERROR == (state != null ? state.getType() : null);


            if (debug != 0) {
                if (subTitleNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 5) != 0) {
                if (titleNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 5) != 0) {
                if (loadingNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            tvSubtitle = subTitleNull ? 8 : 0;
            layoutState = loadingNull ? 0 : 8;
            tvTitle = titleNull ? 8 : 0;
        }

        if ((5L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, sub);
            this.titleTv.setVisibility(tvTitle);
            TextViewBindingAdapter.setText(this.subTitleTv, sub);
            this.subTitleTv.setVisibility(tvSubtitle);
            this.rootLayout.setVisibility(layoutState);
        }

        // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each later full invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which executeBindings treats as a full refresh of text,
            // visibility and the click listener.
            this.dirtyFlags = 0x4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Id 13 goes to setState and id 1 to setErrorInfo; a non-null value of the wrong type
        // throws ClassCastException, and other ids return false.
        if (13 == variableId) {
            this.setState((StateModel) variable);
        } else if (1 == variableId) {
            this.setErrorInfo((ErrorModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
