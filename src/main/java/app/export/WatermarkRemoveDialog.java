/*
 * A BaseViewModel subclass holding one mutable, initially null viewBinding field.
 */
package app.export;

import tm.h2_2;

import viewmodel.BaseViewModel;

public final class WatermarkRemoveDialog extends BaseViewModel {
    public h2_2 viewBinding;
}
