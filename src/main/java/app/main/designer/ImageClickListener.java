/*
 * Click handler for one image slot that reports its captured adapter position to
 * imageActionListener, only when the slot holds data.
 */
package app.main.designer;

import android.view.View;

import com.melvovan.common.cutout.data.AddImageData;

public final class ImageClickListener implements View.OnClickListener {
    public final AddImageAdapter adapter;
    public final AddImageData data;
    public final int position;

    public ImageClickListener(AddImageData data, AddImageAdapter adapter, int position) {
        this.data = data;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // With null data the click does nothing.
        if (this.data != null) {
            this.adapter.imageActionListener.invoke(Integer.valueOf(this.position));
        }
    }
}
