/*
 * Producer that creates a fresh MainFunctionHandler on each invoke call, wiring it to the stored
 * activity.
 */
package app.ui.main;

import app.actions.MainFunctionHandler;
import functional.Producer;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

public final class MainPresenterFactory implements Producer {

    public final MainActivity activity;

    public MainPresenterFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The binding is read at call time, not when the factory is constructed.
        return new MainFunctionHandler(this.activity, this.activity.getBinding());
    }
}
