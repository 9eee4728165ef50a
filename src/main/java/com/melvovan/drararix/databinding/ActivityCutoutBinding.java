/*
 * Declares the typed view references and the single bindable click handler for a cutout screen
 * layout, leaving the rebinding logic to a subclass. The subclass passes views into the
 * constructor by position, so the parameter order must stay in step with its casts. Fifteen of the
 * twenty view parameters are stored. menuContainer, replaceIv, revokeRestoreLayout, statusBar and
 * titleLayout are accepted but kept in no field.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.StatusView;
import com.pelnemex.baselib.view.cut.TransformView;
import com.melvovan.drararix.view.ClipTopLinearLayout;
import com.melvovan.drararix.view.SimpleCircleImageView;

import unnamed.ActionHandler;

public abstract class ActivityCutoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ClipTopLinearLayout clipTopLayout;

    @NonNull
    public final LinearLayoutCompat editLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayoutCompat bottomLeftLayout;

    @NonNull
    public final LinearLayoutCompat bottomRightLayout;

    @NonNull
    public final FrameLayout indicatorFrame;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final AppCompatImageView revokeButton;

    @NonNull
    public final AppCompatImageView restoreButton;

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final TransformView transformView;

    @NonNull
    public final AppCompatImageView replaceButton;

    /**
     * Assigning this field directly records no dirty bit and schedules no rebind, so the views
     * keep their old listeners. Go through setClickHandler instead.
     */
    @Bindable
    public ActionHandler clickHandler;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0. Each view argument is cast by the caller from a slot of the mapped bindings array,
     * so a wrong slot fails with a ClassCastException at the caller.
     */
    public ActivityCutoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ClipTopLinearLayout clipTopLayout, LinearLayoutCompat editLayout, AppCompatImageView closeButton, LinearLayoutCompat bottomLeftLayout, LinearLayoutCompat bottomRightLayout, FrameLayout indicatorFrame, ConstraintLayout mainLayout, ClipTopLinearLayout menuContainer, SimpleCircleImageView replaceIv, LinearLayoutCompat actionLayout, AppCompatImageView revokeButton, AppCompatImageView restoreButton, LinearLayoutCompat revokeRestoreLayout, CoordinatorLayout rootCoordinator, AppCompatImageView menuButton, AppCompatTextView statusText, StatusView statusBar, ConstraintLayout titleLayout, TransformView transformView, AppCompatImageView replaceButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipTopLayout = clipTopLayout;
        this.editLayout = editLayout;
        this.closeButton = closeButton;
        this.bottomLeftLayout = bottomLeftLayout;
        this.bottomRightLayout = bottomRightLayout;
        this.indicatorFrame = indicatorFrame;
        this.mainLayout = mainLayout;
        this.actionLayout = actionLayout;
        this.revokeButton = revokeButton;
        this.restoreButton = restoreButton;
        this.rootCoordinator = rootCoordinator;
        this.menuButton = menuButton;
        this.statusText = statusText;
        this.transformView = transformView;
        this.replaceButton = replaceButton;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind. Null is allowed and
     * ends up as the views' click listener.
     */
    public abstract void setClickHandler(@Nullable ActionHandler clickHandler);
}
