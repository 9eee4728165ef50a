/*
 * Fills the subscription screen's binding from the inflated layout and keeps its views in step
 * with two variables, the plan choice and a click listener. Each setter stores its value, sets its
 * own bit in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes
 * and clears the bits and updates only the views whose inputs changed. Bit 0x1 is the plan choice,
 * 0x2 the listener and 0x4 means everything, so setting only the plan rebuilds the period text
 * without touching the listeners.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvovan.drararix.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    /**
     * Slots 7 to 23 come from view ids; slots 0 to 6 hold the root and the views the layout tags
     * for binding.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put( R.id.top, 7 );
        viewIdIndexMap.put( R.id.bgIv, 8 );
        viewIdIndexMap.put( R.id.imageIv, 9 );
        viewIdIndexMap.put( R.id.drararixTv, 10 );
        viewIdIndexMap.put( R.id.hint1, 11 );
        viewIdIndexMap.put( R.id.hint2, 12 );
        viewIdIndexMap.put( R.id.hint3, 13 );
        viewIdIndexMap.put( R.id.hint5, 14 );
        viewIdIndexMap.put( R.id.hint4, 15 );
        viewIdIndexMap.put( R.id.vipRecycler, 16 );
        viewIdIndexMap.put( R.id.guideline, 17 );
        viewIdIndexMap.put( R.id.line1, 18 );
        viewIdIndexMap.put( R.id.line2, 19 );
        viewIdIndexMap.put( R.id.subscribeSpecificationTv, 20 );
        viewIdIndexMap.put( R.id.bottom, 21 );
        viewIdIndexMap.put( R.id.payTv, 22 );
        viewIdIndexMap.put( R.id.payDescTv, 23 );
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subscriptionText;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23, so every mapped view fits in the array.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 24, null, viewIdIndexMap ));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the view type for one superclass parameter; swapping two indices here
        // would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (LinearLayoutCompat) bindings[21]
            , (AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[14]
            , (AppCompatImageView) bindings[9]
            , (View) bindings[18]
            , (View) bindings[19]
            , (AppCompatTextView) bindings[23]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[20]
            , (RelativeLayout) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // Clears the binding tags on the views that receive bindings, now that mapBindings has
        // read them.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscriptionText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.subscriptionText.setTag(null);
        this.payButton.setTag(null);
        this.monthlyButton.setTag(null);
        this.restoreText.setTag(null);
        this.yearlyButton.setTag(null);
        setRootTag(root);
        // Starts with the all-dirty bit, so the first executeBindings sets both the period text
        // and every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x5 and 0x6, so it forces
                // every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Ids 7 and 3 are the same ids these setters pass to notifyPropertyChanged. A value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setSubscriptionYearly((Boolean) variable);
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
    public void setSubscriptionYearly(@Nullable Boolean SubscriptionYearly) {
        this.subscriptionYearly = SubscriptionYearly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of change 7 before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // sets its bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean subscriptionYearly = this.subscriptionYearly;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String periodTipsText = null;
        java.lang.String subscriptionText1 = null;

        // Entered when the plan bit or the all-dirty bit is set, that is 0x1 or 0x4 against mask
        // 0x5.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset plan shows the second suffix.
            boolean subscriptionYearlyBoolean = ViewDataBinding.safeUnbox(subscriptionYearly);
            if((dirtyFlags & 0x5L) != 0) {
                if(subscriptionYearlyBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the period tip suffix depends on the chosen plan
                if (subscriptionYearlyBoolean) {
                        subscriptionText1 = this.subscriptionText.getResources().getString(R.string.key_subscription_period_tips1);
                }
                else {
                        subscriptionText1 = this.subscriptionText.getResources().getString(R.string.key_subscription_period_tips2);
                }

                // The text is the shared prefix followed by the plan suffix; for example, yearly
                // true gives the prefix plus the first suffix.
                periodTipsText = this.subscriptionText.getResources().getString(R.string.key_subscription_period_tips) + subscriptionText1;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Skipped when only the listener changed: 0x2 & 0x5 is 0, so the text stays as it was.
            TextViewBindingAdapter.setText(this.subscriptionText, periodTipsText);
        }
        // Entered for 0x2 or 0x4; a plan-only change gives 0x1 & 0x6 = 0 and keeps the current
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener, which may be null, goes to all five controls; null removes their
            // click handling.
            this.backButton.setOnClickListener(clickListener);
            this.payButton.setOnClickListener(clickListener);
            this.monthlyButton.setOnClickListener(clickListener);
            this.restoreText.setOnClickListener(clickListener);
            this.yearlyButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
