/*
 * Tests that UserManager.requestUserInfo keeps a signed-up user, replaces its fields with the
 * server's record and then asks for its VIP info once. It also tests that, for an anonymous user
 * whose refresh the server refuses, the saved user stays unchanged. The user is signed up through
 * EmailLoginActivity, and a listener on VipManager counts the non-null VIP records delivered.
 * Every wait also watches the children of the app scope's job, so work started by login or refresh
 * has ended before anything is asserted.
 */
package app.user

import android.content.Intent
import app.instances.InstanceHolder
import app.model2.VipInfo
import app.vip.VipInfoListener
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.login.ui.EmailLoginActivity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.ServiceLocator
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun refreshKeepsTheSignedUpUserWithTheServersRecordAndAsksItsVip_aRefusedOneLeavesTheSavedUser() {
        LocalServer.start()
        ServiceLocator.get(LoginService::class.java)
        val email = "refresh@example.com"
        val manager = UserManager.getInstance()
        // the VIP records the app is given
        val records = AtomicInteger()
        // Only non-null records are counted, so a cleared VIP state does not move the count.
        VipManager.getInstance().listeners.add(object : VipInfoListener {
            override fun onVipInfoChanged(vipInfo: VipInfo?) {
                if (vipInfo != null) records.incrementAndGet()
            }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity::class.java)
            .putExtra("key_email", email).putExtra("key_is_login", false)
        val page = Robolectric.buildActivity(EmailLoginActivity::class.java, intent).setup().get()
        page.binding.loginEdit.binding.inputEdit.setText("secret123")
        page.binding.progressBtn.clickListener?.onAction()
        // the signed-up user, once the work that its login starts in the app's scope has ended
        val work = InstanceHolder.getInstance().scope.coroutineContext.job
        // The job has no children once every coroutine launched in InstanceHolder's scope has
        // finished.
        idleUntil { manager.userInfo?.user?.email == email && work.children.none() }
        // The count after sign-up is the baseline: the refresh must add exactly one record.
        val asked = records.get()

        manager.requestUserInfo()
        idleUntil { work.children.none() }
        assertTrue(manager.isLoggedIn())
        assertEquals(email, manager.userInfo?.user?.email)
        assertEquals("refresh", manager.userInfo?.user?.nickname)
        assertEquals(1, manager.userInfo?.user?.hasPassword)
        assertEquals(asked + 1, records.get())

        // logged out, the app takes an anonymous user, whose id no account has: its refresh is refused (404), and the
        // user stays as it was saved
        manager.clearLoginInfo(manager.userId.orEmpty(), true)
        idleUntil { manager.isLoggedIn() && work.children.none() }
        // Reading the saved user before and after the refused refresh shows that neither the
        // in-memory user nor the cached copy changed.
        val cache = ReadUserInfoCacheCoroutine(manager)
        val before = runBlocking { cache.invoke() }
        manager.requestUserInfo()
        idleUntil { work.children.none() }
        assertTrue(manager.isLoggedIn())
        assertEquals(before, manager.userInfo)
        assertEquals(before, runBlocking { cache.invoke() })
    }
}
