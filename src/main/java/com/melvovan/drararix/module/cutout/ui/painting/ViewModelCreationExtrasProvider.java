/*
 * Zero-argument function returning the activity's default creation extras on each call, which the
 * result activity's ViewModelLazy uses when it first builds its view model.
 */
package com.melvovan.drararix.module.cutout.ui.painting;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class ViewModelCreationExtrasProvider extends LambdaBase implements Function0 {
    /**
     * The activity whose default creation extras are returned.
     */
    public final ComponentActivity $this_viewModels;

    public ViewModelCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
