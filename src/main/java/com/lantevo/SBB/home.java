/*
 * Main menu. It reads the stored Name from the mysp preferences; when none is saved, it greys out
 * and disables the calendar, score and share buttons so that only the pledge button works. The
 * click handlers open the pledge, calendar and scoreboard screens. The share handler sums the
 * logged hours from table t1 and sends them with the name as plain text through a chooser.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CalendarView;

public class home extends Activity {

	Button bpledge, bcal, bscore, bshare;
	CalendarView cal;
	private SharedPreferences shapre;
	String name;
	/**
	 * Kept across clicks: a failed sum query leaves the last successful total, or "0" before any.
	 */
	private String tothrs = "0";

	@Override
	public void onBackPressed() {

		// Ends the whole process instead of returning to an earlier screen in the back stack.
		finish();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		shapre = getSharedPreferences("mysp", MODE_PRIVATE);
		name = shapre.getString("Name", "");
		setContentView(R.layout.xhome);
		bpledge = (Button) findViewById(R.id.btnipledge);
		bcal = (Button) findViewById(R.id.btnmycal);
		bscore = (Button) findViewById(R.id.btnmyscor);
		bshare = (Button) findViewById(R.id.btnmy9ref);

		// Name is only written by the pledge screen's submit, so an empty value means no pledge
		// has been taken yet.
		if (name.length() > 0) {
			bcal.setEnabled(true);
			bscore.setEnabled(true);
			bshare.setEnabled(true);
		} else {
			bcal.setBackgroundColor(Color.GRAY);
			bscore.setBackgroundColor(Color.GRAY);
			bshare.setBackgroundColor(Color.GRAY);
			bcal.setEnabled(false);
			bscore.setEnabled(false);
			bshare.setEnabled(false);

		}

	}

	public void ipledge_click(View v) {

		Intent inte = new Intent(this, mypladge.class);
		startActivity(inte);
	}

	public void mycale_click(View v) {
		Intent inte = new Intent(this, CalenEven.class);
		startActivity(inte);
	}

	public void myscor_click(View v) {
		Intent inte = new Intent(this, scorebrd.class);
		startActivity(inte);

	}

	public void my9ref_click(View v) {
		dbhandel dbh = new dbhandel();
		try {

			String sele = "select sum(hrs) from t1";

			Cursor c = dbh.selectd("scrb", sele);
			c.moveToFirst();
			tothrs = c.getString(0).toString();

		} catch (Exception e) {
		}
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Friends, I – "
				+ name
				+ " – have committed myself to spend "
				+ tothrs
				+ " hrs serving the country by joining \"Swachh Bharat Campaign\". \n I urge you for the same.\n Here is a nice FREE app which helps me in tracking my activity and keep momentum going, you can also use it.  :  http://app-download.example/";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

}
