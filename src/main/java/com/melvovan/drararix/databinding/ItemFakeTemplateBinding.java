/*
 * Abstract data-binding base for a template item with a title text view, a top image and a usage
 * text view. Its constructor takes those three views but passes only the binding component, root
 * and local field count on to ViewDataBinding.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFakeTemplateBinding extends ViewDataBinding {

    public ItemFakeTemplateBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView titleTv,
            AppCompatImageView topImage,
            AppCompatTextView usageTv) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
