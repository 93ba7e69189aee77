/*
 * Lets the user log hours for a date. onCreate fills the date field with today's date, and the
 * save button makes sure the scrb database and table t1 exist. It then inserts a row when the
 * hours field is not empty, and opens the scoreboard whatever the outcome.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

public class addscore extends Activity {

	EditText etdt, ethrs;
	Button btsave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xaddscore);
		etdt = (EditText) findViewById(R.id.etdt);

		ethrs = (EditText) findViewById(R.id.ethrs);

		Calendar cal = Calendar.getInstance();
		int YY = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based
		int MM = cal.get(Calendar.MONTH) + 1;
		int DD = cal.get(Calendar.DAY_OF_MONTH);
		// No zero padding is added, so the fifth day of the third month gives "5/3/" followed by
		// the year.
		String cdate = DD + "/" + MM + "/" + YY;
		etdt.setText(cdate);
		btsave = (Button) findViewById(R.id.btnsave);
		btsave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dbhandel dbh = new dbhandel();
				dbh.con = getApplicationContext();
				try {
					// cdatabase only runs this statement when it has to create the database file;
					// when the file already exists it just opens it.
					String sql = "CREATE TABLE IF NOT EXISTS t1 (scid INTEGER PRIMARY KEY AUTOINCREMENT,dt text,hrs INTEGER);";
					dbh.cdatabase("scrb", sql);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.toString(),
							Toast.LENGTH_LONG).show();

				}

				try {
					// An empty hours field skips the insert but still falls through to the
					// scoreboard below.
					if (ethrs.getText().length() > 0) {
						// single quotes are doubled so the input stays inside the SQL literals
						String sql = "insert into t1 (dt,hrs) values ('"
								+ etdt.getText().toString().replace("'", "''") + "','"
								+ ethrs.getText().toString().replace("'", "''")
								+ "')";
						dbh.insdata("scrb", sql);

					} else {
						Toast.makeText(getApplicationContext(),
								" Blank Hrs. Will not be saved",
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.toString(),
							Toast.LENGTH_LONG).show();
				}
				// Reached after both try blocks, whether the save succeeded, was skipped or threw.
				Intent inte = new Intent(addscore.this, scorebrd.class);
				startActivity(inte);

			}
		});

	}

}
