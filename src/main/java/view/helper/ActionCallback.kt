package view.helper

import android.app.Activity
import android.view.View

/** The page and the view on which a save that is running reports its end. */
class ActionCallback(val activity: Activity, val view: View)
