/*
 * Shows the xcaleve calendar layout without a title bar or window animation.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows the calendar that home's calendar button opens.
 */
public class CalenEven extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);
		// Has to precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xcaleve);
	}
}
