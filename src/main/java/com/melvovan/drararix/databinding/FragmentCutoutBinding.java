/*
 * Abstract binding for the cutout screen that exposes the included toolbar binding. The
 * constructor receives the blur, progress, toolbar and transform views from the generated subclass
 * but keeps only the toolbar binding as a field.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.cut.TransformView;
import com.melvovan.drararix.view.CutoutProgressView;

import eightbitlab.com.blurview.BlurView;

// 抽象类（核心绑定类）
public abstract class FragmentCutoutBinding extends ViewDataBinding {

    /**
     * Argument order is blur, progress, toolbar, transform; the subclass passes them from slots 3,
     * 4, 1 and 2.
     */
    public FragmentCutoutBinding(Object bindingComponent, View root, int localFieldCount,
                                    BlurView blurView,
                                    CutoutProgressView progressView,
                                    LayoutToolbarBinding layoutToolbar,
                                    TransformView cutoutView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
    }

    // 子View字段
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
}
