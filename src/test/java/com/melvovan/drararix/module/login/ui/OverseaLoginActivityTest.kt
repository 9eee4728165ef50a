/*
 * Drives the overseas login screen under Robolectric through its Google and Facebook buttons. It
 * checks that each sign-in is started for a result and that a cancelled result comes back as an
 * AuthCancelEvent on the app's event bus. Each test registers an observer on EventBusHolder.events
 * before building the activity, so events posted anywhere in the flow land in a list of method
 * strings. The Google test checks both branches in order on one activity: first with no Play
 * services package, then after installing one in the shadow package manager.
 */
package com.melvovan.drararix.module.login.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.event.AppEvent
import app.event.EventBusHolder
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.login.R
import com.pelnemex.account.base.R as AccountR
import localserver.LocalServer
import login.FacebookLoginManager
import login.GoogleLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OverseaLoginActivityTest {

    @Test
    fun googleSignInRunsThroughItsManagerAndItsResultGoesBackToIt() {
        LocalServer.start()
        val cancels = mutableListOf<String>()
        // The observer is registered before setup so that no cancel posted during the flow is
        // missed. It keeps only the method string of an AuthCancelEvent, which the assertions
        // compare with "google" or "facebook".
        EventBusHolder.events.myObserveForever { if (it is AppEvent.AuthCancelEvent) cancels.add(it.method) }
        val activity = Robolectric.buildActivity(OverseaLoginActivity::class.java).setup().get()
        val google = activity.findViewById<View>(R.id.googleLoginLayout)

        // without Google Play services the manager says so and starts nothing
        google.performClick()
        // The click's toast is posted, so the main looper has to run before the toast text can be
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(AccountR.string.account__not_install_google_services), ShadowToast.getTextOfLatestToast())
        // Without Play services the manager must stay not started, so no sign-in is left pending.
        assertFalse(GoogleLoginManager.instance.isStarted)

        // with them, the sign-in page is started for its result
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        google.performClick()
        idleUntil { GoogleLoginManager.instance.isStarted }
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The sign-in page is expected under request code 100. receiveResult below answers this
        // same started intent, so the result comes back under that code.
        assertEquals(100, signIn.requestCode)

        // the user backs out: the screen hands the result to Google's manager, which reports the cancel
        val cancelled = Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        // Delivers the result to the activity's result handling for the request that started
        // signIn.intent, the way the system would when the page closes.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, cancelled)
        idleUntil { cancels.isNotEmpty() }
        assertEquals(listOf("google"), cancels)
        // After the cancel the manager is expected to reset, so a later click can start a new
        // sign-in.
        assertFalse(GoogleLoginManager.instance.isStarted)
    }

    @Test
    fun facebookSignInStartsTheSdksLoginPageAndACancelIsReported() {
        val cancels = mutableListOf<String>()
        EventBusHolder.events.myObserveForever { if (it is AppEvent.AuthCancelEvent) cancels.add(it.method) }
        // No local server is started here; the Facebook SDK's own login activity is only started,
        // never run.
        val activity = Robolectric.buildActivity(OverseaLoginActivity::class.java).setup().get()

        // the SDK, initialized from the manifest, opens its login page for the result
        activity.findViewById<View>(R.id.facebookLoginLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(activity).nextStartedActivityForResult
        // The component of the started intent must be the Facebook SDK's FacebookActivity, so the
        // login goes through the SDK's page.
        assertEquals(FacebookActivity::class.java.name, login.intent.component?.className)

        // the user backs out: the SDK's cancel reaches the app's callback
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        idleUntil { cancels.isNotEmpty() }
        assertEquals(listOf("facebook"), cancels)
        // As with Google, the Facebook manager must no longer count as started once the cancel is
        // handled.
        assertFalse(FacebookLoginManager.instance.isStarted)
    }
}
