/*
 * Produces one of three values when invoked, selected by the kind fixed at construction.
 */
package app.factory;

import app.misc.LazyInstance;

import app.support.ShapeFactory;

import app.functional.Function0;

import com.melvovan.drararix.module.cutout.view.EditIDPhotoView;

import kotlin.Unit;

public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit, and kind 1 builds a shape through ShapeFactory.create with 1, true,
        // true. Every other kind returns a new LazyInstance on each call.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                int i = EditIDPhotoView.DEFAULT_VALUE;
                return ShapeFactory.create(1, true, true);
            default:
                return new LazyInstance();
        }
    }
}
