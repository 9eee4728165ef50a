/*
 * Runs a login flow with no screen of its own: it starts the login when created, watches the event
 * bus for login results while alive, and hands activity results to the login facade before closing
 * itself.
 */
package com.melvovan.drararix.module.logincn.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import c1.LoginFacade
import pc.LoginResultEvent
import rd.LoginResultObserver
import ya.LiveEventBusWrapper

class TransparentActivity : AppCompatActivity() {
    companion object {
        const val NO_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LoginFacade.instance.startLogin(this)

        val mediator = LiveEventBusWrapper.get(LoginResultEvent::class.java.name)
        // Observing with this activity as owner ties the subscription to its lifecycle.
        mediator.observe(this, LoginResultObserver(this, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoginFacade.instance.setOnActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Closes this screen once the login flow has returned its result
        val mainHandler = Handler(Looper.getMainLooper())
        // Posting delays finish until the current result dispatch has returned.
        mainHandler.post {
            finish()
        }
    }
}
