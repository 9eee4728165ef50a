package com.melvovan.drararix.module.cutout.ui.painting;

import androidx.activity.ComponentActivity;

import functions.UnitFunction;

import lambda.LambdaBase;

/**
 * Supplies the activity's default creation extras, such as its intent extras, to the factory.
 */
public final class ViewModelCreationExtrasProvider extends LambdaBase implements UnitFunction {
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
