/*
 * Binds the AI face swap screen's views to a single click listener. The constructor has
 * mapBindings gather thirty views into an array. Slots 0 to 8 are found through the layout's
 * binding tags and slots 9 to 29 through the id table below. Most views go to the parent
 * constructor, while slots 7 and 8 are kept in this class. setClickListener and invalidateAll
 * record changes as bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and, if any is set, attaches the current listener to eight views. After
 * construction, every access to mDirtyFlags happens under the instance lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityAiswapFaceBindingImpl extends CutoutActivityAiswapFaceBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id alone; numbering starts
     * at 9 because slots 0 to 8 belong to tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.topLayout, 10);
        sViewsWithIds.put(R.id.photoDisplayLayout, 11);
        sViewsWithIds.put(R.id.templateIv, 12);
        sViewsWithIds.put(R.id.templatePlaceholderIv, 13);
        sViewsWithIds.put(R.id.arrowIv, 14);
        sViewsWithIds.put(R.id.targetIv, 15);
        sViewsWithIds.put(R.id.targetPlaceholderIv, 16);
        sViewsWithIds.put(R.id.changeBlurView, 17);
        sViewsWithIds.put(R.id.genderLayout, 18);
        sViewsWithIds.put(R.id.genderTv, 19);
        sViewsWithIds.put(R.id.genderRecycler, 20);
        sViewsWithIds.put(R.id.categoryLayout, 21);
        sViewsWithIds.put(R.id.styleTv, 22);
        sViewsWithIds.put(R.id.categoryRecycler, 23);
        sViewsWithIds.put(R.id.templateListFrame, 24);
        sViewsWithIds.put(R.id.tempRecycler, 25);
        sViewsWithIds.put(R.id.errorLayout, 26);
        sViewsWithIds.put(R.id.emptyLayout, 27);
        sViewsWithIds.put(R.id.loadingView, 28);
        sViewsWithIds.put(R.id.generateLayout, 29);
    }
    /**
     * Slot 7 view, kept here because the parent constructor takes no argument for it; it still
     * receives the click listener in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView unnamedTextView;
    /**
     * Slot 8 view, held for the same reason as slot 7 and also given the click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView unnamedImageView;

    /**
     * 30 is the array length, one more than the highest slot 29; a smaller length would leave no
     * room for the views mapped to the top slots.
     */
    public CutoutActivityAiswapFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must follow the parent constructor's parameter order; if the layout has a different
     * view type at a slot, the cast throws ClassCastException.
     */
    private CutoutActivityAiswapFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.AiAddPhotoView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (eightbitlab.com.blurview.BlurView) bindings[17]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.melvovan.drararix.lib.base.view.DotLoadingView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the binding tags on slots 0 to 8 now that mapBindings has used them to locate the
        // views.
        this.addPhotoView.setTag(null);
        this.backIv.setTag(null);
        this.changeLayout.setTag(null);
        this.generateBtn.setTag(null);
        this.historyTv.setTag(null);
        this.unnamedTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.unnamedTextView.setTag(null);
        this.unnamedImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.unnamedImageView.setTag(null);
        this.premiumTv.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root returns it.
        setRootTag(root);
        // Marks the first bind as pending, so executeBindings runs once even if setClickListener
        // is never called, applying whatever listener is set (possibly null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which can drop a pending 0x1 bit; executeBindings
                // masks with 0x3, so either bit alone still triggers the same update.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that exists
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the clickListener property id, the same one passed to notifyPropertyChanged below;
        // any other id returns false, and a value that is not an OnClickListener throws
        // ClassCastException.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is stored before the rebind is requested, so the pass that follows reads
        // the new value.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable clickListener property, id 2, that its value changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so no observed field exists and this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step; a change made while bindings run sets a
        // fresh bit and is applied on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken; a null listener is passed to each view unchanged.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after construction the flags are 0x2, and after setClickListener they are 0x3;
        // both give a nonzero result with 0x3, so all eight views are updated, while 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addPhotoView.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.changeLayout.setOnClickListener(clickListener);
            this.generateBtn.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.unnamedTextView.setOnClickListener(clickListener);
            this.unnamedImageView.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
