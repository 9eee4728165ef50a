package app.cutout.enhance;

public final class ShowPanelAction implements cm.a_2
{
    public ShowPanelAction(SaveDialogFragment saveDialogFragment)
    {
        fragment = saveDialogFragment;
    }

    /**
     * Each invocation calls saveImage with true and returns the same shared value.
     */
    @Override
    public final Object invoke()
    {
        fragment.saveImage(true);
        return kotlin.Unit.INSTANCE;
    }

    public final SaveDialogFragment fragment;
}
