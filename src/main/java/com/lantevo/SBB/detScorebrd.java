/*
 * Lists every row of table t1 as its date and hours separated by tabs, and offers a button handler
 * that opens the add-score screen.
 */
package com.lantevo.SBB;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class detScorebrd extends Activity {
	ListView lv;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setWindowAnimations(0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xdetscrbrd);
		lv = (ListView) findViewById(R.id.listView1);
		try {

			dbhandel dbh = new dbhandel();
			String sql = "select * from t1";
			// Reads through a fresh dbhandel; any exception, such as one from a missing table or
			// database, is swallowed and leaves the list empty.
			Cursor c = dbh.selectd("scrb", sql);
			ArrayList<String> st = new ArrayList<String>();
			while (c.moveToNext()) {

				// Column 1 is dt and column 2 is hrs, following the column order of the CREATE
				// TABLE in addscore.
				st.add(c.getString(1) + "\t\t\t" + c.getShort(2));
			}

			ArrayAdapter<String> adpt = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, st);

			lv.setAdapter(adpt);
		} catch (Exception e) {
		}

	}

	public void btnaddscr_click(View v) {
		Intent inte = new Intent(this, addscore.class);
		startActivity(inte);
	}
}
