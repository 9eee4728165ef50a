/*
 * Click handler that calls the adapter's onToggle with its tag, Boolean.TRUE and its position, so
 * every click passes true as the second argument.
 */
package app.main.designer;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final ModelAdapter adapter;
    public final int position;
    public final String tag;

    public ToggleClickListener(ModelAdapter adapter, String tag, int position) {
        this.adapter = adapter;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onToggle.invoke(this.tag, Boolean.TRUE, Integer.valueOf(this.position));
    }
}
