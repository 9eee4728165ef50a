/*
 * Leaves the save sheet for the photo enhance screen. It posts a SimpleEvent, then navigates to
 * the /cutout/PhotoEnhanceActivity route with the image uri and a flag marking entry from the save
 * page guide, and then dismisses the sheet.
 */
package app.cutout.enhance;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.core.FragmentNavigationUtils;
import app.event.SimpleEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Pair;

public final class OpenEnhanceAction implements cm.a_2
{
    public OpenEnhanceAction(SaveImageSheet saveimagesheet, Uri uri)
    {
        // Named activity, but it holds the SaveImageSheet, which both starts the navigation and is
        // then dismissed.
        activity = saveimagesheet;
        imageUri = uri;
    }

    @Override
    public final Object invoke()
    {
        LiveEventBus.get(SimpleEvent.class).post(new SimpleEvent());
        Bundle bundle = BundleKt.bundleOf(new Pair[] {
            new Pair("key_image_uri", imageUri), new Pair("key_from_save_page_guide", Boolean.valueOf(true))
        });
        FragmentNavigationUtils.navigate(activity, "/cutout/PhotoEnhanceActivity", bundle);
        activity.dismissAllowingStateLoss();
        return kotlin.Unit.INSTANCE;
    }

    public final SaveImageSheet activity;
    public final Uri imageUri;
}
