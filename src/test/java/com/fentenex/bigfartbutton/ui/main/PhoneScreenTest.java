/*
 * Tests for the phone screen, plus helpers that the watch and service tests share: opening the
 * screen as the launcher does, creating the service it starts, reading the sound pool that
 * SoundManager keeps in a static field, and collecting fart playbacks with their volume checked.
 * Each test opens its own screen, and the After step destroys it unless the test already did.
 */
package com.fentenex.bigfartbutton.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.fentenex.bigfartbutton.R;
import com.fentenex.bigfartbutton.service.BigFartService;
import com.fentenex.bigfartbutton.sound.SoundManager;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreenTest {

	ActivityController<BigFartButton> phone;

	/** The launcher entry of the manifest that names the screen. */
	public static Intent launcher(Class<? extends Activity> screen) {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Searching the manifest's launcher activities makes a test fail when the screen is not
		// declared as launchable, rather than starting it with an Intent that skips the manifest.
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
			if (info.activityInfo.name.equals(screen.getName())) {
				return main.setClassName(app, info.activityInfo.name);
			}
		}
		throw new AssertionError(screen + " has no launcher entry");
	}

	/** Opens the phone screen from its launcher entry, the music stream at 6 of 15. */
	public static ActivityController<BigFartButton> open() {
		ActivityController<BigFartButton> phone = Robolectric.buildActivity(BigFartButton.class, launcher(BigFartButton.class)).setup();
		// On a 15-step music stream, volume 6 gives 6 / 15 = 0.4, the level that playbacks()
		// expects on each channel.
		phone.get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		return phone;
	}

	/** Creates the service that the open phone screen asked for, as Android does. */
	public static ServiceController<BigFartService> startedService(ActivityController<BigFartButton> phone) {
		// The screen only asks for the service; Robolectric records that request, and building
		// from its Intent runs onCreate alone, not onStartCommand.
		return Robolectric.buildService(BigFartService.class, shadowOf(phone.get()).getNextStartedService()).create();
	}

	public static SoundPool soundPool() {
		// Read by reflection from the static field; it is null once the screen has released its
		// sounds.
		return ReflectionHelpers.getStaticField(SoundManager.class, "soundPool");
	}

	static int fart(int index) {
		// Looks up the raw resource by name, so fart(3) gives the id of fart3, or 0 if no such
		// resource exists.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier("fart" + index, "raw", "com.fentenex.bigfartbutton");
	}

	/** Every playback of fart1 to fart20, each checked to be at 6 of 15 on both channels. */
	public static List<Playback> playbacks(SoundPool pool) {
		List<Playback> all = new ArrayList<>();
		// Playbacks are gathered per resource, so a sound outside fart1 to fart20 is never
		// counted.
		for (int i = 1; i <= 20; i++) {
			all.addAll(shadowOf(pool).getResourcePlaybacks(fart(i)));
		}
		for (Playback playback : all) {
			assertEquals(0.4f, playback.leftVolume, 1e-6);
			assertEquals(0.4f, playback.rightVolume, 1e-6);
			assertEquals(1f, playback.rate, 0);
		}
		return all;
	}

	public static void fartBroadcast() {
		// LocalBroadcastManager delivers through the main looper, so idling is what makes the
		// screen's receiver run.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("/fart"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void close() {
		if (!phone.get().isDestroyed()) {
			phone.destroy();
		}
	}

	@Test
	public void startLoadsTwentySoundsAndShowsTheButtonAndAd() {
		phone = open();
		assertEquals(BigFartService.class.getName(), shadowOf(phone.get()).getNextStartedService().getComponent().getClassName());
		assertTrue(phone.get().findViewById(R.id.bfb_button).isShown());
		assertTrue(phone.get().findViewById(R.id.adView) instanceof AdView);
		// Each of the 20 numbers is played directly, so a sound that failed to load shows up as
		// the one fart number with no playback.
		for (int i = 1; i <= 20; i++) {
			SoundManager.playSound(i, 1);
			assertEquals("fart" + i, 1, shadowOf(soundPool()).getResourcePlaybacks(fart(i)).size());
		}
	}

	@Test
	public void eachTapPlaysOneSound() {
		phone = open();
		for (int i = 0; i < 5; i++) {
			phone.get().findViewById(R.id.bfb_button).performClick();
		}
		assertEquals(5, playbacks(soundPool()).size());
	}

	@Test
	public void fartBroadcastPlaysOneSound() {
		phone = open();
		fartBroadcast();
		assertEquals(1, playbacks(soundPool()).size());
	}

	@Test
	public void closeStopsTheServiceAndReleasesTheSounds() {
		phone = open();
		SoundPool pool = soundPool();
		View button = phone.get().findViewById(R.id.bfb_button);
		phone.destroy();
		// Closing the screen stops the service it started.
		assertEquals(BigFartService.class.getName(), shadowOf(phone.get()).getNextStoppedService().getComponent().getClassName());
		assertNull(soundPool());
		// Neither the old button nor a broadcast may play anything on the pool that was kept from
		// before the close.
		button.performClick();
		fartBroadcast();
		assertEquals(0, playbacks(pool).size());
		// A closed screen's receiver would play a second sound on the next screen's pool.
		phone = open();
		fartBroadcast();
		assertEquals(1, playbacks(soundPool()).size());
	}
}
