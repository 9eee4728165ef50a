/*
 * Callback that stores a chosen index as the input dialog's model type and then refreshes its
 * settings.
 */
package brabeto;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetIndexCallback implements Function1 {
    public final BrabeToInputDialog fragment;

    public SetIndexCallback(BrabeToInputDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object index) {
        int i = (Integer)index;
        // Set first so refreshSettings reads the new model type.
        fragment.modelType = i;
        fragment.refreshSettings();
        return Unit.INSTANCE;
    }
}
