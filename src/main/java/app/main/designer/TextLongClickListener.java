/*
 * Long-click handler that passes its text to the adapter's onTextLongClick and returns true, which
 * marks the long click as consumed so no normal click follows.
 */
package app.main.designer;

import android.view.View;

public final class TextLongClickListener implements View.OnLongClickListener {
    public final ModelAdapter adapter;
    public final String text;

    public TextLongClickListener(ModelAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onTextLongClick.invoke(this.text);
        return true;
    }
}
