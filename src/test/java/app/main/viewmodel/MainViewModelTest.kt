/*
 * Drives MainViewModel's loads against the local server and checks what it exposes: the function
 * menu, the home template rows and promotions, the designer history of an anonymous user, and the
 * update check. Each load runs asynchronously, so the tests idle the main looper in rounds of 50
 * ms until the flows they read are filled.
 */
package app.main.viewmodel

import android.os.Looper
import app.batch.TemplateItem
import app.main.export.ProductStudioFunctionData
import app.user.UserManager
import cutout.CutoutSdk
import app.coroutine.flow.FlowResult
import app.result.Result
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import network.WXNetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import template.HomeTemplate
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.CutoutResult

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @Test
    fun menusHomeRowsAndPromotionsComeFromTheServer() {
        LocalServer.start()
        val vm = MainViewModel()
        vm.loadFuncMenuAndTemplates()
        vm.loadHomeTemplates()
        vm.loadPromotionInfo()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop waits for funcMenuFlow to leave Result.Empty and for both replay caches to
            // hold a value; it gives up after 100 rounds, about five seconds.
            if (vm.funcMenuFlow.value !is Result.Empty && vm.templateListState.replayCache.isNotEmpty() && vm.promotionInfoFlow.replayCache.isNotEmpty()) break
            Thread.sleep(50)
        }
        // The Product studio functions: one function row, with the functions that MainNavigator routes.
        val menus = (vm.funcMenuFlow.value as Result.Success<*>).data as List<*>
        val functions = (menus.single() as ProductStudioFunctionData).menuList.orEmpty()
        // Both the ids and their order must match exactly, so a menu that adds, drops or reorders
        // a function fails.
        assertEquals(listOf(0, 12, 303, 2, 4, 13, 6, 1), functions.map { it.functionId })
        // The home template rows are the local server's two editor categories, then the AI portrait and hair rows; the
        // third product template is a VIP one.
        val rows = (vm.templateListState.replayCache.single() as Result.Success<*>).data as List<*>
        val names = listOf("Product", "Social", "AI portrait", "Hairstyle", "Hair extension", "Bangs", "Hair volume")
        assertEquals(names, rows.map { (it as HomeTemplate).name })
        assertEquals(listOf(0, 0, 1), (rows[0] as HomeTemplate).items.map { it.vipTag })
        // The promotions arrive as one FlowResult.Success that holds an empty list.
        assertEquals(listOf(FlowResult.Success(emptyList<Any>())), vm.promotionInfoFlow.replayCache)
    }

    @Test
    fun designerHistoryListsThePictureMadeForThisUser() {
        LocalServer.start()
        // the anonymous user that the app makes once the terms are agreed
        UserManager.getInstance().requestUserInfo()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Waits up to about five seconds for requestUserInfo to leave a logged-in user, whom
            // the generation below is made for.
            if (UserManager.getInstance().isLoggedIn()) break
            Thread.sleep(50)
        }
        val app = RuntimeEnvironment.getApplication()
        // runBlocking collects the generation flow to its last state, so the picture exists on the
        // server before the history is loaded.
        val made = runBlocking { CutoutSdk.getInstance().generateImageFlow(emptyList(), "a red chair", "1k", 6, "1:1", app).last() }
        val vm = MainViewModel()
        vm.loadBrabeToHistory()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.brabeToHistoryFlow.value.isNotEmpty()) break
            Thread.sleep(50)
        }
        // single() fails unless the history holds exactly one entry, the picture just made.
        val entry = vm.brabeToHistoryFlow.value.single()
        assertEquals("a red chair", entry.prompt)
        // The history entry must carry the same image list as the Success data of the generation.
        assertEquals(((made as CutoutResult.Success<*>).data as TemplateItem).images, entry.images)
    }

    @Test
    fun updateCheckAsksTheServerAndGetsNoNewerVersion() {
        LocalServer.start()
        // requestVersionInfo is a suspend call; runBlocking runs it, and the exception it throws
        // reaches assertThrows.
        val e = assertThrows(WXNetworkException::class.java) { runBlocking { MainViewModel().requestVersionInfo() } }
        // The message names the app's own version name and product id, so the check follows
        // AppConfig rather than fixed values.
        assertEquals("no version newer than ${AppConfig.version().versionName} for product ${AppConfig.meta().proId}", e.errorMsg)
    }
}
