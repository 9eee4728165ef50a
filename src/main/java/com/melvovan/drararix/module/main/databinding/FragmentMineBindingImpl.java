/*
 * Evaluates the fragment_mine binding expressions and keeps the views in step with the click
 * listener and with the distribution setting read from AppConfig. The constructor maps the
 * inflated tree into a 30-slot array, passes the typed views to the base class, clears binding
 * tags and calls invalidateAll. Setting the listener or invalidating sets bits in mDirtyFlags
 * under this object's lock and requests a rebind. executeBindings then takes and clears those bits
 * and applies only the groups of view updates they select. Bit 0x1 marks a listener change; bit
 * 0x2 marks a full refresh that also re-reads the distribution setting.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

import listener.DebouncedClickListener;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that only need a reference to their slot in the bindings
     * array, slots 13 to 29. Slots 0 to 12 are filled from the views' binding tags instead. Every
     * index must stay unique and below the 30 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgIv, 13);
        sViewsWithIds.put(R.id.accountIv, 14);
        sViewsWithIds.put(R.id.loginTv, 15);
        sViewsWithIds.put(R.id.nameTv, 16);
        sViewsWithIds.put(R.id.expiredDateLayout, 17);
        sViewsWithIds.put(R.id.vipIcon, 18);
        sViewsWithIds.put(R.id.expiredTv, 19);
        sViewsWithIds.put(R.id.rightArrowIv, 20);
        sViewsWithIds.put(R.id.pointsLayout, 21);
        sViewsWithIds.put(R.id.topBlankView, 22);
        sViewsWithIds.put(R.id.memberPointsText, 23);
        sViewsWithIds.put(R.id.memberPointsTv, 24);
        sViewsWithIds.put(R.id.permanentPointsText, 25);
        sViewsWithIds.put(R.id.permanentPointsTv, 26);
        sViewsWithIds.put(R.id.monthPointsText, 27);
        sViewsWithIds.put(R.id.monthPointsTv, 28);
        sViewsWithIds.put(R.id.monthPointsExpireTv, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view at slot 7 whose visibility follows isMainland. It is kept privately here, not
     * exposed as a public field.
     */
    @NonNull
    private final android.view.View mboundView7;

    /**
     * Walks the root's tree once with 30 slots, which covers the highest index used, 29. A view
     * absent from the tree leaves its slot null, and the private constructor's cast passes that
     * null through.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because no observable object is tracked; onFieldChange can return
     * false for the same reason. The argument order follows the base constructor, not the slot
     * order: for example, aboutTv comes from slot 11 and accountIv from slot 14.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        // Clears the tags that mapBindings used to find the expression-bound views, which leaves
        // each view's tag free for other uses.
        this.aboutTv.setTag(null);
        this.accountLayout.setTag(null);
        this.communicationTv.setTag(null);
        this.developerApiTv.setTag(null);
        this.facebookTv.setTag(null);
        this.loginLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.orderManageTv.setTag(null);
        this.questionnaireTv.setTag(null);
        this.quitTv.setTag(null);
        this.rateTv.setTag(null);
        this.shareAppTv.setTag(null);
        // Tags the root with this binding so a later lookup on the same root can return it.
        // invalidateAll then replaces the all-ones initial flags with 0x2 and schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. 0x2 alone is enough, because executeBindings runs the
     * listener block under mask 0x3 as well as the distribution block, so any pending 0x1 is
     * covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts, so this reports true from a setClickListener or invalidateAll call
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 is the same id that setClickListener passes to notifyPropertyChanged; any other id
     * returns false. The value is cast without a check, so a non-null object of another type under
     * id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before setting bit 0x1. executeBindings reads the field only after taking
     * the flags under the same lock, so a pass that sees the bit also sees the new listener. A 0x1
     * alone runs only the listener block.
     */
    @Override
    public void setClickListener(@Nullable DebouncedClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false because the binding observes no fields; the constructor registered 0 local
     * fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * new bits and causes another pass instead of being lost. Example: after setClickListener
     * alone the copy is 0x1, the 0x2 blocks are skipped and only the eleven setOnClickListener
     * calls run. After invalidateAll the copy is 0x2 and both groups run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener clickListener = mClickListener;
        android.graphics.drawable.Drawable roleAccountReportDeveloperApiRoleMaterialTextviewBackgroundApiAndroidMaterialbackground0 = null;
        int roleAccountReportDeveloperApiRoleMaterialTextviewVisibilityIntComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandViewVISIBLEViewGONE = 0;
        int roleAccountReportDeveloperApiRoleMaterialTextviewLayoutMarginStartComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNotInt = 0;
        int roleAccountReportDeveloperApiComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNotViewVISIBLEViewGONE = 0;

        // Reads isMainland only on a full refresh, so a later change in that setting reaches the
        // views only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // read com.pelnemex.common.business.api.AppConfig.distribution().isMainland()
            boolean comPelnemexCommonBusinessApiAppConfigDistributionIsMainland = com.pelnemex.common.business.api.AppConfig.distribution().isMainland();
            // read !com.pelnemex.common.business.api.AppConfig.distribution().isMainland()
            boolean comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot = !com.pelnemex.common.business.api.AppConfig.distribution().isMainland();
            // read comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot ? R.drawable.ripple_setting_round_top : R.drawable.ripple_setting_middle
            roleAccountReportDeveloperApiRoleMaterialTextviewBackgroundApiAndroidMaterialbackground0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.developerApiTv.getContext(), ((comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot) ? (R.drawable.ripple_setting_round_top) : (R.drawable.ripple_setting_middle)));

            if ((dirtyFlags & 0x2L) != 0) {
                if(comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read comPelnemexCommonBusinessApiAppConfigDistributionIsMainland ? View.VISIBLE : View.GONE
                roleAccountReportDeveloperApiRoleMaterialTextviewVisibilityIntComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandViewVISIBLEViewGONE = ((comPelnemexCommonBusinessApiAppConfigDistributionIsMainland) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot ? 10 : 0
                roleAccountReportDeveloperApiRoleMaterialTextviewLayoutMarginStartComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNotInt = ((comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot) ? (10) : (0));
                // read comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot ? View.VISIBLE : View.GONE
                roleAccountReportDeveloperApiComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNotViewVISIBLEViewGONE = ((comPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When isMainland is true, communicationTv and mboundView7 are shown, facebookTv is
        // hidden, developerApiTv gets ripple_setting_middle as background and setViewMargins
        // receives 0. When it is false, visibility is reversed, the background is
        // ripple_setting_round_top and the value passed is 10.
        if ((dirtyFlags & 0x2L) != 0) {
            com.melvovan.drararix.lib.base.binding.CustomBindAdapter.setAppCompatTextViewBackground(this.developerApiTv, roleAccountReportDeveloperApiRoleMaterialTextviewBackgroundApiAndroidMaterialbackground0);
            this.communicationTv.setVisibility(roleAccountReportDeveloperApiRoleMaterialTextviewVisibilityIntComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandViewVISIBLEViewGONE);
            com.melvovan.drararix.lib.base.binding.CustomBindAdapter.setViewMargins(this.developerApiTv, roleAccountReportDeveloperApiRoleMaterialTextviewLayoutMarginStartComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNotInt);
            this.facebookTv.setVisibility(roleAccountReportDeveloperApiComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandNotViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(roleAccountReportDeveloperApiRoleMaterialTextviewVisibilityIntComPelnemexCommonBusinessApiAppConfigDistributionIsMainlandViewVISIBLEViewGONE);
        }
        // Mask 0x3 runs this block on a listener change or a full refresh. The same listener goes
        // to all eleven views, so it receives the clicked view and must tell the views apart
        // itself; a null listener clears their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aboutTv.setOnClickListener(clickListener);
            this.accountLayout.setOnClickListener(clickListener);
            this.communicationTv.setOnClickListener(clickListener);
            this.developerApiTv.setOnClickListener(clickListener);
            this.facebookTv.setOnClickListener(clickListener);
            this.loginLayout.setOnClickListener(clickListener);
            this.orderManageTv.setOnClickListener(clickListener);
            this.questionnaireTv.setOnClickListener(clickListener);
            this.quitTv.setOnClickListener(clickListener);
            this.rateTv.setOnClickListener(clickListener);
            this.shareAppTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
