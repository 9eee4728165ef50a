/*
 * Works out where a SaveDialogFragment's output goes and returns a list of Uris. Batch saves ask
 * the fragment's listener for all saved uris at once. Single saves build a file name from the
 * first image's original or generated name plus an extension chosen by extension type, then ask
 * the listener for one file uri. A missing listener or a null result throws IllegalStateException
 * instead of returning an empty list.
 */
package app.cutout.enhance;

import android.net.Uri;

import com.melvovan.drararix.module.cutout.data.FileName;
import com.melvovan.drararix.module.cutout.data.SaveFileInfo;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SaveUriAction implements Function0<Object>
{
    public SaveUriAction(SaveDialogFragment saveDialogFragment, SaveFileInfo saveFileInfo)
    {
        fragment = saveDialogFragment;
        this.saveFileInfo = saveFileInfo;
    }

    @Override
    public final Object invoke()
    {
        String baseName = null;
        if(saveFileInfo.isBatchSave())
        {
            SaveActionListener listener = fragment.listener;
            if(listener != null)
            {
                Object savedUris = listener.getSavedUris(saveFileInfo);
                if(savedUris != null)
                    return savedUris;
            }
            // Reached both when the listener is absent and when it returns null; the message
            // includes the fragment's save type.
            throw new IllegalStateException("saveFrom " + fragment.saveType + ", image uris is null");
        }
        String extension;
        // Type 1 gives .jpg and type 2 gives .mp4; every other value, including 0, falls back to
        // .png.
        switch(saveFileInfo.getExtensionType())
        {
        default:
            extension = ".png";
            break;

        case 1: // '\001'
            extension = ".jpg";
            break;

        case 2: // '\002'
            extension = ".mp4";
            break;
        }
        // Only the first image's name is used: with keepOriginName true, type 1 and a first image
        // whose original name is photo, the file name is photo.jpg.
        if(saveFileInfo.getKeepOriginName())
        {
            List images = saveFileInfo.getImages();
            if(images != null)
            {
                FileName firstImage = (FileName)images.get(0);
                if(firstImage != null)
                    baseName = firstImage.getOriginName();
            }
        } else
        {
            List images = saveFileInfo.getImages();
            if(images != null)
            {
                FileName firstImage = (FileName)images.get(0);
                if(firstImage != null)
                    baseName = firstImage.getName();
            }
        }
        // The isJpg flag passed to getFileUri is true only for .jpg output.
        boolean isJpg;
        if(saveFileInfo.getExtensionType() == 1)
            isJpg = true;
        else
            isJpg = false;
        String fileName = baseName + extension;
        SaveActionListener listener = fragment.listener;
        if(listener == null)
            throw new IllegalStateException("Saved uri is null");
        Uri uri = listener.getFileUri(fileName, isJpg, true);
        if(uri == null)
        {
            throw new IllegalStateException("Saved uri is null");
        } else
        {
            // A single-element list gives single saves the same return shape as batch saves.
            return Collections.singletonList(uri);
        }
    }

    public final SaveDialogFragment fragment;
    public final SaveFileInfo saveFileInfo;
}
