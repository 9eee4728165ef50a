/*
 * Singleton function object that BaseActivity uses to build this screen's view binding: invoke
 * casts its one argument to LayoutInflater, null-checks it and returns the inflated
 * CutoutActivityAiPaintingResultBinding.
 */
package com.melvovan.drararix.module.cutout.ui.painting;

import android.view.LayoutInflater;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBinding;

import kotlin.jvm.internal.Intrinsics;

import functions.SuspendFunction;

import lambda.FunctionAdapter;

public final class BindingInflater extends FunctionAdapter implements SuspendFunction {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 1 plus the owner class, method name and JVM signature describe the referenced
        // inflate method.
        super(1, CutoutActivityAiPaintingResultBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/melvovan/drararix/module/cutout/databinding/CutoutActivityAiPaintingResultBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return CutoutActivityAiPaintingResultBinding.inflate(layoutInflater);
    }
}
