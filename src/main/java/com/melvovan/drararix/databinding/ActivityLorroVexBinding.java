/*
 * Declares view references and three bindable values for a batch screen layout: a running flag, a
 * has-tasks flag and a shared click listener. A subclass turns the flags into view visibility and
 * attaches the listener. The constructor receives fifteen views by position and keeps eleven.
 * menuContainer, processTipsFrame, statusBar and titleLayout are not stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.baselib.view.StatusView;
import com.melvovan.drararix.view.ClipTopLinearLayout;

public abstract class ActivityLorroVexBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ClipTopLinearLayout clipTopLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView batchList;

    @NonNull
    public final LinearLayoutCompat cutoutLayout;

    @NonNull
    public final LinearLayoutCompat downloadLayout;

    @NonNull
    public final LinearLayoutCompat shareLayout;

    @NonNull
    public final FrameLayout indicatorFrame;

    @NonNull
    public final AppCompatTextView processTips;

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatImageView indicatorView;

    /**
     * Nullable. The subclass unboxes null as false when computing visibility.
     */
    @Bindable
    public Boolean isRunning;

    /**
     * Nullable. Null counts as false, which leaves clipTopLayout and menuButton visible.
     */
    @Bindable
    public Boolean hasTasks;

    /**
     * Set this only through setClickListener, since writing the field directly requests no rebind.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Per the subclass's slot mapping, processTips receives the view found under the processTipsTv
     * id, and batchList the one under batchRecycler.
     */
    public ActivityLorroVexBinding(Object _bindingComponent, View _root, int _localFieldCount, ClipTopLinearLayout clipTopLayout, AppCompatImageView closeButton, RecyclerView batchList, LinearLayoutCompat cutoutLayout, LinearLayoutCompat downloadLayout, LinearLayoutCompat shareLayout, FrameLayout indicatorFrame, ClipTopLinearLayout menuContainer, FrameLayout processTipsFrame, AppCompatTextView processTips, CoordinatorLayout rootCoordinator, AppCompatImageView menuButton, StatusView statusBar, ConstraintLayout titleLayout, AppCompatImageView indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipTopLayout = clipTopLayout;
        this.closeButton = closeButton;
        this.batchList = batchList;
        this.cutoutLayout = cutoutLayout;
        this.downloadLayout = downloadLayout;
        this.shareLayout = shareLayout;
        this.indicatorFrame = indicatorFrame;
        this.processTips = processTips;
        this.rootCoordinator = rootCoordinator;
        this.menuButton = menuButton;
        this.indicatorView = indicatorView;
    }

    /**
     * Each setter records its own dirty bit and requests a rebind. The views change only when the
     * bindings run.
     */
    public abstract void setIsRunning(@Nullable Boolean isRunning);

    public abstract void setHasTasks(@Nullable Boolean hasTasks);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
