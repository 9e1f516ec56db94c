/*
 * Walks the app the way a user does, from the menu to the theme grid, one cell's preview, the
 * greeting screen and the mail intent, and checks the screens, the shared Static fields and which
 * Sound track plays. Static and the players are static state shared across activities and tests,
 * so each test first clears Static.text and Static.images and launches a fresh menu. The grid and
 * preview helpers chain clicks with MainActivityTest.follow, so a preview is always reached
 * through the menu and the grid.
 */
package com.quavatec;

import static com.quavatec.MainActivityTest.follow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavatec.sound.PlayUnit;
import com.quavatec.sound.Sound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Menu, Start, a grid cell, the preview: each job started the way the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class PostcardTest {

	private MainActivity menu;

	@Before
	public void openMenu() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Static.text = null;
		Static.images.clear();
		menu = MainActivityTest.launch().get();
	}

	private ActivityController<StartActivity> grid() {
		menu.findViewById(R.id.buttonStart).performClick();
		return follow(menu, StartActivity.class);
	}

	private ActivityController<PreviewPostal> preview(int cell) {
		StartActivity grid = grid().get();
		GridView view = grid.findViewById(R.id.grid);
		// The view is null and both position and id are the cell index, so the index alone picks
		// the theme.
		view.performItemClick(null, cell, cell);
		return follow(grid, PreviewPostal.class);
	}

	private static boolean playing(PlayUnit unit) {
		return unit.getMp().isPlaying();
	}

	@Test
	public void gridShowsTheFourThemesToTheMenuTrack() {
		ActivityController<StartActivity> controller = grid();
		GridView grid = controller.get().findViewById(R.id.grid);
		ListAdapter adapter = grid.getAdapter();
		// Four cells; each cell i is checked against entry i of the constructor's map.
		assertEquals(4, adapter.getCount());
		String[] names = {"Santa Claus", "Christmas tree", "Christmas animals", "New Year"};
		for (int i = 0; i < 4; i++) {
			View cell = adapter.getView(i, null, grid);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.text_item_grid)).getText().toString());
			int image = StartActivity.IMAGES[i];
			// The grid thumbnail of cell i must be one of that theme's pictures.
			assertTrue(Arrays.stream(PostalConstructor.getInstance().getMapPostal().get(i).getListImages()).anyMatch(id -> id == image));
		}
		assertTrue(playing(Sound.mp_main));

		// After 400 ms of clock time, pausing and resuming must not rewind the main track, so its
		// position stays at least 400.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		controller.pause().resume();
		assertTrue(Sound.mp_main.getMp().getCurrentPosition() >= 400);
	}

	@Test
	public void cellOpensItsThemeToItsOwnTrack() {
		// Tracks are in the same order as the grid cells.
		PlayUnit[] tracks = {Sound.mp_santa, Sound.mp_tree, Sound.mp_animal, Sound.mp_new_year};
		for (int cell = 0; cell < 4; cell++) {
			ActivityController<PreviewPostal> controller = preview(cell);
			assertArrayEquals(PostalConstructor.getInstance().getMapPostal().get(cell).getListImages(), Static.imageIds);
			assertEquals(8, Static.viewFlipperbg.getChildCount());
			assertTrue(playing(tracks[cell]));
			assertFalse(playing(Sound.mp_main));
			// Stopping the preview must stop its track; back then closes it before the next cell
			// is opened from the menu again.
			controller.pause().stop();
			assertFalse(playing(tracks[cell]));
			controller.get().onBackPressed();
		}
	}

	@Test
	public void previewReportsPauseAndStopToTheSystem() {
		ActivityController<PreviewPostal> controller = preview(2);
		List<String> seen = new ArrayList<>();
		// Registered after the preview is already resumed, so only the later pause and stop are
		// recorded, and they must arrive in that order.
		menu.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) { seen.add("paused"); }
			public void onActivityStopped(Activity activity) { seen.add("stopped"); }
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
		controller.pause().stop();
		assertEquals(Arrays.asList("paused", "stopped"), seen);
	}

	@Test
	public void arrowsFlipAndBackEmptiesThePreview() {
		// After recreate the preview must still hold exactly 8 images, one theme's worth.
		PreviewPostal preview = preview(3).recreate().get();
		assertEquals(8, Static.images.size());
		ViewFlipper flipper = preview.findViewById(R.id.view_flipper);
		// Right once shows child 1; left twice goes to 0 and then wraps to 7, the last of 8.
		preview.findViewById(R.id.btn_arrow_right).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		preview.findViewById(R.id.btn_arrow_left).performClick();
		preview.findViewById(R.id.btn_arrow_left).performClick();
		assertEquals(7, flipper.getDisplayedChild());

		// Back must finish the preview and empty both the flipper and Static.images.
		preview.onBackPressed();
		assertTrue(preview.isFinishing());
		assertEquals(0, flipper.getChildCount());
		assertTrue(Static.images.isEmpty());
	}

	@Test
	public void greetingGoesOnTheCardAndBlankKeepsIt() {
		ActivityController<PreviewPostal> controller = preview(0);
		TextView card = controller.get().findViewById(R.id.textViewSend);
		greet(controller, "Anna");
		assertEquals("Anna, Happy New Year!", card.getText().toString());
		// A blank name must leave the previous greeting on the card.
		greet(controller, "");
		assertEquals("Anna, Happy New Year!", card.getText().toString());
	}

	private static void greet(ActivityController<PreviewPostal> controller, String name) {
		controller.get().findViewById(R.id.addTextPreview).performClick();
		// The greeting screen opened by the add-text button must finish after OK; the preview is
		// paused and resumed before the card text is checked.
		AddWhom whom = follow(controller.get(), AddWhom.class).get();
		((EditText) whom.findViewById(R.id.editTextWhom)).setText(name);
		whom.findViewById(R.id.buttonAddTextOK).performClick();
		assertTrue(whom.isFinishing());
		controller.pause().resume();
	}

	@Test
	public void sendMailsAJpegOfTheCard() throws Exception {
		ActivityController<PreviewPostal> controller = preview(1);
		// The greeting is set straight on Static instead of going through the greeting screen.
		Static.text = "Anna, Happy New Year!";
		controller.get().findViewById(R.id.sendMailButton).performClick();

		Intent mail = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"postcards@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Congratulation", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("multipart/mixed", mail.getType());
		Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		// The attachment is a file Uri, so its path can be opened directly.
		assertEquals("file", attachment.getScheme());
		byte[] head = new byte[3];
		try (FileInputStream in = new FileInputStream(new File(attachment.getPath()))) {
			// The file must yield three bytes, which must match the expected header below.
			assertEquals(3, in.read(head));
		}
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
		// Sending clears the greeting and hides the flipper controls; the next resume shows them
		// again.
		assertEquals("", Static.text);
		View controls = controller.get().findViewById(R.id.flipper_text);
		assertEquals(View.GONE, controls.getVisibility());

		controller.pause().resume();
		assertEquals(View.VISIBLE, controls.getVisibility());
	}
}
