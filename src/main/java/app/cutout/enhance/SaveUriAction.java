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
        String s = null;
        // Batch saves take the URIs straight from the listener; a missing listener or a null
        // result throws, naming the save type.
        if(saveFileInfo.isBatchSave())
        {
            SaveActionListener saveactionlistener = fragment.listener;
            if(saveactionlistener != null)
            {
                Object obj = saveactionlistener.getSavedUris(saveFileInfo);
                if(obj != null)
                    return obj;
            }
            throw new IllegalStateException("saveFrom " + fragment.saveType + ", image uris is null");
        }
        String s1;
        // Extension type 1 maps to .jpg, 2 to .mp4, and anything else to .png.
        switch(saveFileInfo.getExtensionType())
        {
        default:
            s1 = ".png";
            break;

        case 1: // '\001'
            s1 = ".jpg";
            break;

        case 2: // '\002'
            s1 = ".mp4";
            break;
        }
        // Only the first image names the file, by original or generated name; an empty list throws
        // IndexOutOfBoundsException here.
        if(saveFileInfo.getKeepOriginName())
        {
            List list = saveFileInfo.getImages();
            if(list != null)
            {
                FileName filename1 = (FileName)list.get(0);
                if(filename1 != null)
                    s = filename1.getOriginName();
            }
        } else
        {
            List list1 = saveFileInfo.getImages();
            if(list1 != null)
            {
                FileName filename = (FileName)list1.get(0);
                if(filename != null)
                    s = filename.getName();
            }
        }
        // The flag passed to getFileUri is true only for .jpg output.
        boolean flag;
        if(saveFileInfo.getExtensionType() == 1)
            flag = true;
        else
            flag = false;
        String obj1 = s + s1;
        SaveActionListener saveactionlistener1 = fragment.listener;
        // A missing listener and a null returned URI both end in the same exception.
        if(saveactionlistener1 == null)
            throw new IllegalStateException("Saved uri is null");
        Uri uri = saveactionlistener1.getFileUri(obj1, flag, true);
        if(uri == null)
        {
            throw new IllegalStateException("Saved uri is null");
        } else
        {
            return Collections.singletonList(uri);
        }
    }

    public final SaveDialogFragment fragment;
    public final SaveFileInfo saveFileInfo;
}
