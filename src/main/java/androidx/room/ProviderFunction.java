/*
 * Zero-argument supplier that pairs a held target with a kind fixed at construction; the kind
 * decides how the target is cast and used. Kind 0 hands it as a Callable to RoomDatabase.b, kind 1
 * wraps a CutoutAlbumFragment in a new ImageRetouchPresenter, and other kinds build an
 * ImageRetouchViewModel for an ImageRetouchActivity.
 */
package androidx.room;

import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity;

import app.cutout.ui.CutoutAlbumFragment;

import kotlin.jvm.functions.Function0;

import helper.ActivityHelper;

import photo.picker.listeners.ImageRetouchPresenter;

import viewmodel.ImageRetouchViewModel;

import java.util.concurrent.Callable;

public final class ProviderFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // A target whose type does not match its kind fails with ClassCastException in its
                // branch.
                return RoomDatabase.b((Callable) obj);
            case 1:
                CutoutAlbumFragment fragment = (CutoutAlbumFragment) obj;
                return new ImageRetouchPresenter(fragment);
            default:
                ImageRetouchActivity activity = (ImageRetouchActivity) obj;
                int marker = ImageRetouchActivity.INIT_MARKER;
                // The same activity goes in both directly and inside a new ActivityHelper built
                // with argument 0.
                return new ImageRetouchViewModel(activity, new ActivityHelper(activity, 0));
        }
    }
}
