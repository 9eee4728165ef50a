/*
 * Runs a template category from the local server end to end. The list activity loads three
 * templates; opening a free one starts CutoutActivity with the template's data and layers, and
 * opening a VIP one leads to the VIP page. In the editor, a picked picture replaces the template's
 * placeholder object. The editor is built from the intent the list started, so it reads exactly
 * the extras the list passed. Native graphics mode gives the bitmaps real pixels for the color
 * checks.
 */
package com.melvovan.drararix.module.main.ui.main.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import java.io.File
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewTemplateListActivityTest {

    @Test
    fun listsTheServersCategoryAndOpensAFreeTemplateInTheEditorWithItsLayersAndAVipOneAtTheVipPage() {
        LocalServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), NewTemplateListActivity::class.java)
            .putExtra("key_category_id", "1")
            .putExtra("key_category_name", "Product")
        val activity = Robolectric.buildActivity(NewTemplateListActivity::class.java, intent).setup().get()
        // The templates load asynchronously, so the test waits until the adapter holds items.
        idleUntil { activity.templateAdapter.items.isNotEmpty() }
        val templates = activity.templateAdapter.items
        // Names and their order are those the local server returns for category "1".
        assertEquals(listOf("Red sale", "Clean white", "Gold frame"), templates.map { it.templateName })

        // openCutoutTemplate is called directly with the first, free template instead of a click.
        activity.openCutoutTemplate(templates[0])
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(CutoutActivity::class.java.name, editor.component?.className)
        val opened = editor.getParcelableExtra("key_template_data", CutoutTemplate::class.java)
        assertEquals("101", opened?.templateId)
        // The editor is expected to receive 7 as key_cutout_from.
        assertEquals(7, editor.getIntExtra("key_cutout_from", 0))
        // The editor loads the template's zip: its size, its background and the object the user's picture replaces.
        val cutout = Robolectric.buildActivity(CutoutActivity::class.java, editor).setup().get()
        val transformView = cutout.binding.transformView
        // The template zip has to be unpacked into exactly two layers, the background and the
        // replaceable object.
        idleUntil { transformView.layers.size == 2 }
        // The canvas takes the template's own size of 360 by 480.
        assertEquals(360 to 480, transformView.cutSize.width to transformView.cutSize.height)
        val (background, objectLayer) = transformView.layers.map { it.layer }
        assertEquals("background" to true, background.layerType to background.isTemplateBg)
        assertEquals("cutout" to true, objectLayer.layerType to (objectLayer.isTemplateLayer && objectLayer.canReplace))
        // The object layer at pixel (90, 96) is expected to be white.
        assertEquals(Color.WHITE, objectLayer.layerBitmap.getPixel(90, 96))
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB value 0xE53935 is compared.
        assertEquals(0xE53935, background.layerBitmap.getPixel(5, 5) and 0xFFFFFF)
        // A picture picked for the object is cut out in its place; the canvas keeps the template's size.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "yellow.png")
        // A 30 by 30 black square with a yellow square from 10 to 20 in its middle, so the center
        // of whatever is cut out from it is yellow.
        val bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        Canvas(bitmap).drawRect(10f, 10f, 20f, 20f, Paint().apply { color = Color.YELLOW })
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The object layer is selected first so that replaceTemplateLayer acts on it.
        transformView.selectLayer(objectLayer)
        val renderer = transformView.layers[1]
        // The object's on-canvas box is its longer side times the renderer's scale; for example, a
        // 120-pixel side at scale 2 spans 240 canvas pixels.
        val box = maxOf(objectLayer.layerBitmap.width, objectLayer.layerBitmap.height) * renderer.getCurrentScale()
        cutout.replaceTemplateLayer(Uri.fromFile(picture))
        // Identity comparison: the replace is done once the renderer holds a new layer object.
        idleUntil { transformView.layers[1].layer !== objectLayer }
        val replaced = transformView.layers[1].layer
        // It keeps the object's id and place, takes its box (its longer side as long on the canvas) and is no longer
        // a placeholder.
        assertEquals(objectLayer.layerId to false, replaced.layerId to replaced.canReplace)
        // The new picture's longer side, scaled, must span the old box to within half a pixel.
        assertEquals(box, maxOf(replaced.layerBitmap.width, replaced.layerBitmap.height) * renderer.getCurrentScale(), 0.5f)
        assertEquals(Color.YELLOW, replaced.layerBitmap.getPixel(replaced.layerWidth / 2, replaced.layerHeight / 2))
        // Replacing the object must leave the canvas at the template's size.
        assertEquals(360 to 480, transformView.cutSize.width to transformView.cutSize.height)

        // A VIP template stays VIP: a user without the subscription is sent to the VIP page.
        activity.openCutoutTemplate(templates[2])
        val vip = shadowOf(activity).nextStartedActivity
        // The VIP page is expected to be started with 1602 as key_vip_source_page.
        assertEquals(1602, vip.getIntExtra("key_vip_source_page", 0))
    }
}
