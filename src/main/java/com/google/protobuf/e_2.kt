/*
 * Abstract edit callback whose shown overrides are all empty, so a subclass implements only the
 * abstract b and the callbacks it needs. Callers invoke a, which runs b and turns any failure
 * other than a NullPointerException into a reported, logged NullPointerException.
 */
package com.google.protobuf

import action.EditAction
import android.net.Uri
import app.cutout.misc.CropMode
import com.melvovan.drararix.module.cutout.data.CutSize
import cutout.callback2.TaltaLixTemplateAdapter
import cutout.callback2.EditCallback
import cutout.callback2.MenuType
import logging.ErrorLogger
import reporting.ErrorReporter

abstract class e_2() : EditCallback {
    /**
     * Each empty override simply ignores its arguments.
     */
    override fun resetCutout() {}
    override fun setCropRect(x: Int, y: Int, isAnimation: Boolean) {}
    override fun setOffset(x: Int, y: Int) {}
    override fun setScale(scale: Float) {}
    override fun setSize(x: Int, y: Int) {}
    override fun setPosition(x: Int, y: Int, refreshBook: Boolean) {}
    override fun setTool(menuType: MenuType?) {}
    override fun setBackground(cropMode: CropMode) {
    }

    override fun setImageUri(imageUri: Uri) {
    }

    override fun setCutSize(size: CutSize?) {
    }

    override fun setEffect(effect: TaltaLixTemplateAdapter?) {
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun setLabel(colorValue: String) {
    }

    override fun setFileName(colorStr: String) {
    }

    override fun setBackgroundColor(first: Int, second: Int) {
    }
    override fun undo() {}

    /* Runs [b]; any failure other than a NullPointerException is reported and rethrown wrapped in a NullPointerException */
    fun a(action: EditAction?) {
        try {
            b(action)
        } catch (ex: NullPointerException) {
            // A NullPointerException from b passes through unchanged and is neither reported nor
            // logged here.
            throw ex
        } catch (ex: Throwable) {
            // Reporting and logging happen before wrapping, so both receive the original
            // throwable.
            ErrorReporter.report(ex)
            ErrorLogger.log(ex)

            val nullPointerException = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            // The message-only constructor sets no cause, so initCause can attach the original
            // failure here.
            nullPointerException.initCause(ex)
            throw nullPointerException
        }
    }

    /**
     * Receives the action exactly as passed to a, including null.
     */
    abstract fun b(action: EditAction?)

    /**
     * The value argument is ignored.
     */
    constructor(value: Int) : this()
}
