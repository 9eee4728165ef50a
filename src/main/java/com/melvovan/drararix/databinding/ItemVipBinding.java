/*
 * Declares the binding for a VIP product row. Four views are kept as final fields: a checkable
 * image, the container, and the price and price-detail texts. Two bindable variables, checked and
 * product, are declared alongside them. The constructor only stores the views the subclass hands
 * in; setChecked and setProduct are left to the implementation, which turns the two variables into
 * view state.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.CheckableImageView;
import com.pelnemex.payment.bean.ProductItem;

public abstract class ItemVipBinding extends ViewDataBinding {
    @NonNull
    public final CheckableImageView checkableImageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView priceTv;
    @NonNull
    public final AppCompatTextView priceDetailTv;
    public static final int layoutId = 0;
    @Bindable
    public Boolean checked;
    @Bindable
    public ProductItem product;

    public ItemVipBinding(Object bindingComponent, View root, int localFieldCount, CheckableImageView checkableImageView, ConstraintLayout container, AppCompatTextView priceTv, AppCompatTextView priceDetailTv) {
        super(bindingComponent, root, localFieldCount);
        this.checkableImageView = checkableImageView;
        this.container = container;
        this.priceTv = priceTv;
        this.priceDetailTv = priceDetailTv;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setProduct(@Nullable ProductItem product);
}
