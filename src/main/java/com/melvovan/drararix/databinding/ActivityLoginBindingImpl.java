/*
 * Binds the login layout's views to three variables: a Boolean loading flag, an Integer title
 * value and a click listener. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object's lock, notifies property listeners and requests a rebind. When the framework later calls
 * executeBindings, it takes and clears the flags in one locked step and updates only the views
 * whose inputs changed. The constructor maps twelve slots from the inflated root, hands them to
 * the superclass fields, clears their tags and calls invalidateAll, so the first pass applies
 * every binding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.R;

import unnamed.ViewStateAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Views that have an id but no binding expression. mapBindings places them at slots 9 to 11,
     * after the expression-bound views at slots 0 to 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcomeTv, 9);
        sViewsWithIds.put(R.id.orTv, 10);
        sViewsWithIds.put(R.id.policyTv, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView6;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 11, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. The slot casts must follow the superclass constructor's parameter order,
        // because a mismatch fails with ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views in the layout.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.emailProgress.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneProgress.setTag(null);
        this.phoneLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every bound view even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x8 alone reaches every
                // branch of executeBindings because each of the masks 0x9, 0xa and 0xc includes
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll runs until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated variable id: 8 is loading, 14 is titleRes and 3 is
        // clickListener. Any other id returns false and changes nothing. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        if (8 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setTitleRes((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears
            // mDirtyFlags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the loading property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleRes(@Nullable java.lang.Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading0 = false;
        int titleResRes2View3View9View10 = 0;
        java.lang.Integer titleRes = mTitleRes;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean titleResRes = false;
        boolean titleResRes1 = false;
        int titleResRes58View4View2 = 0;
        int titleResRes58View4View4 = 0;
        int titleResRes5AndroidxDatabindingViewDataBindingSafeUnboxLoading = 0;

        // Mask 0x9 is the loading bit or full rebind. safeUnbox turns null into false, so a null
        // loading value leaves the views enabled. For example, loading = true gives enabled =
        // false.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(loading)
                    androidxDatabindingViewDataBindingSafeUnboxLoading0 = !androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        // Mask 0xa is the titleRes bit or full rebind. safeUnbox turns null into 0, which matches
        // neither 1 nor 2. For titleRes = 1: emailProgress is VISIBLE and mboundView3 is
        // INVISIBLE, while phoneProgress stays INVISIBLE and mboundView6 stays VISIBLE. For 0 or
        // null, both progress indicators are INVISIBLE and both text views are VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read titleRes == 1
                    titleResRes = (androidx.databinding.ViewDataBinding.safeUnbox(titleRes)) == (1);
                    // read titleRes == 2
                    titleResRes1 = (androidx.databinding.ViewDataBinding.safeUnbox(titleRes)) == (2);
            if((dirtyFlags & 0xaL) != 0) {
                if(titleResRes) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(titleResRes1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read titleRes == 1 ? View.INVISIBLE : View.VISIBLE
                titleResRes58View4View2 = titleResRes ? View.INVISIBLE : View.VISIBLE;
                // read titleRes == 1 ? View.VISIBLE : View.INVISIBLE
                titleResRes2View3View9View10 = titleResRes ? View.VISIBLE : View.INVISIBLE;
                // read titleRes == 2 ? View.INVISIBLE : View.VISIBLE
                titleResRes58View4View4 = titleResRes1 ? View.INVISIBLE : View.VISIBLE;
                // read titleRes == 2 ? View.VISIBLE : View.INVISIBLE
                titleResRes5AndroidxDatabindingViewDataBindingSafeUnboxLoading = titleResRes1 ? View.VISIBLE : View.INVISIBLE;
        }
        // Mask 0xc is the listener bit or full rebind. One listener receives clicks from all four
        // views, so it must tell them apart by the View argument.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backImage.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.emailLayout.setOnClickListener(clickListener);
            this.phoneLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applies the negated loading flag through ViewStateAdapter.setEnabled, so all three
            // views get false while loading is true.
            ViewStateAdapter.setEnabled(this.titleText, androidxDatabindingViewDataBindingSafeUnboxLoading0);
            ViewStateAdapter.setEnabled(this.emailLayout, androidxDatabindingViewDataBindingSafeUnboxLoading0);
            ViewStateAdapter.setEnabled(this.phoneLayout, androidxDatabindingViewDataBindingSafeUnboxLoading0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Each progress indicator is the opposite of its text view: emailProgress against
            // mboundView3, phoneProgress against mboundView6. INVISIBLE keeps the hidden view's
            // layout space, so the swap does not shift the layout.
            this.emailProgress.setVisibility(titleResRes2View3View9View10);
            this.phoneProgress.setVisibility(titleResRes5AndroidxDatabindingViewDataBindingSafeUnboxLoading);
            this.mboundView3.setVisibility(titleResRes58View4View2);
            this.mboundView6.setVisibility(titleResRes58View4View4);
        }
    }
    // dirty flags: 0x1 loading, 0x2 titleRes, 0x4 clickListener, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
