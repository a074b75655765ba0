/*
 * Robolectric tests that drive the watch screen against the phone screen and its service in one
 * process, where a message the watch sends goes straight to the running phone service. A test
 * opens the phone first if it needs a receiver, then opens the watch. Sends run on AsyncTask's
 * serial executor and their effects land on the main looper, so openWatch() and tap() call drain()
 * before anything is checked.
 */
package com.fentenex.bigfartbutton;

import static com.fentenex.bigfartbutton.ui.main.PhoneScreenTest.playbacks;
import static com.fentenex.bigfartbutton.ui.main.PhoneScreenTest.soundPool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.fentenex.bigfartbutton.service.BigFartService;
import com.fentenex.bigfartbutton.ui.main.PhoneScreenTest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WatchScreenTest {

    ActivityController<com.fentenex.bigfartbutton.ui.main.BigFartButton> phone;
    ServiceController<BigFartService> service;
    /**
     * The watch activity of this package, not the phone activity of the same simple name in
     * ui.main.
     */
    ActivityController<BigFartButton> watch;

    /** The phone screen, and its service as Android starts it. */
    void openPhone() {
        phone = PhoneScreenTest.open();
        service = PhoneScreenTest.startedService(phone);
    }

    void openWatch() throws Exception {
        watch = Robolectric.buildActivity(BigFartButton.class, PhoneScreenTest.launcher(BigFartButton.class)).setup();
        drain();
    }

    /** Waits for the background sends queued so far, then for what they posted to the main thread. */
    static void drain() throws Exception {
        // A no-op queued on AsyncTask's serial executor finishes only after every task queued
        // before it, such as a tap's send; the 10-second limit turns a stuck send into a failure
        // instead of a hang.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap() throws Exception {
        watch.get().fartButton.performClick();
        drain();
    }

    @After
    public void close() {
        // Only tests that opened the phone have a service to destroy.
        if (phone != null) {
            service.destroy();
            phone.destroy();
        }
        // One test destroys the watch itself, and it must not be destroyed twice.
        if (!watch.get().isDestroyed()) {
            watch.destroy();
        }
    }

    @Test
    public void startConnectsAndOpensThePhoneScreen() throws Exception {
        openPhone();
        openWatch();
        assertTrue(watch.get().connected);
        // Connecting sends "/start" to the phone service, which launches the phone screen; that
        // launch is the next activity recorded for the application.
        assertEquals(com.fentenex.bigfartbutton.ui.main.BigFartButton.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTapPlaysASoundOnThePhone() throws Exception {
        openPhone();
        openWatch();
        tap();
        tap();
        assertEquals(2, playbacks(soundPool()).size());
    }

    @Test
    public void withNoPhoneServiceATapSendsNothing() throws Exception {
        openWatch();
        tap();
        // With no service created there is no connected node, so the start message reaches nothing
        // and no phone screen is launched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lostConnectionClearsConnectedAndCloseDisconnects() throws Exception {
        openPhone();
        openWatch();
        watch.get().onConnectionSuspended(1);
        assertFalse(watch.get().connected);
        // Set back to true so that the next check shows the failure listener clears it on its own.
        watch.get().connected = true;
        new ConnectionFailedListener(watch.get()).onConnectionFailed(new ConnectionResult());
        assertFalse(watch.get().connected);
        watch.destroy();
        // The test expects a send made after destroy to reach no node, so no sound plays.
        watch.get().sendFartMessage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, playbacks(soundPool()).size());
    }

    @Test
    public void onlyAFailedSendIsLogged() throws Exception {
        openWatch();
        new FartMessageCallback(watch.get()).onResult(() -> new Status(true));
        assertTrue(ShadowLog.getLogsForTag("BigFartButton").isEmpty());
        new StartMessageCallback(watch.get()).onResult(() -> new Status(false));
        // The first entry is the /start failure, so the successful result before it logged
        // nothing.
        assertEquals("Could not send /start", ShadowLog.getLogsForTag("BigFartButton").get(0).msg);
    }
}
