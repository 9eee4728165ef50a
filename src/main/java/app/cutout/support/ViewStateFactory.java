package app.cutout.support;

import tortetro.TorteTroUndoRedoManager;

/**
 * 视图状态工厂
 */
public final class ViewStateFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind 0 builds a fresh undo/redo manager on each call. Any other kind returns Unit.INSTANCE.
        switch (this.kind) {
            case 0: {
                return new TorteTroUndoRedoManager();
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
