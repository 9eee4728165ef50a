/*
 * Adapts a SaveDialogFragment call into a Kotlin Function0: invoking it calls saveImage(true) on
 * the fragment and returns Unit.
 */
package app.cutout.enhance;

public final class ShowPanelAction implements kotlin.jvm.functions.Function0<kotlin.Unit>
{
    public ShowPanelAction(SaveDialogFragment saveDialogFragment)
    {
        fragment = saveDialogFragment;
    }

    @Override
    public final kotlin.Unit invoke()
    {
        fragment.saveImage(true);
        return kotlin.Unit.INSTANCE;
    }

    public final SaveDialogFragment fragment;
}
