/*
 * Click handler for the add-image control that, while the adapter still has room, reports how many
 * more images may be added.
 */
package app.main.designer;

import android.view.View;

import com.melvovan.common.cutout.data.AddImageData;

import java.util.ArrayList;

public final class AddImageClickListener implements View.OnClickListener {
    public final AddImageAdapter adapter;

    public AddImageClickListener(AddImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        AddImageAdapter addImageAdapter = this.adapter;
        ArrayList<AddImageData> images = addImageAdapter.images;
        int size = images.size();
        int maxCount = addImageAdapter.maxCount;
        // Nothing happens once size reaches maxCount; e.g. 2 images with maxCount 5 passes 3 to
        // addImageListener.
        if (size < maxCount) {
            addImageAdapter.addImageListener.invoke(Integer.valueOf(maxCount - images.size()));
        }
    }
}
