/*
 * Shows the pledge text in a WebView and, once the user agrees, records their details in the mysp
 * preferences that home and scorebrd read. If a Name is already stored, the yes and no buttons are
 * hidden and a line with the name and saved date replaces them. The yes button opens a dialog
 * whose submit requires all three fields, stores them with the current date, and returns to home.
 * The no button goes to home without keeping it in history.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

public class mypladge extends Activity {
	Button byes, bno;
	WebView wv;
	TextView tv2;
	SharedPreferences shapre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xpledgepg);
		byes = (Button) findViewById(R.id.btnyes);
		bno = (Button) findViewById(R.id.btnno);
		tv2 = (TextView) findViewById(R.id.textView2);
		shapre = getSharedPreferences("mysp", MODE_PRIVATE);
		String name = shapre.getString("Name", "");
		// Date holds the Date.toString() text written at submit, so it is shown in that default
		// format.
		String dt = shapre.getString("Date", "");
		// On a first visit both buttons stay visible and textView2 keeps its layout state.
		if (name.length() > 0) {
			byes.setVisibility(View.GONE);
			bno.setVisibility(View.GONE);
			tv2.setVisibility(View.VISIBLE);
			tv2.setText("I," + name + " Confirmed this pledge on : " + dt);
		}

		wv = (WebView) findViewById(R.id.webView1);
		String text = "<html><body bgcolor='#ffffff'>"
				+ "<p align='justify'> The following is the pledge Prime Minister Narendra Modi read out to mark the start of Clean India campaign on Thursday – 02-10-2014 : </p>"
				+ "<p align='justify'>Mahatma Gandhi dreamt of an India which was not only free but also clean and developed.</p>"
				+ "<p align='justify'>Mahatma Gandhi secured freedom for Mother India.</p>"
				+ "<p align='justify'>Now it is our duty to serve Mother India by keeping the country neat and clean.</p>"
				+ "<p align='justify'>I take this pledge that I will remain committed towards cleanliness and devote time for this.</p>"
				+ "<p align='justify'>I will devote 100 hours per year that is two hours per week, to voluntarily work for cleanliness.</p>"
				+ "<p align='justify'>I will neither litter not let others litter.</p>"
				+ "<p align='justify'>I will initiate the quest for cleanliness with myself, my family, my locality, my village and my work place.</p>"
				+ "<p align='justify'>I believe that the countries of the world that appear clean are so because their citizens don't indulge in littering nor do they allow it to happen.</p>"
				+ "<p align='justify'>With this firm belief, I will propagate the message of Swachh Bharat Mission in villages and towns. </p>"
				+ "<p align='justify'>I will encourage 100 other persons to take this pledge which I am taking today.</p>"
				+ "<p align='justify'>I will endeavor to make them devote their 100 hours for cleanliness. I am confident that every step I take towards cleanliness will help in making my country clean.</p>"
				+ "<p align='justify'>I confirm my self for this pladge. </p>"
				+ "</body></html>";

		// loadData would take the '#' in the colour attribute as the start of a fragment and cut
		// the page there; with a base URL the data goes through unchanged.
		wv.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

	}

	public void btnyes_click(View v) {
		// A new dialog is built on every click; the EditTexts are final so the listeners below can
		// read them.
		final Dialog d1 = new Dialog(this);
		d1.setContentView(R.layout.getusrdetails);
		d1.setTitle("User Details..");
		Button subm = (Button) d1.findViewById(R.id.btnsub);
		Button canc = (Button) d1.findViewById(R.id.btncan);
		final EditText unm = (EditText) d1.findViewById(R.id.etunm);
		final EditText mobno = (EditText) d1.findViewById(R.id.etmobno);
		final EditText city = (EditText) d1.findViewById(R.id.etcity);

		subm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Empty means zero characters, so a field holding only spaces passes the check.
				if (unm.getText().length() == 0 || mobno.getText().length() == 0
						|| city.getText().length() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please provide your name, mobile no, city",
							Toast.LENGTH_LONG).show();
				} else {
					SharedPreferences.Editor editor = shapre.edit();
					editor.putString("Name", unm.getText().toString());
					editor.putString("Phone", mobno.getText().toString());
					editor.putString("City", city.getText().toString());
					editor.putString("Date", (new Date()).toString());
					// commit writes synchronously, so the next home onCreate sees the new Name and
					// enables its buttons.
					editor.commit();
					Toast.makeText(getApplicationContext(), "Thank You!!!!!",
							Toast.LENGTH_LONG).show();

					// The dialog is dismissed before leaving so it does not stay attached to this
					// activity's window.
					d1.dismiss();
					Intent inte = new Intent(mypladge.this, home.class);
					// CLEAR_TOP finishes the activities above an existing home instance; the new
					// home stays in the back stack, so back from the screens it opens returns to it.
					inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(inte);
				}

			}
		});

		canc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel closes the dialog without saving anything; the pledge screen stays as it
				// was.
				d1.cancel();
			}
		});

		d1.show();
	}

	public void btnno_click(View v) {
		Intent inte = new Intent(this, home.class);

		// NO_HISTORY means the home started here is removed from the back stack as soon as the
		// user leaves it.
		inte.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(inte);

	}

}
