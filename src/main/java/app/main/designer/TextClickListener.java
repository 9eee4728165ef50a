/*
 * Click handler that passes its captured text to the ReferenceImageBinder's listener on every
 * click, with no checks.
 */
package app.main.designer;

import android.view.View;

public final class TextClickListener implements View.OnClickListener {
    public final ReferenceImageBinder adapter;
    public final String text;

    public TextClickListener(ReferenceImageBinder adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.invoke(this.text);
    }
}
