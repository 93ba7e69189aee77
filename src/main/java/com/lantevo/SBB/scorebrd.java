/*
 * Shows a single HTML page stating the stored name and the total of hrs in table t1, with a button
 * handler that opens the detailed list.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

public class scorebrd extends Activity {
	WebView wv;
	private SharedPreferences shapre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xscorebrd);
		wv = (WebView) findViewById(R.id.webView1);
		// Stays "0" when the query throws, for example when no database or table exists yet; the
		// exception text is then shown as a toast.
		String tothrs = "0";
		shapre = getSharedPreferences("mysp", MODE_PRIVATE);
		String name = shapre.getString("Name", "");
		dbhandel dbh = new dbhandel();
		try {

			String sele = "select sum(hrs) from t1";

			Cursor c = dbh.selectd("scrb", sele);
			c.moveToFirst();
			tothrs = c.getString(0).toString();

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
		// The total is printed followed by ":00", so a sum of 12 reads "12:00 hrs.".
		String text = "<html><body bgcolor='#ffffff'> <br> <br> <center><h2> I,"
				+ name
				+ ", <br> <br> have dedicated </h2>  <h1> <u> "
				+ tothrs
				+ ":00 </u> hrs. </h1> <h2>  till now for <br><br> Swachh Bharat Campaign.</h2>  </center> </body> </html>";

		wv.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
	}

	public void btnUpdated_click(View v) {
		Intent inte = new Intent(this, detScorebrd.class);
		startActivity(inte);

	}
}
