/*
 * Supplies the concrete binding for activity_mine. A static table maps each view id to a slot in a
 * 46-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * casts each slot and passes it to the abstract parent. After construction, invalidateAll marks
 * the binding dirty and schedules a rebind. executeBindings then only clears the flags, since this
 * binding applies no values to its views. mDirtyFlags is the only mutable instance state, and the
 * methods read and write it only inside synchronized blocks on the binding.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ActivityMineBindingImpl extends ActivityMineBinding  {

    /**
     * Null because this layout registers no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. The indexes run
        // from 1 to 45 with no gaps, which leaves slot 0 for the root. For example, R.id.aboutTv
        // maps to 44, and the constructor casts slot 44 to AppCompatTextView and passes it as the
        // first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.backIv, 3);
        sViewsWithIds.put(R.id.proIv, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.loginLayout, 6);
        sViewsWithIds.put(R.id.accountLayout, 7);
        sViewsWithIds.put(R.id.accountIv, 8);
        sViewsWithIds.put(R.id.loginTv, 9);
        sViewsWithIds.put(R.id.nameTv, 10);
        sViewsWithIds.put(R.id.expiredDateLayout, 11);
        sViewsWithIds.put(R.id.vipIcon, 12);
        sViewsWithIds.put(R.id.expiredTv, 13);
        sViewsWithIds.put(R.id.rightArrowIv, 14);
        sViewsWithIds.put(R.id.pointsLayout, 15);
        sViewsWithIds.put(R.id.topBlankView, 16);
        sViewsWithIds.put(R.id.memberPointsText, 17);
        sViewsWithIds.put(R.id.memberPointsTv, 18);
        sViewsWithIds.put(R.id.permanentPointsText, 19);
        sViewsWithIds.put(R.id.permanentPointsTv, 20);
        sViewsWithIds.put(R.id.monthPointsText, 21);
        sViewsWithIds.put(R.id.monthPointsTv, 22);
        sViewsWithIds.put(R.id.monthPointsExpireTv, 23);
        sViewsWithIds.put(R.id.questionnaireTv, 24);
        sViewsWithIds.put(R.id.orderManageTv, 25);
        sViewsWithIds.put(R.id.divider1, 26);
        sViewsWithIds.put(R.id.serviceOnlineTv, 27);
        sViewsWithIds.put(R.id.divider2, 28);
        sViewsWithIds.put(R.id.feedbackTv, 29);
        sViewsWithIds.put(R.id.norlaNexDivider, 30);
        sViewsWithIds.put(R.id.norlaNexTv, 31);
        sViewsWithIds.put(R.id.facebookTv, 32);
        sViewsWithIds.put(R.id.divider3, 33);
        sViewsWithIds.put(R.id.serviceOnlineTv1, 34);
        sViewsWithIds.put(R.id.divider4, 35);
        sViewsWithIds.put(R.id.feedbackTv1, 36);
        sViewsWithIds.put(R.id.communicationTv, 37);
        sViewsWithIds.put(R.id.communicationDivider, 38);
        sViewsWithIds.put(R.id.developerApiTv, 39);
        sViewsWithIds.put(R.id.shareAppTv, 40);
        sViewsWithIds.put(R.id.rateTv, 41);
        sViewsWithIds.put(R.id.educationDiscountTv, 42);
        sViewsWithIds.put(R.id.educationDivider, 43);
        sViewsWithIds.put(R.id.aboutTv, 44);
        sViewsWithIds.put(R.id.quitTv, 45);
    }
    /**
     * Held here because the parent declares no field for the root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 46 is the array size, made up of the 45 id slots plus slot 0 for the root. If an id were
     * added to the table with index 46 without raising this count, its slot would fall outside the
     * array.
     */
    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view actually found at that slot; if it does not, for example if
     * slot 44 were not an AppCompatTextView, construction fails with ClassCastException. The
     * arguments follow the parent constructor's parameter order, not slot order.
     */
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.view.View) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is reset to null before setRootTag
        // records this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes here from interleaving with the read and clear in
        // executeBindings or the check in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from construction or invalidateAll until
     * executeBindings clears the bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to push to the views, a pass only zeroes the flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags; bit 0 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
