/*
 * Binds a UserCategory to a row made of a LinearLayoutCompat root, an image view and a text view.
 * setCategory stores the value, sets bit 0x1 and requests a rebind. executeBindings later reads
 * cover and typeName and pushes them into the image, through Glide with shape_default_image passed
 * along, and into the text. invalidateAll sets bit 0x2, which drives the same path, so both bits
 * share the mask 0x3.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvovan.drararix.R;

import unnamed.UserCategory;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

public class ItemUserCategoryBindingImpl extends ItemUserCategoryBinding {

    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    public ItemUserCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all three views are located by tag, and the array has exactly
        // three slots: root, image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemUserCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, replacing any pending category bit. The mask 0x3 in
            // executeBindings still covers a full refresh.
            mDirtyFlags = 0x2L;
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
        // Id 2 is the same id sent by notifyPropertyChanged in setCategory. Any other id returns
        // false.
        if (2 == variableId) {
            setCategory((UserCategory) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable UserCategory Category) {
        this.category = Category;
        synchronized (this) {
            // OR-ing keeps any pending refresh bit. The rebind runs later, so several setCategory
            // calls in a row bind only the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Flags are copied and cleared under the lock. A setter that runs during binding
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int categoryCover = 0;
        String categoryTypeName = null;
        UserCategory category = this.category;

        if ((dirtyFlags & 0x3L) != 0) {
            // read category.cover
            if (category != null) {
                // read category.typeName
                categoryCover = category.cover;
                categoryTypeName = category.typeName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Throws if the image view is null, before any Glide request is made.
            Intrinsics.checkNotNullParameter(this.mboundView1, "imageView");
            // Glide.with(view) ties the request to the view. The calls m(), G(categoryCover),
            // n(shape_default_image) and E(mboundView1) are then made on the returned objects as
            // they stand.
            RequestManager requestManager = (RequestManager) Glide.with(this.mboundView1);
            RequestBuilder requestBuilder = (RequestBuilder) requestManager.m().G(categoryCover);
            requestBuilder.n(R.drawable.shape_default_image).E(this.mboundView1);
            TextViewBindingAdapter.setText(this.mboundView2, categoryTypeName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
