/*
 * Robolectric tests that drive the sound list built by MainActivity through its row views. Each
 * test starts from a fresh activity and a cleared shared player, and checks row contents, play and
 * pause through GlobleVariables.mPlayer, the info dialog's text and OK button, the interstitial
 * shown on OK, and a stored integer setting. The helpers find views by row index, so they rely on
 * every row being laid out as a child of the list.
 */
package com.lanbera.turkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private MainActivity activity;
	private ListView list;

	@Before
	public void start() {
		// mPlayer is static, so without this a player from an earlier test would carry into the
		// next one.
		GlobleVariables.mPlayer = null;
		// Every source reports a 400 ms length and no preparation delay, so a sound starts at once
		// and idling past 400 ms runs it to its end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.getListView();
	}

	/**
	 * Gives the resource a row's icon drawable was made from, so tests can tell the play selector
	 * from the pause selector.
	 */
	private int shown(int row, int id) {
		return shadowOf(((ImageView) list.getChildAt(row).findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void tapPlay(int row) {
		list.getChildAt(row).findViewById(R.id.play1).performClick();
	}

	/**
	 * Fails unless the shared player is playing, then names the raw sound it was made from.
	 */
	private static int playing() {
		assertTrue(GlobleVariables.mPlayer.isPlaying());
		return shadowOf(GlobleVariables.mPlayer).getSourceResId();
	}

	/**
	 * Taps the row's info button, presses OK on the newest dialog and checks that it closed; the
	 * dialog is returned for title and message checks.
	 */
	private static AlertDialog okAfterInfo(View row) {
		row.findViewById(R.id.info).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void list() {
		String[] names = activity.getResources().getStringArray(R.array.names);
		assertEquals(names.length, list.getChildCount());
		for (int row = 0; row < names.length; row++) {
			View rowView = list.getChildAt(row);
			assertEquals(names[row], ((TextView) rowView.findViewById(R.id.txt)).getText().toString());
			assertEquals(R.drawable.turkey,
					shadowOf(rowView.findViewById(R.id.img).getBackground()).getCreatedFromResId());
			assertEquals(R.drawable.play_selector, shown(row, R.id.play1));
			assertEquals(R.drawable.info, shown(row, R.id.info));
		}
	}

	@Test
	public void playShowsPauseUntilTheSoundEnds() {
		tapPlay(2);
		assertEquals(R.raw.wild_turkey, playing());
		assertEquals(R.drawable.pause_selector, shown(2, R.id.play1));

		// 500 ms is past the 400 ms length set in start, so the sound completes and row 2 goes
		// back to the play icon.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(GlobleVariables.mPlayer.isPlaying());
		assertEquals(R.drawable.play_selector, shown(2, R.id.play1));

		// The sound is found in any locale.
		Locale.setDefault(new Locale("tr"));
		// Under a Turkish default locale, case changes of "I" differ from English, so this
		// upper-case name checks that the lookup still reaches wild_turkey.
		new MySimpleArrayAdapter(activity, new String[] { "WILD TURKEY" }, "", null).getView(0, null, list)
				.findViewById(R.id.play1).performClick();
		assertEquals(R.raw.wild_turkey, playing());
	}

	@Test
	public void oneSoundAtATime() {
		tapPlay(0);
		// A second tap on the playing row stops it but keeps that player in mPlayer.
		tapPlay(0);
		MediaPlayer stopped = GlobleVariables.mPlayer;
		assertFalse(stopped.isPlaying());
		assertEquals(R.drawable.play_selector, shown(0, R.id.play1));

		tapPlay(0);
		MediaPlayer replaced = GlobleVariables.mPlayer;
		// Tapping another row while row 0 plays must swap players and reset row 0's icon.
		tapPlay(1);
		assertEquals(R.raw.hen_yelp, playing());
		// Replaced players are released.
		assertEquals(State.END, shadowOf(stopped).getState());
		assertEquals(State.END, shadowOf(replaced).getState());
		assertEquals(R.drawable.play_selector, shown(0, R.id.play1));
		assertEquals(R.drawable.pause_selector, shown(1, R.id.play1));
	}

	@Test
	public void infoShowsTheRowsGuideUntilOk() {
		AlertDialog dialog = okAfterInfo(list.getChildAt(1));
		assertEquals("Hen Yelp", shadowOf(dialog).getTitle().toString());
		// Row 1's message comes from guide[5] at the same index.
		assertEquals(GlobleVariables.guide[5][1], shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void okShowsALoadedAdAndRequestsAnother() {
		// The ad requested in onCreate is loaded, so OK shows it as an "Ad" toast; it counts as
		// loaded again afterwards, so OK also requested another.
		okAfterInfo(list.getChildAt(0));
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.interstitialAd.isLoaded());

		// An ad not yet loaded is only requested; with no ad, OK only dismisses.
		InterstitialAd unloaded = new InterstitialAd(activity);
		// The unloaded ad is only requested and the null one is skipped, so the toast count stays
		// at 1.
		for (InterstitialAd ad : new InterstitialAd[] { unloaded, null }) {
			okAfterInfo(new MySimpleArrayAdapter(activity, new String[] { "Gobble" }, "", ad)
					.getView(0, null, list));
		}
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(unloaded.isLoaded());
	}

	@Test
	public void settingIs100UntilOneIsStored() {
		// With nothing stored yet, the getter falls back to 100.
		assertEquals(100, prefrence.getMyIntPref(activity));
		prefrence.setMyIntPref(activity, 7);
		assertEquals(7, prefrence.getMyIntPref(activity));
	}
}
