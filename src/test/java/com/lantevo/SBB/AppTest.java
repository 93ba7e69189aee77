/*
 * Drives the app's screens under Robolectric and checks what each one shows, saves and starts: the
 * launcher splash, the pledge dialog, the calendar, the hours log with its score and detail
 * screens, and sharing. The helpers chain screens the way the app does, because next builds each
 * screen from the very intent its predecessor started. That lets pledge and logHours return the
 * screen their submit opens. Steps within a test share the mysp preferences and the scrb
 * database's t1 table, which prefs and rows read back. Delayed starts are awaited by advancing
 * main-looper time.
 */
package com.lantevo.SBB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, driven through its screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Asserts that from started cls next, and creates cls from that intent. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Robolectric hands back and drops the oldest started intent not yet read, or null when
		// there is none, so a missing launch fails with an exception on the next line.
		Intent inte = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), inte.getComponent().getClassName());
		// The created screen sees the flags and extras its sender set, which the flag check in the
		// pledge test reads.
		return Robolectric.buildActivity(cls, inte).setup().get();
	}

	static void click(Activity a, int id) {
		// performClick runs the listener at once, so the caller sees its effects on return.
		a.findViewById(id).performClick();
	}

	static Dialog details(mypladge p, String name, String phone, String city) {
		click(p, R.id.btnyes);
		// The dialog that btnyes just showed is the latest one, so it holds the fields filled
		// below.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.etunm)).setText(name);
		((EditText) d.findViewById(R.id.etmobno)).setText(phone);
		((EditText) d.findViewById(R.id.etcity)).setText(city);
		d.findViewById(R.id.btnsub).performClick();
		// Returned still open so a caller can fix one field and press submit again.
		return d;
	}

	/** Takes the pledge through its dialog and returns the home screen it opens. */
	static home pledge(String name) {
		mypladge p = Robolectric.setupActivity(mypladge.class);
		details(p, name, "98765", "Pune");
		// Valid details are expected to start home straight from the pledge screen.
		return next(p, home.class);
	}

	/** Saves hours through the add-hours screen and returns the score board it opens. */
	static scorebrd logHours(String hrs) {
		addscore a = Robolectric.setupActivity(addscore.class);
		((EditText) a.findViewById(R.id.ethrs)).setText(hrs);
		// next then asserts the board opened even when the hours are blank, so logHours also
		// serves the rejected case.
		click(a, R.id.btnsave);
		return next(a, scorebrd.class);
	}

	/** The page given with a base URL; through loadData a WebView would cut it at its first '#'. */
	static String page(Activity a) {
		// Only the last such load counts, so a screen that reloads is read at its final page.
		return shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
	}

	/** Today as D/M/YYYY, the form addscore fills in. */
	static String today() {
		Calendar cal = Calendar.getInstance();
		// MONTH counts from zero, hence the +1, and nothing is zero-padded: day 5 of the third
		// month gives 5/3/ followed by the year.
		return cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/"
				+ cal.get(Calendar.YEAR);
	}

	static int rows() {
		// count(*) yields one row even on an empty table, so moveToFirst succeeds and an empty t1
		// gives 0.
		Cursor c = new dbhandel().selectd("scrb", "select count(*) from t1");
		c.moveToFirst();
		return c.getInt(0);
	}

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; the name must match the file that the pledge screen writes Name,
		// Phone, City and Date to.
		return RuntimeEnvironment.getApplication().getSharedPreferences("mysp", 0);
	}

	@Test
	public void launcherOpensHomeAfterThreeSeconds() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lantevo.SBB");
		// The class comes from the manifest's launcher entry, so the test checks what is declared
		// to launch rather than an assumed name.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
		assertTrue(splash instanceof SBBActivity);
		// Nothing may start before the delay has run.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Runs tasks posted up to three seconds ahead on the main looper, which is when home
		// should start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		next(splash, home.class);
	}

	@Test
	public void backOnSplashLeavesHomeUnopened() {
		SBBActivity splash = Robolectric.setupActivity(SBBActivity.class);
		// Back comes before the delay elapses; even after idling past it, the splash must be
		// finishing with nothing started.
		splash.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeEnablesItsButtonsOnlyOncePledged() {
		home h = Robolectric.setupActivity(home.class);
		// Before any pledge, only the pledge button is usable.
		assertTrue(h.findViewById(R.id.btnipledge).isEnabled());
		for (int id : new int[] { R.id.btnmycal, R.id.btnmyscor, R.id.btnmy9ref })
			assertFalse(h.findViewById(id).isEnabled());
		// pledge returns a new home built after the details are saved, and that home must enable
		// the other three buttons.
		h = pledge("Asha");
		for (int id : new int[] { R.id.btnmycal, R.id.btnmyscor, R.id.btnmy9ref })
			assertTrue(h.findViewById(id).isEnabled());
	}

	@Test
	public void pledgeNeedsAllThreeFieldsThenSavesThem() {
		home h = Robolectric.setupActivity(home.class);
		click(h, R.id.btnipledge);
		mypladge p = next(h, mypladge.class);
		assertTrue(page(p).contains("I take this pledge"));
		// With the city left empty, the toast shows, nothing is saved and no screen starts.
		Dialog d = details(p, "Asha", "98765", "");
		assertEquals("Please provide your name, mobile no, city",
				ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().contains("Name"));
		assertNull(shadowOf(p).getNextStartedActivity());

		((EditText) d.findViewById(R.id.etcity)).setText("Pune");
		// The same dialog now has all three fields, so this submit is accepted.
		d.findViewById(R.id.btnsub).performClick();
		// Home stays in history, so back from the screens it opens comes to it.
		assertEquals(0, next(p, home.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		assertEquals("Asha", prefs().getString("Name", ""));
		assertEquals("98765", prefs().getString("Phone", ""));
		assertEquals("Pune", prefs().getString("City", ""));
		String dt = prefs().getString("Date", "");
		// Only the presence of Date is checked here; its text is then expected verbatim in the
		// confirmation line.
		assertFalse(dt.isEmpty());

		p = Robolectric.setupActivity(mypladge.class);
		// Once pledged, the screen swaps its yes and no buttons for the confirmation text.
		assertEquals(View.GONE, p.findViewById(R.id.btnyes).getVisibility());
		assertEquals(View.GONE, p.findViewById(R.id.btnno).getVisibility());
		TextView tv2 = (TextView) p.findViewById(R.id.textView2);
		assertEquals(View.VISIBLE, tv2.getVisibility());
		assertEquals("I,Asha Confirmed this pledge on : " + dt, tv2.getText().toString());
	}

	@Test
	public void noOnPledgeOpensHome() {
		mypladge p = Robolectric.setupActivity(mypladge.class);
		click(p, R.id.btnno);
		next(p, home.class);
	}

	@Test
	public void calendarOpensFromHome() {
		home h = pledge("Asha");
		click(h, R.id.btnmycal);
		assertTrue(next(h, CalenEven.class).findViewById(R.id.calendarView1) instanceof CalendarView);
	}

	@Test
	public void addHoursSavesTodayAndOpensScoreBoard() {
		addscore a = Robolectric.setupActivity(addscore.class);
		// The date field is prefilled with today in the form that today() builds.
		assertEquals(today(), ((EditText) a.findViewById(R.id.etdt)).getText().toString());
		logHours("");
		assertTrue(ShadowToast.showedToast(" Blank Hrs. Will not be saved"));
		// Blank hours leave t1 empty, while 5 adds one row.
		assertEquals(0, rows());
		logHours("5");
		assertEquals(1, rows());
	}

	@Test
	public void scoreBoardTotalsHoursAndOpensDetails() {
		home h = pledge("Asha");
		click(h, R.id.btnmyscor);
		// With no hours logged yet, the board shows 0:00.
		assertTrue(page(next(h, scorebrd.class)).contains("0:00"));
		logHours("5");
		scorebrd s = logHours("7");
		assertTrue(page(s).contains("I,Asha,"));
		// 5 and 7 hours sum to 12, shown as 12:00 between spaces.
		assertTrue(page(s).contains(" 12:00 "));
		click(s, R.id.btnupdate);
		next(s, detScorebrd.class);
	}

	@Test
	public void detailListShowsRowsAndOpensAddHours() {
		logHours("5");
		logHours("7");
		detScorebrd d = Robolectric.setupActivity(detScorebrd.class);
		ListView lv = (ListView) d.findViewById(R.id.listView1);
		// Both rows come back in the order saved, each as the date, three tabs, then the hours.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals(today() + "\t\t\t5", lv.getAdapter().getItem(0));
		assertEquals(today() + "\t\t\t7", lv.getAdapter().getItem(1));
		click(d, R.id.btnaddscr);
		next(d, addscore.class);
	}

	static String shared(home h) {
		click(h, R.id.btnmy9ref);
		// The share button starts a chooser that wraps the actual send intent.
		Intent chooser = shadowOf(h).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the send intent as a parcelable extra under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void shareSendsNameAndTotalHours() {
		home h = pledge("Asha");
		// The share text uses the pledged name and the total hours: 0 before any are logged, and
		// 12 after 5 and 7.
		assertTrue(shared(h).contains("Asha – have committed myself to spend 0 hrs"));
		logHours("5");
		logHours("7");
		assertTrue(shared(h).contains("Asha – have committed myself to spend 12 hrs"));
	}

	@Test
	public void deleteAndUpdateChangeRowsOfT1() {
		logHours("5");
		logHours("7");
		dbhandel dbh = new dbhandel();
		dbh.update("scrb", "update t1 set hrs = 9 where hrs = 5");
		// The update turns the 5 into 9 and the delete removes the 7, leaving one row holding 9.
		dbh.deldata("scrb", "delete from t1 where hrs = 7");
		Cursor c = dbh.selectd("scrb", "select hrs from t1");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(9, c.getInt(0));
	}
}
