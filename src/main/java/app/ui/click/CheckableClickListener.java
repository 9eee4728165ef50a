/*
 * Toggles a given CheckableImageView whenever a view the listener is attached to is clicked; the
 * clicked view itself is ignored.
 */
package app.ui.click;

import android.view.View;

import com.melvovan.drararix.lib.common.view.CheckableImageView;

public final class CheckableClickListener implements View.OnClickListener
{
    public CheckableClickListener(CheckableImageView checkableImageView)
    {
        view = checkableImageView;
    }

    @Override
    public final void onClick(View view1)
    {
        view.toggle();
    }

    public final CheckableImageView view;
}
