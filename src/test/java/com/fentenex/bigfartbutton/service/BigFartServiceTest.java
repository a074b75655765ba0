/*
 * Tests that the phone's message service acts on a watch message by its path: "/fart" plays one
 * sound, "/start" launches the phone screen in a new task, and any other path does neither. Each
 * test opens the phone screen, creates the service it asked for, and sends through a fresh client
 * the same way the watch does.
 */
package com.fentenex.bigfartbutton.service;

import static com.fentenex.bigfartbutton.ui.main.PhoneScreenTest.playbacks;
import static com.fentenex.bigfartbutton.ui.main.PhoneScreenTest.soundPool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentenex.bigfartbutton.ui.main.BigFartButton;
import com.fentenex.bigfartbutton.ui.main.PhoneScreenTest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BigFartServiceTest {

	ActivityController<BigFartButton> phone;
	ServiceController<BigFartService> service;

	@Before
	public void open() {
		phone = PhoneScreenTest.open();
		service = PhoneScreenTest.startedService(phone);
	}

	@After
	public void close() {
		service.destroy();
		phone.destroy();
	}

	/** Sends the message to every node through the data layer, as the watch does. */
	void send(String path) {
		GoogleApiClient client = new GoogleApiClient.Builder(phone.get()).addApi(Wearable.API).build();
		// connect() only posts the connection, so the main looper must idle before the client
		// counts as connected and can list nodes.
		client.connect();
		shadowOf(Looper.getMainLooper()).idle();
		for (Node node : Wearable.NodeApi.getConnectedNodes(client).await().getNodes()) {
			// Each send must succeed, which shows that the service was a reachable node.
			assertTrue(Wearable.MessageApi.sendMessage(client, node.getId(), path, null).await().getStatus().isSuccess());
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fartMessagePlaysASound() {
		send("/fart");
		assertEquals(1, playbacks(soundPool()).size());
	}

	@Test
	public void startMessageOpensThePhoneScreenInANewTask() {
		send("/start");
		Intent started = shadowOf(phone.get()).getNextStartedActivity();
		assertEquals(BigFartButton.class.getName(), started.getComponent().getClassName());
		// The mask keeps only the new-task bit, which Android requires when an activity is started
		// from a service rather than from an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Test
	public void otherPathDoesNothing() {
		send("/other");
		assertNull(shadowOf(phone.get()).getNextStartedActivity());
		assertEquals(0, playbacks(soundPool()).size());
	}
}
