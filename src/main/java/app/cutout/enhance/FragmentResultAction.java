/*
 * Handles a returned result for a SaveImageSheet. It sets the sheet's refresh and save-on-resume
 * flags, then calls updateButtons, and then passes a new LoadPreviewImage bound to the sheet,
 * together with the sheet's lifecycle scope, to a helper call.
 */
package app.cutout.enhance;

import androidx.lifecycle.LifecycleOwnerKt;

public final class FragmentResultAction implements cm.l_2
{
    public FragmentResultAction(SaveImageSheet saveimagesheet)
    {
        sheet = saveimagesheet;
    }

    @Override
    public final Object invoke(Object obj)
    {
        sheet.needsRefresh = true;
        sheet.pendingSaveOnResume = true;
        sheet.updateButtons();
        aa.a_2.c(LifecycleOwnerKt.getLifecycleScope(sheet), null, null, new LoadPreviewImage(sheet, null), 3);
        return kotlin.Unit.INSTANCE;
    }

    public final SaveImageSheet sheet;
}
