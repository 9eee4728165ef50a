/*
 * Binds the main screen layout. The constructor maps the inflated view tree into 48 slots, hands
 * them to the superclass fields and clears the binding tags. Two variables, a shared click
 * listener and a load-success flag, are stored by their setters, which set bits in mDirtyFlags and
 * schedule a rebind. executeBindings later takes and clears those bits under the object lock and
 * does only the affected work: bit 0x1 re-registers the listener on fifteen views, bit 0x2 sets
 * the shimmer and template list visibility, and bit 0x4 from invalidateAll forces both.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.main.R;

/**
 * Binding for the main activity layout. It keeps one dirty-flag word.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null, so mapBindings receives no included-layout description.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; mapBindings places each view found with
     * one of these ids at that index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 48 slots. Slot 0 is the root and slots 1–13 are views located by binding tag; slots
        // 14–17 held the old screen's shimmer includes, and slots 18–47 are located by id below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.contentLayout, 20);
        sViewsWithIds.put(R.id.bgIv, 21);
        sViewsWithIds.put(R.id.statusView, 22);
        sViewsWithIds.put(R.id.logoImage, 23);
        sViewsWithIds.put(R.id.menuLayout1, 24);
        sViewsWithIds.put(R.id.photoTv, 25);
        sViewsWithIds.put(R.id.batchMenuView, 26);
        sViewsWithIds.put(R.id.batchEditTv, 27);
        sViewsWithIds.put(R.id.vipIcon, 28);
        sViewsWithIds.put(R.id.retouchMenuView, 29);
        sViewsWithIds.put(R.id.retouchTv, 30);
        sViewsWithIds.put(R.id.retouchVipIcon, 31);
        sViewsWithIds.put(R.id.enhanceMenuView, 32);
        sViewsWithIds.put(R.id.enhanceTv, 33);
        sViewsWithIds.put(R.id.enhanceVipIcon, 34);
        sViewsWithIds.put(R.id.idPhotoMenuView, 35);
        sViewsWithIds.put(R.id.IDPhotoTv, 36);
        sViewsWithIds.put(R.id.idPhotoVipIcon, 37);
        sViewsWithIds.put(R.id.snackFrame, 38);
        sViewsWithIds.put(R.id.content, 39);
        sViewsWithIds.put(R.id.onlineLayout, 40);
        sViewsWithIds.put(R.id.createTab, 41);
        sViewsWithIds.put(R.id.aiToolsTab, 42);
        sViewsWithIds.put(R.id.productStudioTab, 43);
        sViewsWithIds.put(R.id.viewPager, 44);
        sViewsWithIds.put(R.id.line, 45);
        sViewsWithIds.put(R.id.topLayout, 46);
        // Slot 47 is the highest index, so the constructor asks mapBindings for 48 slots.
        sViewsWithIds.put(R.id.mineIv, 47);
    }

    /**
     * Bits: 0x1 means the click listener changed, 0x2 the load-success flag changed, and 0x4 a
     * full rebind. It starts as all ones, but the constructor ends with invalidateAll, which
     * replaces it with 0x4. Every access locks this object, so a setter cannot interleave with the
     * snapshot-and-clear in executeBindings.
     */
    private long mDirtyFlags = -1L;


    /**
     * mapBindings walks root once and returns a 48-element array indexed by slot. Views found by
     * binding tag sit at their tag index, and views found by id sit at the index given in
     * sViewsWithIds.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 41-47 are the tab bar views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }


    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then each slot cast to its view type in the superclass
        // constructor's parameter order. An empty slot passes null, and a view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (com.melvovan.drararix.module.main.view.HomeMenuView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.FrameLayout) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.melvovan.drararix.module.main.view.HomeMenuView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.melvovan.drararix.module.main.view.HomeMenuView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.melvovan.drararix.module.main.view.HomeMenuView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.melvovan.drararix.module.main.view.ObservableScrollView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (android.widget.FrameLayout) bindings[38]
                , (com.melvovan.drararix.lib.common.view.StatusView) bindings[22]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[43]
                , (androidx.viewpager2.widget.ViewPager2) bindings[44]
                , (View) bindings[45]
                , (View) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
        );
        // Clears the binding tags on the views located by tag, rootView included, so the tags do
        // not stay on them after mapping.
        this.IDPhotoLayout.setTag(null);
        this.lorroVexLayout.setTag(null);
        this.choosePhotoLayout.setTag(null);
        this.closeOnlineTv.setTag(null);
        this.enhanceLayout.setTag(null);
        this.helpIv.setTag(null);
        this.ideaBtn.setTag(null);
        this.onlineTalkLayout.setTag(null);
        this.proIv.setTag(null);
        this.retouchLayout.setTag(null);
        this.rootView.setTag(null);
        this.settingIv.setTag(null);
        this.shimmerLayout.setTag(null);
        this.templateRecycler.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both the listener and the
        // visibilities even if no setter is ever called; with both variables null, no listener is
        // set and the shimmer is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x4 alone already matches both the 0x5 and 0x6 masks in
            // executeBindings, so earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several changes can be applied
        // in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 8 match the ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException, and any other id returns false so the caller knows
        // this layout has no such variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setLoadSuccess((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Assigned outside the lock; executeBindings reads the field after taking its snapshot, so
        // it picks up the latest listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLoadSuccess(@Nullable java.lang.Boolean LoadSuccess) {
        this.mLoadSuccess = LoadSuccess;
        synchronized (this) {
            // Sets only bit 0x2; null is stored as-is and later unboxed to false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates, since no observable fields are tracked by this binding.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields there is nothing to react to, so this never marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a setter that runs after this point sets its bit
        // again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a value set during the pass may be applied now and
        // again in the next pass.
        View.OnClickListener clickHandler = mClickListener;
        java.lang.Boolean loadSuccess = mLoadSuccess;
        int booleanGoneLogoImageUndefinedTemplateRecyclerViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadSuccess = false;
        int booleanGoneTemplateRecyclerViewUndefinedLogoImageViewGone = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag behaves like "not loaded".
            androidxDatabindingViewDataBindingSafeUnboxLoadSuccess = androidx.databinding.ViewDataBinding.safeUnbox(loadSuccess);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxLoadSuccess) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
        }

        // once loading succeeded the shimmer placeholder hides and the template list shows
        if (androidxDatabindingViewDataBindingSafeUnboxLoadSuccess) {
            booleanGoneLogoImageUndefinedTemplateRecyclerViewGone = View.GONE;
        } else {
            booleanGoneLogoImageUndefinedTemplateRecyclerViewGone = View.VISIBLE;
        }

        // Always the opposite of the shimmer value: true gives shimmer GONE and list VISIBLE,
        // while false or null gives shimmer VISIBLE and list GONE.
        if (androidxDatabindingViewDataBindingSafeUnboxLoadSuccess) {
            booleanGoneTemplateRecyclerViewUndefinedLogoImageViewGone = View.VISIBLE;
        } else {
            booleanGoneTemplateRecyclerViewUndefinedLogoImageViewGone = View.GONE;
        }
        // Mask 0x5 is the click-listener bit or the full-rebind bit. Example: after
        // setLoadSuccess(true) alone the snapshot is 0x2, and 0x2 & 0x5 is 0, so the listeners are
        // left as they were; after setClickListener the snapshot 0x1 passes. All fifteen views
        // share one handler, which receives the clicked view to tell them apart.
        if ((dirtyFlags & 0x5L) != 0) {
            this.IDPhotoLayout.setOnClickListener(clickHandler);
            this.lorroVexLayout.setOnClickListener(clickHandler);
            this.choosePhotoLayout.setOnClickListener(clickHandler);
            this.closeOnlineTv.setOnClickListener(clickHandler);
            this.enhanceLayout.setOnClickListener(clickHandler);
            this.helpIv.setOnClickListener(clickHandler);
            this.ideaBtn.setOnClickListener(clickHandler);
            this.onlineTalkLayout.setOnClickListener(clickHandler);
            this.proIv.setOnClickListener(clickHandler);
            this.retouchLayout.setOnClickListener(clickHandler);
            this.settingIv.setOnClickListener(clickHandler);
            this.createTab.setOnClickListener(clickHandler);
            this.aiToolsTab.setOnClickListener(clickHandler);
            this.productStudioTab.setOnClickListener(clickHandler);
            this.mineIv.setOnClickListener(clickHandler);
        }
        // Mask 0x6 is the load-success bit or the full-rebind bit; with a snapshot of 0x1 alone,
        // the visibilities computed above are not applied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.shimmerLayout.setVisibility(booleanGoneLogoImageUndefinedTemplateRecyclerViewGone);
            this.templateRecycler.setVisibility(booleanGoneTemplateRecyclerViewUndefinedLogoImageViewGone);
        }
    }
}
