/*
 * Holds the one display view of the AI history preview item as a public final field. inflate
 * creates the concrete subclass through the data binding library with its default component, and
 * that subclass passes the view found in the layout into the protected constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView;

/**
 * Generated-code gap (the cutout mapper names this binding for layout cutout_item_ai_history_image_preview): one
 * page of the AI history preview, a single display view.
 */
public abstract class CutoutItemAiHistoryImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final TaltaLixDisplayView backgroundDisplayView;

    /**
     * The view is stored exactly as passed; the subclass gives 0 observable fields.
     */
    protected CutoutItemAiHistoryImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TaltaLixDisplayView backgroundDisplayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundDisplayView = backgroundDisplayView;
    }

    @NonNull
    public static CutoutItemAiHistoryImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false the inflated view is returned detached.
        return ViewDataBinding.<CutoutItemAiHistoryImagePreviewBinding>inflateInternal(inflater,
                R.layout.cutout_item_ai_history_image_preview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
