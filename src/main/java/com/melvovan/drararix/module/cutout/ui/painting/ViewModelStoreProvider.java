/*
 * Zero-argument function returning the activity's ViewModelStore on each call, so the result
 * activity's lazy view model lives in that activity's store.
 */
package com.melvovan.drararix.module.cutout.ui.painting;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
    /**
     * The activity whose ViewModelStore is returned.
     */
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
