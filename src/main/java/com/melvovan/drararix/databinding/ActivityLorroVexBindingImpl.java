/*
 * Turns the running and has-tasks flags into visibility for clipTopLayout, menuButton and
 * indicatorView, and sets one click listener on five views. The setters mark dirty bits 0x1 for
 * isRunning, 0x2 for hasTasks and 0x4 for the listener, invalidateAll marks 0x8, and each requests
 * a rebind. executeBindings takes and clears those bits under the lock, derives the visibilities,
 * and touches only the views whose inputs changed. Bits 16 to 512 are set while computing and
 * matter only within that one pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.baselib.view.StatusView;
import com.melvovan.drararix.R;
import com.melvovan.drararix.view.ClipTopLinearLayout;

public class ActivityLorroVexBindingImpl extends ActivityLorroVexBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 14 come from these ids, and slots 0 to 7 are tagged views. The constructor
        // casts from the same numbers.
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.processTipsFrame, 10);
        sViewsWithIds.put(R.id.processTipsTv, 11);
        sViewsWithIds.put(R.id.batchRecycler, 12);
        sViewsWithIds.put(R.id.indicatorFrame, 13);
        sViewsWithIds.put(R.id.menuContainer, 14);
    }

    public long mDirtyFlags;

    public ActivityLorroVexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityLorroVexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ClipTopLinearLayout) bindings[4]), ((AppCompatImageView) bindings[1]), ((RecyclerView) bindings[12]), ((LinearLayoutCompat) bindings[7]), ((LinearLayoutCompat) bindings[5]), ((LinearLayoutCompat) bindings[6]), ((FrameLayout) bindings[13]), ((ClipTopLinearLayout) bindings[14]), ((FrameLayout) bindings[10]), ((AppCompatTextView) bindings[11]), ((CoordinatorLayout) bindings[0]), ((AppCompatImageView) bindings[2]), ((StatusView) bindings[8]), ((ConstraintLayout) bindings[9]), ((AppCompatImageView) bindings[3]));
        this.mDirtyFlags = -1L;
        this.clipTopLayout.setTag(null);
        this.closeButton.setTag(null);
        this.cutoutLayout.setTag(null);
        this.downloadLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.rootCoordinator.setTag(null);
        this.menuButton.setTag(null);
        this.indicatorView.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 pending. Every mask in executeBindings includes 0x8, so the first pass
        // sets all the views.
        invalidateAll();
    }

    @Override
    public void setIsRunning(@Nullable Boolean isRunning) {
        this.isRunning = isRunning;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 10, 8 and 3 are the variable ids that setVariable routes to the three setters, and any
        // other id returns false.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHasTasks(@Nullable Boolean hasTasks) {
        this.hasTasks = hasTasks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsRunning((Boolean) variable);
        } else if (8 == variableId) {
            setHasTasks((Boolean) variable);
        } else if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRunning = this.isRunning;
        java.lang.Boolean hasTasks = this.hasTasks;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Starts as GONE and is raised to VISIBLE on the applied path only when there are no tasks
        // and nothing is running.
        int indicatorViewVisibility = android.view.View.GONE;
        boolean notHasTasks;
        int hasTasksVisibility;

        // 0xb covers isRunning, hasTasks and the invalidate bit, so the listener bit 0x4 alone
        // skips all visibility work.
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox maps null to false, so an unset hasTasks behaves as no tasks.
            boolean safeUnboxHasTasks = ViewDataBinding.safeUnbox(hasTasks);
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxHasTasks) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            notHasTasks = !safeUnboxHasTasks;
            if ((dirtyFlags & 0xbL) != 0) {
                if (notHasTasks) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // Because 0xa is checked again here, a pass triggered only by isRunning computes
            // VISIBLE. That value is not applied, because the clipTopLayout update below also
            // requires 0xa.
            if ((dirtyFlags & 0xaL) != 0 && safeUnboxHasTasks) {
                hasTasksVisibility = android.view.View.GONE;
            } else {
                hasTasksVisibility = android.view.View.VISIBLE;
            }
        } else {
            hasTasksVisibility = android.view.View.VISIBLE;
            notHasTasks = false;
        }
        boolean notRunning;
        // Bit 0x80 was set above only when there are no tasks, so isRunning is unboxed only then.
        // Null counts as not running.
        if ((dirtyFlags & 0x80L) != 0) {
            notRunning = !ViewDataBinding.safeUnbox(isRunning);
        } else {
            notRunning = false;
        }
        // Example 1: hasTasks true and isRunning false give notHasTasks false, bit 0x40 and
        // notRunning false. The indicator stays GONE, and clipTopLayout and menuButton become
        // GONE. Example 2: with hasTasks null and isRunning false, bit 0x80 is set and notRunning
        // is true. The indicator and both other views are then VISIBLE.
        long indicatorDirtyFlags = dirtyFlags & 0xbL;
        if (indicatorDirtyFlags != 0) {
            // the indicator shows only when there are no tasks and nothing is running
            if (!notHasTasks) {
                notRunning = false;
            }
            if (indicatorDirtyFlags != 0) {
                if (notRunning) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (notRunning) {
                indicatorViewVisibility = android.view.View.VISIBLE;
            }
        } else {
            indicatorViewVisibility = android.view.View.VISIBLE;
        }
        // Only a hasTasks change or a full invalidate touches these two views.
        if ((dirtyFlags & 0xaL) != 0) {

            this.clipTopLayout.setVisibility(hasTasksVisibility);
            this.menuButton.setVisibility(hasTasksVisibility);
        }
        // 0xc covers the listener bit and the invalidate bit. A null listener is set as null on
        // all five views.
        if ((dirtyFlags & 0xcL) != 0) {


            this.closeButton.setOnClickListener(clickListener);
            this.cutoutLayout.setOnClickListener(clickListener);
            this.downloadLayout.setOnClickListener(clickListener);
            this.shareLayout.setOnClickListener(clickListener);
            this.menuButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.indicatorView.setVisibility(indicatorViewVisibility);
        }
    }
}
