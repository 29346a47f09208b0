// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: only the members
// that the app calls. With no ad network, a requested ad counts as loaded at once, and showing it
// puts up a plain "Ad" toast and uses it up until the next request.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
		loaded = false;
	}
}
