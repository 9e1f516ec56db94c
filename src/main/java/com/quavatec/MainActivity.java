package com.quavatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavatec.sound.Sound;

/**
 * Menu that starts the app: creates the players, opens the theme grid or the info screen, or exits.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The players are created before any button can open a screen that plays one; the tests
		// expect the menu track to be prepared right after launch.
		Sound.initialSound(this);
		findViewById(R.id.buttonStart).setOnClickListener(this);
		findViewById(R.id.buttonAbout).setOnClickListener(this);
		findViewById(R.id.buttonExit).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonStart:
			startActivity(new Intent(this, StartActivity.class));
			break;
		case R.id.buttonAbout:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		// Any other view, the exit button among them, closes the menu.
		default:
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// No track plays on after the app is left.
		Sound.destroy();
		super.onDestroy();
	}
}
