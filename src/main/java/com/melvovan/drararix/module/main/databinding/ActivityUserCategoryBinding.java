/*
 * Declares the user-category screen's title, message, skip text and category list, and binds no
 * variables. inflate builds the activity_user_category layout without a parent, via
 * DataBindingUtil's default component. The constructor takes the four views from the subclass and
 * stores them.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class ActivityUserCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final AppCompatTextView messageTv;
    @NonNull
    public final AppCompatTextView skipTv;
    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * The views must arrive in this parameter order. Three of them share the AppCompatTextView
     * type, so a swapped argument still compiles.
     */
    protected ActivityUserCategoryBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView categoryRecycler, AppCompatTextView messageTv, AppCompatTextView skipTv,
            AppCompatTextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.categoryRecycler = categoryRecycler;
        this.messageTv = messageTv;
        this.skipTv = skipTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_category, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
