package app.view.anim

import android.view.View
import app.providers.setVisible

fun View.visible(visible: Boolean) = setVisible(visible)
