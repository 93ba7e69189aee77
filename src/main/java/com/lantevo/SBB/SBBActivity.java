/*
 * Shows a splash layout with no title bar, then opens the home screen after a fixed delay unless
 * back was pressed while waiting. The back flag is the only state shared between onBackPressed and
 * the delayed task.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SBBActivity extends Activity {

	private boolean isBackButtonPressed;
	private static final int SPLASH_DURATION = 3000; // 3 seconds
	final Context con = this;

	@Override
	public void onBackPressed() {
		isBackButtonPressed = true;
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);

		// Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		// The Handler belongs to the main thread, so run executes there after SPLASH_DURATION
		// milliseconds; this activity is not finished when home starts.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				/* Create an Intent that will start the Menu-Activity. */
				if (!isBackButtonPressed) {
					Intent inte = new Intent(con, home.class);
					startActivity(inte);
				}
			}
		}, SPLASH_DURATION);

	}
}
