/*
 * Defers one of two UI actions behind a Runnable, chosen by an int tag given at construction along
 * with an untyped target that run() casts to the matching type. Tag 0 starts the save flow on a
 * SaveImageSheet when its aiGenerateImage check passes. Any other tag swaps a
 * RemoveWatermarkFragment into the enhance activity's menu sheet, provided the activity is still
 * alive.
 */
package app.cutout.enhance;

import androidx.fragment.app.FragmentTransaction;

import app.cutout.watermark.RemoveWatermarkFragment;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

public final class DeferredTaskRunnable implements Runnable
{
    public final int taskType;
    public final Object target;

    public DeferredTaskRunnable(Object obj, int i)
    {
        taskType = i;
        target = obj;
    }

    @Override
    public final void run()
    {
        // taskType 0 targets the save sheet; any other value targets the enhance activity
        switch(taskType)
        {
        case 0:
            SaveImageSheet saveimagesheet = (SaveImageSheet)target;
            // If aiGenerateImage returns false, the task ends without doing anything.
            if(saveimagesheet.aiGenerateImage())
                saveimagesheet.startSaveFlow();
            return;

        default:
            PhotoEnhanceActivity photoenhanceactivity = (PhotoEnhanceActivity)target;
            // A destroyed or finishing activity is skipped so no transaction is committed to a
            // fragment manager that is going away.
            if(!photoenhanceactivity.isDestroyed() && !photoenhanceactivity.isFinishing())
            {
                try
                {
                    FragmentTransaction fragmenttransaction = photoenhanceactivity.getSupportFragmentManager().beginTransaction();
                    // With the back stack entry, the back button restores the previous menu sheet
                    // content; commitAllowingStateLoss lets the commit run after state is saved,
                    // and any exception is only printed.
                    fragmenttransaction.addToBackStack(null);
                    fragmenttransaction.replace(R.id.menuSheetLayout, new RemoveWatermarkFragment());
                    fragmenttransaction.commitAllowingStateLoss();
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            }
            return;
        }
    }
}
