/*
 * Declares the face swap guide screen's views and its bindable click listener, plus static
 * factories that inflate the layout or bind an already inflated view. Each view field is final and
 * set once by the constructor from arguments a concrete subclass passes in. The listener field is
 * written through the abstract setClickListener. The inflate and bind overloads that take no
 * component use DataBindingUtil.getDefaultComponent and forward to the overloads that take one,
 * and those call into ViewDataBinding with this screen's layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityAiswapFaceGuideBinding extends ViewDataBinding {
    /**
     * View fields are public so callers can reach each view directly; none is reassigned after the
     * constructor.
     */
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final ShadowLayout badPhotoLayout;
    @NonNull
    public final RecyclerView badPhotoRv;
    @NonNull
    public final AppCompatTextView choosePhotoTv;
    @NonNull
    public final MaterialButton continueBtn;
    @NonNull
    public final ShadowLayout goodPhotoLayout;
    @NonNull
    public final RecyclerView goodPhotoRv;
    @NonNull
    public final AppCompatCheckBox tipsCb;
    @NonNull
    public final LinearLayoutCompat tipsLayout;
    @NonNull
    public final AppCompatTextView tipsTv;
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Views are matched to fields by argument position, so the subclass's super call must list
     * them in this exact order; _localFieldCount tells ViewDataBinding how many observable fields
     * to track.
     */
    public CutoutActivityAiswapFaceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backIv
        , ShadowLayout badPhotoLayout
        , RecyclerView badPhotoRv
        , AppCompatTextView choosePhotoTv
        , MaterialButton continueBtn
        , ShadowLayout goodPhotoLayout
        , RecyclerView goodPhotoRv
        , AppCompatCheckBox tipsCb
        , LinearLayoutCompat tipsLayout
        , AppCompatTextView tipsTv
        , ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.badPhotoLayout = badPhotoLayout;
        this.badPhotoRv = badPhotoRv;
        this.choosePhotoTv = choosePhotoTv;
        this.continueBtn = continueBtn;
        this.goodPhotoLayout = goodPhotoLayout;
        this.goodPhotoRv = goodPhotoRv;
        this.tipsCb = tipsCb;
        this.tipsLayout = tipsLayout;
        this.tipsTv = tipsTv;
        this.titleLayout = titleLayout;
    }
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * CutoutActivityAiswapFaceGuideBindingImpl stores the listener, marks it dirty and schedules a
     * rebind that attaches it to the clickable views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Returns the last listener set, or null if none has been set yet.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static CutoutActivityAiswapFaceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component supplies binding adapters; inflateInternal inflates the layout and returns its
     * binding cast to this type.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityAiswapFaceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityAiswapFaceGuideBinding>inflateInternal(inflater, R.layout.cutout_activity_aiswap_face_guide, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout params from a parent.
     */
    @NonNull
    public static CutoutActivityAiswapFaceGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityAiswapFaceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityAiswapFaceGuideBinding>inflateInternal(inflater, R.layout.cutout_activity_aiswap_face_guide, null, false, component);
    }
    /**
     * For a view that was already inflated from this layout, using the default component.
     */
    public static CutoutActivityAiswapFaceGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for view under this layout id; the cast assumes the view came from
     * cutout_activity_aiswap_face_guide.
     */
    @Deprecated
    public static CutoutActivityAiswapFaceGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutActivityAiswapFaceGuideBinding)bind(component, view, R.layout.cutout_activity_aiswap_face_guide);
    }
}
