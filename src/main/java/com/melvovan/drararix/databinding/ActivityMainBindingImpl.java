/*
 * Implements the main screen binding. It maps twenty-one slots from the inflated root, including
 * four bindings of included item layouts, and wires the presenter as click listener on eight
 * views. It also switches visibility from the loading flag and from the app's distribution
 * channel. Setters mark bits in mDirtyFlags under the lock and request a rebind; executeBindings
 * consumes the bits, applies the changed values, then runs the pending bindings of each included
 * layout. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the four included
 * bindings, so the parent and its includes behave as one unit.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelnemex.baselib.provider.ContextProvider;

import unnamed.ActionHandler;
import unnamed.ChannelUtils;
import kotlin.jvm.internal.Intrinsics;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has the same 21 slots as the bindings array. setIncludes says the view
        // in slot 9 hosts four includes whose bindings land in slots 11 to 14: the first uses
        // item_fake_template2 and the other three use item_fake_template3.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(9, 
            new String[] {"item_fake_template2", "item_fake_template3", "item_fake_template3", "item_fake_template3"},
            new int[] {11, 12, 13, 14},
            new int[] {com.melvovan.drararix.R.layout.item_fake_template2,
                com.melvovan.drararix.R.layout.item_fake_template3,
                com.melvovan.drararix.R.layout.item_fake_template3,
                com.melvovan.drararix.R.layout.item_fake_template3});
        // Id-only views occupy slots 15 to 20, after the expression-bound views and includes,
        // giving 21 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvovan.drararix.R.id.contentLayout, 15);
        sViewsWithIds.put(com.melvovan.drararix.R.id.bgIv, 16);
        sViewsWithIds.put(com.melvovan.drararix.R.id.statusView, 17);
        sViewsWithIds.put(com.melvovan.drararix.R.id.tvTitle, 18);
        sViewsWithIds.put(com.melvovan.drararix.R.id.snackFrame, 19);
        sViewsWithIds.put(com.melvovan.drararix.R.id.content, 20);
    }
    // included bindings
    @Nullable
    public final com.melvovan.drararix.databinding.ItemFakeTemplate2Binding mboundView21;
    @Nullable
    public final com.melvovan.drararix.databinding.ItemFakeTemplate3Binding mboundView22;
    @Nullable
    public final com.melvovan.drararix.databinding.ItemFakeTemplate3Binding mboundView23;
    @Nullable
    public final com.melvovan.drararix.databinding.ItemFakeTemplate3Binding mboundView24;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array size, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout's root, is refreshLayout. bgIv and the other id-only views come from
        // slots 15 to 20.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (com.pelnemex.baselib.view.StatusView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.layoutTopBar.setTag(null);
        this.layoutCamera.setTag(null);
        this.layoutGallery.setTag(null);
        this.ivBack.setTag(null);
        this.btnStart.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so a rebind
        // requested by a child is routed through this binding.
        this.mboundView21 = (com.melvovan.drararix.databinding.ItemFakeTemplate2Binding) bindings[11];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.melvovan.drararix.databinding.ItemFakeTemplate3Binding) bindings[12];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.melvovan.drararix.databinding.ItemFakeTemplate3Binding) bindings[13];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.melvovan.drararix.databinding.ItemFakeTemplate3Binding) bindings[14];
        setContainedBinding(this.mboundView24);
        this.ivLogo.setTag(null);
        this.ivBg.setTag(null);
        this.layoutContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.layoutEmpty.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies every mask in executeBindings (0x4, 0x5, 0x6). The included
                // bindings are invalidated too, so the next pass refreshes them as well.
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four includes counts as pending here. The checks run in order
        // and stop at the first true.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the same lifecycle owner to each include, so the parent and all four included
        // bindings observe with one owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is presenter and 12 is loading; any other id returns false without
        // changing state.
        if (3 == variableId) {
            // The presenter is later passed to setOnClickListener, so ActionHandler must be usable
            // as a View.OnClickListener.
            setPresenter((ActionHandler) variable);
        }
        else if (12 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionHandler presenter = mPresenter;
        java.lang.Boolean loading = mLoading;
        boolean safeUnboxLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxLoading9 = 0;
        int loadingLoadingView8View0ViewGONEView8 = 0;

        // The channel is read only under the full-rebind bit. The context comes from the
        // ContextProvider singleton, and Intrinsics.areEqual compares the channel with
        // "chn-googleplay" as a null-safe equals.
        if ((dirtyFlags & 0x4L) != 0) {
                    ContextProvider companion = ContextProvider.Companion;
                    // read ChannelUtils.getChannel(context) == "chn-googleplay"
                    if(Intrinsics.areEqual(ChannelUtils.getChannel(ContextProvider.Companion.getInstance().getContext()), "chn-googleplay")) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
        }
        // Mask 0x6 is the loading bit or full rebind. safeUnbox turns null into false. For loading
        // = true, layoutContainer becomes GONE and recyclerView VISIBLE; for false or null it is
        // the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                    safeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxLoading9 = androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
                loadingLoadingView8View0ViewGONEView8 = androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x5 is the presenter bit or full rebind. All eight views share one listener, which
        // tells them apart by the View argument.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutTopBar.setOnClickListener(presenter);
            this.layoutCamera.setOnClickListener(presenter);
            this.layoutGallery.setOnClickListener(presenter);
            this.ivBack.setOnClickListener(presenter);
            this.btnStart.setOnClickListener(presenter);
            this.ivLogo.setOnClickListener(presenter);
            this.ivBg.setOnClickListener(presenter);
            this.layoutEmpty.setOnClickListener(presenter);
        }
        // btnStart is VISIBLE only when the channel equals "chn-googleplay", otherwise GONE. Since
        // this runs only under the full-rebind bit, a later change of channel shows up only after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            ContextProvider companion = ContextProvider.Companion;
            this.btnStart.setVisibility(Intrinsics.areEqual(ChannelUtils.getChannel(ContextProvider.Companion.getInstance().getContext()), "chn-googleplay") ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoading9);
            this.recyclerView.setVisibility(loadingLoadingView8View0ViewGONEView8);
        }
        // Runs each include's pending bindings after the parent's own views are updated, in slot
        // order 11 to 14.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
    }
    // dirty flags: 0x1 presenter, 0x2 loading, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
