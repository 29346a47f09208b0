package com.lanbera.turkey;

import android.app.ListActivity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** The start: the list of sounds, with an interstitial whose first ad is requested here. */
public class MainActivity extends ListActivity {
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest.Builder().build());
		setListAdapter(new MySimpleArrayAdapter(this, getResources().getStringArray(R.array.names),
				getString(R.string.app_name), interstitialAd));
	}
}
