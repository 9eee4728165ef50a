/*
 * Holds typed references to the views of the cutout_activity_ai_background_generator layout and
 * one clickListener binding variable. Each view sits in a final, non-null field that the
 * constructor assigns once, from values the concrete subclass passes in. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, and those calls return the concrete binding for the layout. A caller then passes a listener
 * to setClickListener, and the subclass applies it to the clickable views on its next binding
 * pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiAddPhotoView;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract because the subclass for this layout supplies setClickListener and the binding pass;
 * this class only holds view references and entry points.
 */
@SuppressWarnings("unchecked")
public abstract class CutoutActivityTaltaLixGeneratorBinding extends ViewDataBinding {
    @NonNull
    public final AiAddPhotoView addPhotoView;

    @NonNull
    public final AppCompatTextView advanceTv;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final View blankView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View gapView;

    @NonNull
    public final AIProcessButton generateBtn;

    @NonNull
    public final AppCompatTextView historyTv;

    @NonNull
    public final AppCompatImageView negativeDeleteTv;

    @NonNull
    public final AppCompatEditText negativeEdit;

    @NonNull
    public final ConstraintLayout negativeLayout;

    @NonNull
    public final AppCompatTextView negativeTitle;

    @NonNull
    public final AppCompatTextView negativeTotalCountTv;

    @NonNull
    public final AppCompatTextView negativeWordCountTv;

    @NonNull
    public final AppCompatImageView positiveDeleteTv;

    @NonNull
    public final AppCompatEditText positiveEdit;

    @NonNull
    public final ConstraintLayout positiveLayout;

    @NonNull
    public final AppCompatTextView positiveTitle;

    @NonNull
    public final AppCompatTextView premiumTv;

    @NonNull
    public final ConstraintLayout promptLayout;

    @NonNull
    public final AppCompatTextView randomTv;

    @NonNull
    public final ShadowLayout refineLayout;

    /**
     * Root of the inflated hierarchy; the subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ClipTopLinearLayout scenesBottomSheet;

    @NonNull
    public final LinearLayout scenesErrorLayout;

    @NonNull
    public final FrameLayout scenesFrame;

    @NonNull
    public final DotLoadingView scenesLoadingView;

    @NonNull
    public final RecyclerView scenesRecycler;

    @NonNull
    public final LinearLayoutCompat settingLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final AppCompatTextView totalCountTv;

    @NonNull
    public final TransformView transformView;

    @NonNull
    public final AppCompatTextView wordCountTv;

    /**
     * Assigns each view that the subclass has already resolved. _localFieldCount tells
     * ViewDataBinding how many observable fields to track, and the subclass passes 0.
     */
    public CutoutActivityTaltaLixGeneratorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AiAddPhotoView addPhotoView, AppCompatTextView advanceTv,
            AppCompatImageView backIv, View blankView, BlurView blurView,
            RecyclerView categoryRecycler, ConstraintLayout contentLayout, View gapView,
            AIProcessButton generateBtn, AppCompatTextView historyTv,
            AppCompatImageView negativeDeleteTv, AppCompatEditText negativeEdit,
            ConstraintLayout negativeLayout, AppCompatTextView negativeTitle,
            AppCompatTextView negativeTotalCountTv, AppCompatTextView negativeWordCountTv,
            AppCompatImageView positiveDeleteTv, AppCompatEditText positiveEdit,
            ConstraintLayout positiveLayout, AppCompatTextView positiveTitle,
            AppCompatTextView premiumTv, ConstraintLayout promptLayout, AppCompatTextView randomTv,
            ShadowLayout refineLayout, CoordinatorLayout rootView,
            ClipTopLinearLayout scenesBottomSheet, LinearLayout scenesErrorLayout,
            FrameLayout scenesFrame, DotLoadingView scenesLoadingView, RecyclerView scenesRecycler,
            LinearLayoutCompat settingLayout, ConstraintLayout titleLayout,
            AppCompatTextView totalCountTv, TransformView transformView,
            AppCompatTextView wordCountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoView = addPhotoView;
        this.advanceTv = advanceTv;
        this.backIv = backIv;
        this.blankView = blankView;
        this.blurView = blurView;
        this.categoryRecycler = categoryRecycler;
        this.contentLayout = contentLayout;
        this.gapView = gapView;
        this.generateBtn = generateBtn;
        this.historyTv = historyTv;
        this.negativeDeleteTv = negativeDeleteTv;
        this.negativeEdit = negativeEdit;
        this.negativeLayout = negativeLayout;
        this.negativeTitle = negativeTitle;
        this.negativeTotalCountTv = negativeTotalCountTv;
        this.negativeWordCountTv = negativeWordCountTv;
        this.positiveDeleteTv = positiveDeleteTv;
        this.positiveEdit = positiveEdit;
        this.positiveLayout = positiveLayout;
        this.positiveTitle = positiveTitle;
        this.premiumTv = premiumTv;
        this.promptLayout = promptLayout;
        this.randomTv = randomTv;
        this.refineLayout = refineLayout;
        this.rootView = rootView;
        this.scenesBottomSheet = scenesBottomSheet;
        this.scenesErrorLayout = scenesErrorLayout;
        this.scenesFrame = scenesFrame;
        this.scenesLoadingView = scenesLoadingView;
        this.scenesRecycler = scenesRecycler;
        this.settingLayout = settingLayout;
        this.titleLayout = titleLayout;
        this.totalCountTv = totalCountTv;
        this.transformView = transformView;
        this.wordCountTv = wordCountTv;
    }

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Implementations store the listener in mClickListener and ask for a rebind; passing null
     * makes the next pass clear the listeners on the clickable views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Reads the field directly, so it returns the latest listener even before a binding pass has
     * applied it to any view.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The views are added to root only when attachToRoot is true; a non-null root still supplies
     * layout params. The component is whatever DataBindingUtil.setDefaultComponent registered,
     * possibly null.
     */
    @NonNull
    public static CutoutActivityTaltaLixGeneratorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params until the
     * caller adds it to a container.
     */
    @NonNull
    public static CutoutActivityTaltaLixGeneratorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of an already inflated generator layout, not a view from some other
     * layout.
     */
    public static CutoutActivityTaltaLixGeneratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component; the three-argument inflate above ends here.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityTaltaLixGeneratorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding the library builds
        // for it; the explicit type argument casts it to this type.
        return ViewDataBinding.<CutoutActivityTaltaLixGeneratorBinding>inflateInternal(
                    inflater,
                    R.layout.cutout_activity_ai_background_generator,
                    root,
                    attachToRoot,
                    component
                );
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false; the one-argument
     * inflate ends here.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityTaltaLixGeneratorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityTaltaLixGeneratorBinding>inflateInternal(
                    inflater,
                    R.layout.cutout_activity_ai_background_generator,
                    null,
                    false,
                    component
                );
    }

    /**
     * bind returns a plain ViewDataBinding, hence the cast, which holds when the view comes from
     * this layout id.
     */
    @Deprecated
    public static CutoutActivityTaltaLixGeneratorBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CutoutActivityTaltaLixGeneratorBinding)bind(component, view, R.layout.cutout_activity_ai_background_generator);
    }
}
