/*
 * Renders one product row from a ProductItem and a Boolean checked flag. Each setter stores its
 * value, sets its own dirty bit (product 0x1, checked 0x2), notifies listeners and requests a
 * rebind. invalidateAll sets 0x4, which both masks include. executeBindings updates only the group
 * whose bits are set: mask 0x5 refreshes the four product texts and the description visibility,
 * and mask 0x6 refreshes the check state and the container background. Toggling checked alone
 * therefore never rewrites the texts.
 */
package com.melvovan.drararix.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelnemex.baselib.view.CheckableImageView;
import com.pelnemex.payment.bean.ProductItem;
import com.melvovan.drararix.R;

import kotlin.jvm.internal.Intrinsics;

public class ItemVipBindingImpl extends ItemVipBinding {

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView productCornerTag;
    @NonNull
    public final AppCompatTextView productDescTv;

    public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are located by tag with no id table. The private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is the container, slot 2 the check image,
        // slot 3 the price and slot 5 the price detail. Slots 0, 4 and 6 are kept in this class.
        super(bindingComponent, root, 0
                , (CheckableImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        this.checkableImageView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productCornerTag = (AppCompatTextView) bindings[4];
        this.productCornerTag.setTag(null);
        this.productDescTv = (AppCompatTextView) bindings[6];
        this.productDescTv.setTag(null);
        this.priceTv.setTag(null);
        this.priceDetailTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 5 match the ids passed to notifyPropertyChanged in setProduct and setChecked.
        // Any other id returns false.
        if (15 == variableId) {
            setProduct((ProductItem) variable);
        } else if (5 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductItem Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter called during this
            // pass schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItem product = this.product;
        Boolean checked = this.checked;
        Drawable containerBackground = null;
        String priceText;
        String priceDetailDesc;
        String productDesc;
        String shortName;
        int productDescVisibility;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null product leaves all four strings null. That clears the texts and, because the
            // description is then empty, hides it.
            if (product != null) {
                priceText = product.getPrice_text();
                priceDetailDesc = product.getPrice_detail_desc();
                productDesc = product.getProduct_desc();
                shortName = product.getShort_name();
            } else {
                shortName = null;
                priceText = null;
                priceDetailDesc = null;
                productDesc = null;
            }
            // TextUtils.isEmpty is true for both null and "", so either one hides the description.
            // For example, product_desc "" gives GONE and "Best value" gives VISIBLE.
            boolean productDescEmpty = TextUtils.isEmpty(productDesc);
            if ((dirtyFlags & 0x5L) != 0) {
                if (productDescEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            productDescVisibility = productDescEmpty ? View.GONE : View.VISIBLE;
        } else {
            shortName = null;
            priceText = null;
            priceDetailDesc = null;
            productDesc = null;
            // This value is not applied when mask 0x5 is clear, because the view writes below are
            // guarded by the same mask.
            productDescVisibility = 0;
        }

        boolean checkedValue;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null checked into false, so an unset flag renders as unchecked.
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x6L) != 0) {
                if (checkedValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Checked picks ripple_product_checked and unchecked picks ripple_product. Both are
            // resolved from the container's context.
            containerBackground = checkedValue
                    ? AppCompatResources.getDrawable(this.container.getContext(), R.drawable.ripple_product_checked)
                    : AppCompatResources.getDrawable(this.container.getContext(), R.drawable.ripple_product);
        } else {
            checkedValue = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            Intrinsics.checkNotNullParameter(this.checkableImageView, "checkableImageView");
            this.checkableImageView.setChecked(checkedValue);
            // The image is set disabled each time the check state is applied, leaving its state to
            // setChecked.
            this.checkableImageView.setEnabled(false);
            ViewBindingAdapter.setBackground(this.container, containerBackground);
        }
        // For example, setProduct(p) alone leaves dirtyFlags at 0x1. Mask 0x5 matches, so this
        // block runs while the 0x6 block above is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.productCornerTag, shortName);
            TextViewBindingAdapter.setText(this.productDescTv, productDesc);
            this.productDescTv.setVisibility(productDescVisibility);
            TextViewBindingAdapter.setText(this.priceTv, priceText);
            TextViewBindingAdapter.setText(this.priceDetailTv, priceDetailDesc);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
}
