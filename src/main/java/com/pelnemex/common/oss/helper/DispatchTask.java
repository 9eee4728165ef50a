/*
 * Defers one of two UI-thread actions as a Runnable, chosen by which constructor set kind. Kind 0
 * hands an error code and message to ProgressNotifyUtil.deliverError for a CompleteHandler. Kind 1
 * lays out the cutout activity's menu sheet to match the fragment being shown. The fields target,
 * code and payload are shared by both kinds, and their types change with the kind, so run casts
 * them according to kind.
 */
package com.pelnemex.common.oss.helper;

import app.cutout.ui.AdjustShadowFragment;
import app.cutout.ui.BgColorPickerFragment;
import app.cutout.ui.ChangeBackgroundFragment;
import app.cutout.ui.ColorFragment;
import app.cutout.ui.CutoutRefineFragment;
import app.cutout.ui.CalneMexFragment;
import app.editor.BackgroundType;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnemex.common.oss.upload.CompleteHandler;
import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustShadowFragmentBinding;
import com.melvovan.drararix.module.cutout.databinding.CutoutColorFragmentBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    // 0: deliver an upload error, 1: show the menu for a cutout fragment
    public final int kind;
    /**
     * For kind 0 this holds the CompleteHandler; for kind 1 it holds the Fragment whose menu is
     * being shown.
     */
    public final Object target;
    /**
     * For kind 0 this is the error code; for kind 1 it is the menu type, which only the
     * ChangeBackgroundFragment branch reads.
     */
    public final int code;
    /**
     * For kind 0 this is the message String; for kind 1 it is the CutoutActivity.
     */
    public final Object payload;

    public DispatchTask(CompleteHandler completeHandler, int errorCode, String message) {
        this.kind = 0;
        this.target = completeHandler;
        this.code = errorCode;
        this.payload = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0 takes the menu path, so the fields must hold a Fragment and a
        // CutoutActivity or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                ProgressNotifyUtil.deliverError((CompleteHandler) this.target, this.code, (String) this.payload);
                return;
            default:
                Fragment target = (Fragment) this.target;
                CutoutActivity activity = (CutoutActivity) this.payload;
                int type = this.code;
                int scene = CutoutActivity.NO_POSITION;
                // TYPE_DEFAULT is used by the CalneMexFragment branch, the refine branch and the
                // fallback branch, each paired with 4.
                BackgroundType BACKGROUND_NONE = BackgroundType.TYPE_DEFAULT;

                // These checks throw before any fragment or activity method runs if either field
                // is null.
                Intrinsics.checkNotNullParameter(target, "$fragment");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (target instanceof CalneMexFragment) {
                    activity.layoutMenuSheet(BACKGROUND_NONE, 4);
                    ((CutoutActivityBinding) activity.getBinding()).transformView.setShowMenuType(0);
                } else if (target instanceof ChangeBackgroundFragment) {
                    ChangeBackgroundFragment fragment = (ChangeBackgroundFragment) target;
                    // The tab decides the sheet: the color tab gives TYPE_COLOR, otherwise
                    // TYPE_ALBUM. The show-menu type set after this block then becomes 1 or 2 to
                    // match.
                    BackgroundType backgroundType = fragment.isColorTabSelected() ? BackgroundType.TYPE_COLOR : BackgroundType.TYPE_ALBUM;
                    activity.layoutMenuSheet(backgroundType, type);
                    // getChildFragmentManager throws on a fragment that is not attached, so the
                    // color list reset is skipped when the fragment is detached.
                    if (fragment.isAdded()) {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        // The tag follows FragmentPagerAdapter's "android:switcher:<pager
                        // id>:<position>" naming, so this finds the pager page at position 0.
                        StringBuilder tagBuilder = new StringBuilder("android:switcher:");
                        int viewPagerId = R$id.viewPager;
                        tagBuilder.append(viewPagerId);
                        tagBuilder.append(":");
                        tagBuilder.append(0);
                        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(tagBuilder.toString());
                        // The color page's list is scrolled back to its first item, and only when
                        // that page exists and is a ColorFragment.
                        if (findFragmentByTag != null && (findFragmentByTag instanceof ColorFragment)) {
                            ViewDataBinding binding = ((ColorFragment) findFragmentByTag).binding;
                            // Throws NullPointerException if the ColorFragment's view binding has
                            // already been cleared.
                            Intrinsics.checkNotNull(binding);
                            ((CutoutColorFragmentBinding) binding).colorRecycler.scrollToPosition(0);
                        }
                    }
                    ((CutoutActivityBinding) activity.getBinding()).transformView.setShowMenuType(!fragment.isColorTabSelected() ? 2 : 1);
                } else if (target instanceof AdjustShadowFragment) {
                    ((CutoutActivityBinding) activity.getBinding()).transformView.setShadowMode(true);
                    // Shadow mode on the transform view is turned on before the shadow sheet is
                    // laid out with 3.
                    activity.layoutMenuSheet(BackgroundType.TYPE_SHADOW, 3);

                    AdjustShadowFragment fragment = (AdjustShadowFragment) target;
                    if (fragment.isAdded()) {
                        ViewDataBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The switch is only flipped when it is off, so an attached shadow
                        // fragment always ends with shadow enabled.
                        if (!((CutoutAdjustShadowFragmentBinding) binding).shadowSwitchBtn.isChecked()) {
                            ViewDataBinding binding2 = fragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((CutoutAdjustShadowFragmentBinding) binding2).shadowSwitchBtn.setChecked(true);
                        }
                    }
                } else if (target instanceof CutoutRefineFragment) {
                    // Returning here skips nothing; control would reach the same return below.
                    activity.layoutMenuSheet(BACKGROUND_NONE, 4);
                    return;
                } else if (target instanceof BgColorPickerFragment) {
                    // The color picker is shown as a third-level menu, so the transform view is
                    // flagged accordingly after the sheet is laid out.
                    activity.layoutMenuSheet(BackgroundType.TYPE_COLOR_PICKER, 3);
                    ((CutoutActivityBinding) activity.getBinding()).transformView.setThirdLevelMenuShown(true);
                } else {
                    // Any fragment not matched above gets the default sheet with 4.
                    activity.layoutMenuSheet(BACKGROUND_NONE, 4);
                }
                return;
        }
    }

    /**
     * Builds a kind 1 task; type is stored in code and read back as the menu type in run.
     */
    public DispatchTask(Fragment fragment, CutoutActivity cutoutActivity, int type) {
        this.kind = 1;
        this.target = fragment;
        this.payload = cutoutActivity;
        this.code = type;
    }
}
