package app.view.anim

import android.view.View
import app.providers.setVisible

fun View.visible(visible: Boolean) = setVisible(visible)

/** Takes the view out of the layout when gone, shows it otherwise. */
fun View.setGone(gone: Boolean) = setVisible(!gone)
