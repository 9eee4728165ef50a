/*
 * Binds the template-list skeleton layout binding to the shared custom-layout base, passing the
 * lifecycle, parent group, inflater function and removal callback straight to the base constructor
 * with no other state.
 */
package app.main;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.layout.BaseCustomLayout;

import com.melvovan.drararix.module.main.databinding.LayoutTemplateListSkeletonBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TemplateListSkeletonHolder extends BaseCustomLayout<LayoutTemplateListSkeletonBinding> {
    public TemplateListSkeletonHolder(Lifecycle lifecycle, ViewGroup viewGroup, Function3 inflater, Function0 onLayoutRemoved) {
        super(lifecycle, viewGroup, inflater, onLayoutRemoved);
    }
}
