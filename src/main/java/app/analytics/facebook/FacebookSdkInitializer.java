/*
 * Implements the d_2.a_2 callback that FacebookEventTracker passes to d_2.l, finishing SDK setup
 * and then notifying onReady. The same step runs for l_2.e, l_2.f and l_2.g in turn: set c to
 * true, stamp d with the current time, then pass the entry to m when the flag l_2.c is set, or
 * call e otherwise. Between those steps it sets d_2.v and calls g.c with d_2.a() and d_2.b(), and
 * at the end it adds APP_EVENTS to the shared logging set.
 */
package app.analytics.facebook;

import android.app.Application;

import app.bootstrap.ModeCallback;

import com.facebook.d_2;
import com.facebook.l_2;

import java.util.HashSet;

import m4.g;

import kotlin.Unit;

import com.facebook.LoggingBehavior;

public final class FacebookSdkInitializer implements d_2.a_2 {
    public final ModeCallback onReady;
    public final FacebookEventTracker tracker;

    public FacebookSdkInitializer(ModeCallback onReady, FacebookEventTracker tracker) {
        this.onReady = onReady;
        this.tracker = tracker;
    }

    @Override
    public final void a() {
        ModeCallback onReady = this.onReady;
        FacebookEventTracker tracker = this.tracker;

        d_2 sdkCore = d_2.a;
        l_2 eventLogger = l_2.a;
        if (!z4.a_2.b(l_2.class)) {
            try {
                l_2.e.c = true;
                l_2.e.d = System.currentTimeMillis();
                if (l_2.c.get()) {
                    eventLogger.m(l_2.e);
                } else {
                    eventLogger.e();
                }
            } catch (Throwable th) {
                z4.a_2.a(th, l_2.class);
            }
        }
        d_2.v = true;
        d_2.v = true;

        l_2 eventLogger2 = l_2.a;
        if (!z4.a_2.b(l_2.class)) {
            try {
                l_2.f.c = true;
                l_2.f.d = System.currentTimeMillis();
                if (l_2.c.get()) {
                    eventLogger2.m(l_2.f);
                } else {
                    eventLogger2.e();
                }
            } catch (Throwable th2) {
                z4.a_2.a(th2, l_2.class);
            }
        }

        g.c((Application) d_2.a(), d_2.b());

        l_2 eventLogger3 = l_2.a;
        if (!z4.a_2.b(l_2.class)) {
            try {
                l_2.g.c = true;
                l_2.g.d = System.currentTimeMillis();
                if (l_2.c.get()) {
                    eventLogger3.m(l_2.g);
                } else {
                    eventLogger3.e();
                }
            } catch (Throwable th3) {
                z4.a_2.a(th3, l_2.class);
            }
        }
        d_2 sdkCore2 = d_2.a;
        // The shared d_2.c set is changed only while holding its lock; when GRAPH_API_DEBUG_INFO
        // is present, GRAPH_API_DEBUG_WARNING is added as well.
        synchronized ((HashSet) d_2.c) {
            ((HashSet) d_2.c).add(LoggingBehavior.APP_EVENTS);
            sdkCore2.getClass();
            if (((HashSet) d_2.c).contains(LoggingBehavior.GRAPH_API_DEBUG_INFO) && !((HashSet) d_2.c).contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)) {
                ((HashSet) d_2.c).add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
            }
            Unit unit = Unit.INSTANCE;
        }
        // onReady is reached only if no step above throws past its catch, since g.c and the set
        // updates have no catch.
        onReady.invoke(tracker);
    }
}
