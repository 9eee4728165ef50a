/*
 * Abstract data-binding base for a feedback image item: an add-image container, a rounded-corner
 * image and a remove icon. The subclass finds these views and passes them to the constructor,
 * which stores each one as a final field for callers to use directly.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.view.RoundCornerImageView;

public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
    /**
     * Assigned only in the static block at the end of the class.
     */
    public static final int layoutId;
    @NonNull
    public final RelativeLayout addImageRl;
    @NonNull
    public final RoundCornerImageView image;
    @NonNull
    public final AppCompatImageView removeIv;

    public ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout addImageRl, RoundCornerImageView image, AppCompatImageView removeIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageRl = addImageRl;
        this.image = image;
        this.removeIv = removeIv;
    }

    static {
        layoutId = 0;
    }
}
