/*
 * Lets the user type a recipient name that becomes the greeting shown on the postcard preview,
 * then returns to that preview.
 */
package com.quavatec;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class AddWhom extends Activity implements View.OnClickListener {

	EditText editText;
	Button buttonOK;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_name_friends);
		editText = (EditText) findViewById(R.id.editTextWhom);
		buttonOK = (Button) findViewById(R.id.buttonAddTextOK);
		buttonOK.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void onClick(View v) {
		// An empty field leaves Static.text unchanged, so an earlier greeting stays; typing "Ann"
		// sets it to "Ann, Happy New Year!".
		if (!editText.getText().toString().equals("")) {
			Static.text = editText.getText().toString() + ", Happy New Year!";
		}
		onBackPressed();
	}

}
