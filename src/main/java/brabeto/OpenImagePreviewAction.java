/*
 * Three-argument callback that opens the designer image preview screen for an image string,
 * passing along whether to show AI generation and a model type. A null or empty string opens
 * nothing.
 */
package brabeto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * Action to open the image preview screen.
 */
public final class OpenImagePreviewAction implements Function3 {

	public final BrabeToFragment fragment;

	public OpenImagePreviewAction(BrabeToFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object imageKey, Object showAiGen, Object modelType) {
		String url = (String) imageKey;
		// Unboxing throws NullPointerException if the flag or the model type is null.
		boolean showAi = (Boolean) showAiGen;
		int model = (Integer) modelType;

		if (url == null || url.length() == 0) {
			return Unit.INSTANCE;
		}

		Fragment frag = fragment;
		Context ctx = frag.getContext();
		Intent intent = new Intent(ctx, DesignerImagePreviewActivity.class);

		// Determine if the URL is a content URI
		boolean isContentUri = false;
		if (url.length() != 0) {
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			isContentUri = "content".equals(scheme);
		}

		Uri imageUri = null;
		if (isContentUri) {
			imageUri = Uri.parse(url);
		}

		// Now pack the extras
		intent.putExtra("key_image_uri", imageUri);
		// The raw string is sent in every case, so the preview gets it whether or not it is a
		// content URI.
		intent.putExtra("key_image_url", url);
		intent.putExtra("key_show_ai_gen", showAi);
		intent.putExtra("key_model_type", model);

		frag.startActivity(intent);
		return Unit.INSTANCE;
	}
}
