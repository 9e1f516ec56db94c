/*
 * Shows the images of the theme chosen on the start grid in a flipper that the user steps through
 * with arrow buttons, plays that theme's music while the screen is visible, and sends a screenshot
 * of the card by email. The theme index comes from Static.roomPosition, and the images, flipper
 * and greeting text live in Static, so they are shared with AddWhom, which writes the greeting
 * that onResume then displays. onCreate fills the shared flipper and list, and leaving through
 * back empties them again.
 */
package com.quavatec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.quavatec.sound.Sound;
import com.quavatec.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class PreviewPostal extends Activity {

	AdView adView;

	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private Button btnLeftArrow, btnRightArrow, send, addText;
	private LinearLayout layoutArrowLeft, layoutArrowRight, flipperText;
	private TextView textView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_animal);
		adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest();

        adView.loadAd(adRequest);

		layoutArrowLeft = (LinearLayout) findViewById(R.id.layout_arrow_left);
		layoutArrowRight = (LinearLayout) findViewById(R.id.layout_arrow_right);
		flipperText = (LinearLayout) findViewById(R.id.flipper_text);

		textView = (TextView) findViewById(R.id.textViewSend);
		Static.viewFlipperbg = (ViewFlipper) findViewById(R.id.view_flipper);
		// Static.roomPosition must be a key of the theme map (0 to 3), or get returns null and the
		// call on it fails.
		Static.imageIds = PostalConstructor.getInstance().getMapPostal().get(Static.roomPosition).getListImages();
		// Each image is appended to the shared static flipper and list, which are emptied in
		// onBackPressed and onDestroy.
		for (int i = 0; i < Static.imageIds.length; i++) {
			Static.images.add(i, new ImageView(this));
			Static.images.get(i).setBackgroundResource(Static.imageIds[i]);
			Static.images.get(i).setScaleType(ImageView.ScaleType.CENTER);
			// Static.params fills the flipper in both directions, so each image takes the whole
			// card area.
			Static.viewFlipperbg.addView(Static.images.get(i), Static.params);
		}

		btnLeftArrow = (Button) findViewById(R.id.btn_arrow_left);
		btnLeftArrow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				runAction(LEFT);
			}
		});

		btnRightArrow = (Button) findViewById(R.id.btn_arrow_right);
		btnRightArrow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				runAction(RIGHT);
			}
		});

		addText = (Button) findViewById(R.id.addTextPreview);
		addText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// AddWhom writes Static.text and returns here, where onResume puts the new
				// greeting on screen.
				startActivity(new Intent(PreviewPostal.this, AddWhom.class));
			}
		});

		send = (Button) findViewById(R.id.sendMailButton);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// hide the controls so only the postcard ends up in the screenshot
				layoutArrowLeft.setVisibility(View.GONE);
				layoutArrowRight.setVisibility(View.GONE);
				flipperText.setVisibility(View.GONE);
				adView.setVisibility(View.GONE);
				// Captures the window's root view as a bitmap through its drawing cache.
				View v = findViewById(R.id.idScreen).getRootView();
				v.setDrawingCacheEnabled(true);
				Bitmap bm = v.getDrawingCache();

				// The image is saved under one fixed name in the directory returned for "temps",
				// so each send overwrites the previous card.
				File f = new File(FileUtils.createExternalDir(PreviewPostal.this, "temps"), "postcard.jpg");
				try (FileOutputStream out = new FileOutputStream(f)) {
					// Quality 100 is the top of the 0 to 100 JPEG range; a failed write is only
					// printed, and the email is still sent with this file attached.
					bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} catch (Exception e) {
					System.out.println("##### Exception: save file!");
					e.printStackTrace();
				}

				// Clears the greeting so the next card starts without it; onResume shows this
				// empty text once the email app returns.
				Static.text ="";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] {"postcards@mail.example"});
				emailIntent.putExtra(Intent.EXTRA_TEXT,
						"Congratulation");
				// The screenshot is attached as a file URI pointing at the saved JPEG.
				emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				emailIntent.setType("multipart/mixed");
				startActivity(emailIntent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pauses the start screen's music, then asks Sound to play the current theme's track only
		// when that track's player is not already playing.
		Sound.pause(Sound.MAIN);
		if (Static.roomPosition == 0) {
			if (!Sound.mp_santa.getMp().isPlaying()) {
				Sound.play(Sound.SANTA);
			}
		} else if (Static.roomPosition == 1) {
			if (!Sound.mp_tree.getMp().isPlaying()) {
				Sound.play(Sound.TREE);
			}
		} else if (Static.roomPosition == 2) {
			if (!Sound.mp_animal.getMp().isPlaying()) {
				Sound.play(Sound.ANIMAL);

			}
		} else if (Static.roomPosition == 3) {
			if (!Sound.mp_new_year.getMp().isPlaying()) {
				Sound.play(Sound.NEW_YEAR);
			}
		}
		// Shows the controls again, since the send button hid them for the screenshot.
		layoutArrowLeft.setVisibility(View.VISIBLE);
		layoutArrowRight.setVisibility(View.VISIBLE);
		flipperText.setVisibility(View.VISIBLE);
		adView.setVisibility(View.VISIBLE);
		// Puts the greeting written by AddWhom, or the text emptied after a send, into the
		// preview.
		runOnUiThread(new Runnable() {
			public void run() {
				textView.setText(Static.text);
				textView.invalidate();
			}
		});
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pauses the current theme's track when it is playing, so the music stops while another
		// screen such as AddWhom or the email app is in front.
		if (Static.roomPosition == 0) {
			if (Sound.mp_santa.getMp().isPlaying()) {
				Sound.pause(Sound.SANTA);
			}
		} else if (Static.roomPosition == 1) {
			if (Sound.mp_tree.getMp().isPlaying()) {
				Sound.pause(Sound.TREE);
			}
		} else if (Static.roomPosition == 2) {
			if (Sound.mp_animal.getMp().isPlaying()) {
				Sound.pause(Sound.ANIMAL);
			}
		} else if (Static.roomPosition == 3) {
			if (Sound.mp_new_year.getMp().isPlaying()) {
				Sound.pause(Sound.NEW_YEAR);
			}
		}
	}

	@Override
	protected void onDestroy() {
	    adView.destroy();
	    // Empties the shared image list so the next preview adds its images from index 0.
	    Static.images.clear();
	    super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Empties both shared holders, since the next onCreate adds its images to Static.images by
		// index starting at 0.
		Static.viewFlipperbg.removeAllViews();
		Static.images.clear();
	}

	/**
	 * LEFT steps back and RIGHT forward; ViewFlipper wraps around, so from the first of eight
	 * images LEFT shows the eighth. Any other value also steps forward.
	 */
	private void runAction(int direction) {
		switch (direction) {
			case LEFT:
				Static.viewFlipperbg.showPrevious();
				break;
			case RIGHT:
				Static.viewFlipperbg.showNext();
				break;
			default:
				Static.viewFlipperbg.showNext();
				break;
		}
	}

}
