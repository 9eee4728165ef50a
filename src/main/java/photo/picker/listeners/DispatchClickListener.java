/*
 * Lets one click listener class serve two adapters, using kind to decide how to cast the stored
 * adapter and payload. Kind 0, set by the PhotoWallAdapter constructor, asks that adapter's
 * listener to preview the image's content URI. Kind 1, set by the CategoryAdapter constructor,
 * passes the CategoryData to that adapter's listener.
 */
package photo.picker.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.photo.data.MediaStoreImage;

import onboarding.CategoryAdapter;
import onboarding.CategoryData;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Object payload;

    /**
     * The position argument is not stored, so the click carries only the image.
     */
    public DispatchClickListener(PhotoWallAdapter photoWallAdapter, MediaStoreImage mediaStoreImage, int position) {
        this.kind = 0;
        this.target = photoWallAdapter;
        this.payload = mediaStoreImage;
    }

    public DispatchClickListener(CategoryAdapter categoryAdapter, CategoryData categoryData) {
        this.kind = 1;
        this.target = categoryAdapter;
        this.payload = categoryData;
    }

    @Override
    public final void onClick(View view) {
        // Each constructor sets kind together with matching target and payload types, so the casts
        // below agree as long as kind is not changed.
        switch (this.kind) {
            case 0:
                PhotoWallAdapter photoWallAdapter = (PhotoWallAdapter) this.target;
                MediaStoreImage image = (MediaStoreImage) this.payload;
                photoWallAdapter.listener.onPreviewImage(image.getContentUri());
                return;
            default:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.target;
                CategoryData data = (CategoryData) this.payload;
                categoryAdapter.listener.invoke(data);
                return;
        }
    }
}
