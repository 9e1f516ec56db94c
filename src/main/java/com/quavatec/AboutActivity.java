/*
 * Shows the about screen and closes it when its OK button is tapped.
 */
package com.quavatec;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AboutActivity extends Activity implements View.OnClickListener {

	Button buttonOK;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		buttonOK = (Button) findViewById(R.id.buttonAboutOK);
		buttonOK.setOnClickListener(this);
	}

	public void onClick(View v) {
		// Closing through the back handling returns to whichever screen opened this one.
		onBackPressed();
	}

}
