/*
 * Drives the menu under Robolectric: launches it from the package's launch intent, clicks each of
 * its three buttons and checks which screen each click started or whether the menu finished, then
 * destroys it and checks the shared Sound players. The static launch and follow helpers are also
 * used by PostcardTest to walk from screen to screen. A media info provider must be installed
 * before launch, because the menu sets up its players while it is being created.
 */
package com.quavatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quavatec.sound.Sound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The host's set-up: Robolectric plays no media it has not been told of. */
	@Before
	public void media() {
		// Every data source is answered with a 1000 ms duration and no preparation delay, so each
		// player the app creates can be prepared without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the app as the launcher does. */
	static ActivityController<MainActivity> launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quavatec");
		// setup() runs create through resume, so onCreate has already called Sound.initialSound
		// when the controller is returned.
		return Robolectric.buildActivity(MainActivity.class, launch).setup();
	}

	/** Opens the screen that the given one started last, as the system would. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		// getNextStartedActivity takes the intent off the queue, so each click must be followed
		// exactly once; a second follow would get null and fail.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	@Test
	public void menuOpensScreensAndOwnsThePlayers() {
		ActivityController<MainActivity> menu = launch();
		MainActivity activity = menu.get();
		// Right after launch the main track is only prepared, not yet playing.
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(Sound.mp_main.getMp()).getState());

		activity.findViewById(R.id.buttonStart).performClick();
		follow(activity, StartActivity.class);
		activity.findViewById(R.id.buttonAbout).performClick();
		follow(activity, AboutActivity.class);
		// Exit has no case of its own and reaches finish() through the default branch.
		activity.findViewById(R.id.buttonExit).performClick();
		assertTrue(activity.isFinishing());

		// Destroying the menu runs Sound.destroy, after which both checked players must be in the
		// END state.
		menu.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Sound.mp_main.getMp()).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Sound.mp_new_year.getMp()).getState());
	}

	@Test
	public void aboutShowsTheTextAndOkClosesIt() {
		MainActivity menu = launch().get();
		menu.findViewById(R.id.buttonAbout).performClick();
		AboutActivity about = follow(menu, AboutActivity.class).get();
		assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.textAbout)).getText().toString());
		about.findViewById(R.id.buttonAboutOK).performClick();
		assertTrue(about.isFinishing());
	}
}
