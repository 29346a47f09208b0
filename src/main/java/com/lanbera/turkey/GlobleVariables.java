package com.lanbera.turkey;

import android.media.MediaPlayer;
import android.widget.ImageView;

/** The one player and current play/pause button that all rows share, and the rows' info texts. */
public class GlobleVariables {
	public static MediaPlayer mPlayer;
	public static ImageView playPauseGlobelBtn;

	// guide[5] holds one info text per name in R.array.names; no other row is read.
	public static String[][] guide = { {}, {}, {}, {}, {}, {
			"The male's loud, rolling call, heard most in spring.",
			"A hen's run of plain notes that calls the flock together.",
			"A mixed flock calling as it feeds." } };
}
