/*
 * Checks that AiRaldeRaViewModel loads templates from the local server. load collects
 * portraitTemplatesFlow, calls loadTemplates, then idles the main looper until a Success arrives
 * and returns its data. It fails on a Failure state or after about 10 s. The tests check category
 * order, the size of a template's picture, and the ids kept for one gender.
 */
package raldera

import android.graphics.BitmapFactory
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ai.model.TaltaLixScenesCategory
import app.state.UiState
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.launch
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AiRaldeRaViewModelTest {
    private fun load(functionId: Int, gender: Int): List<TaltaLixScenesCategory> {
        val vm = AiRaldeRaViewModel()
        val states = mutableListOf<UiState<List<TaltaLixScenesCategory>>>()
        vm.viewModelScope.launch { vm.portraitTemplatesFlow.collect { states += it } }
        vm.loadTemplates(functionId, gender)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside let leaves load with the first Success's data.
            states.firstOrNull { it is UiState.Success }?.let { return (it as UiState.Success).data }
            if (states.any { it is UiState.Failure }) break
            Thread.sleep(50)
        }
        // Reached on a Failure or once the 200 rounds run out. The message lists the class names
        // of the states seen.
        throw AssertionError("no template list: ${states.map { it.javaClass.simpleName }}")
    }

    @Test
    fun swapTemplatesComeFromTheServerGroupedByCategory() {
        LocalServer.start()
        val categories = load(14, 2)
        assertEquals(listOf("Outdoor", "Portrait"), categories.map { it.categoryName })
        val first = categories[0].templates!![0]
        // The first template's picture is downloaded and decoded, so its size of 360x480 is
        // checked on real image data.
        val picture = URL(first.templateUrl).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(360, 480), listOf(picture.width, picture.height))
    }

    @Test
    fun hairTemplatesKeepTheChosenGender() {
        LocalServer.start()
        val categories = load(205, 1)
        assertEquals(listOf(205, 206, 207, 208), categories.map { it.functionId })
        assertEquals(listOf("hair-2", "hair-5"), categories.flatMap { it.templates.orEmpty() }.map { it.templateId })
    }
}
