/*
 * Builds each list row with a label from the values array, a fixed image, a play button and an
 * info button. Tapping play turns the row text into a raw sound resource name and plays it through
 * one MediaPlayer kept in GlobleVariables and shared by all rows, together with the play button
 * that last started playback. Tapping the row that is playing stops it, and tapping another row
 * switches playback to that row. Info opens a dialog for the row, and closing it shows an
 * interstitial ad if one is loaded, then requests the next one.
 */
package com.lanbera.turkey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	String name;
	
	private InterstitialAd mInterstitialAd;
	AdRequest adRequestInterstial;

	/**
	 * The interstitial may be null, in which case closing the info dialog does nothing more.
	 */
	public MySimpleArrayAdapter(Context context, String[] values, String name,InterstitialAd mInterstitialAd) {
		super(context, R.layout.list_item, values);
		this.context = context;
		this.values = values;
		this.name = name;
		this.mInterstitialAd=mInterstitialAd;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.list_item, parent, false);
		 final TextView textView = rowView.findViewById(R.id.txt);
		 final ImageView imageViewplay = rowView.findViewById(R.id.play1);
		 ImageView infoButton = rowView
				.findViewById(R.id.info);
		 
			ImageView imageView = rowView.findViewById(R.id.img);
			imageView.setBackgroundResource(R.drawable.turkey);

			textView.setText(values[position]);
			imageViewplay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					
					// The sound resource is named after the row text, lowercased with underscores
					String soundName=textView.getText().toString().toLowerCase(Locale.ROOT).replace(" ", "_");
					 // For example "Wild Turkey" becomes "wild_turkey"; getIdentifier returns 0
					 // when no raw resource has that name.
					 int soundId=context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
					// Something is playing, so it is stopped with reset and the shared button goes
					// back to its play icon; if that button belongs to this row, the tap just
					// stops playback.
					if(GlobleVariables.mPlayer!=null && GlobleVariables.mPlayer.isPlaying()){
						imageViewplay.setImageResource(R.drawable.play_selector);
						  GlobleVariables.playPauseGlobelBtn.setImageResource(R.drawable.play_selector);
						GlobleVariables.mPlayer.reset();
						// A different row was playing, so its player is freed and this row's sound
						// starts in a new one.
						if(GlobleVariables.playPauseGlobelBtn!=imageViewplay){
							GlobleVariables.mPlayer.release();
							GlobleVariables.mPlayer = MediaPlayer.create(context,soundId);
							GlobleVariables.mPlayer.start();
							GlobleVariables.playPauseGlobelBtn=imageViewplay;
					        
					        
					        // Only this row's icon is restored when its sound ends.
					        GlobleVariables.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								
								@Override
								public void onCompletion(MediaPlayer mp) {
									imageViewplay.setImageResource(R.drawable.play_selector);
									
								}
							});
							imageViewplay.setImageResource(R.drawable.pause_selector);
							
						}
						// The tapped row becomes the current button in both cases, so the next tap
						// is compared against it.
						GlobleVariables.playPauseGlobelBtn=imageViewplay;
						
						
					}else{
						// A finished player is still held here, so it is released before being
						// replaced.
						if(GlobleVariables.mPlayer!=null){
							GlobleVariables.mPlayer.release();
						}
							GlobleVariables.mPlayer = MediaPlayer.create(context, soundId);
							GlobleVariables.mPlayer.start();
							GlobleVariables.playPauseGlobelBtn=imageViewplay;
							
							 GlobleVariables.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									
									@Override
									public void onCompletion(MediaPlayer mp) {
										imageViewplay.setImageResource(R.drawable.play_selector);
										
									}
								});
							 imageViewplay.setImageResource(R.drawable.pause_selector);
					}
						
		
					
				}
			});


					infoButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									context);
							builder.setTitle(textView.getText().toString());
							// The message comes from guide[5] at the same position as values, so
							// both arrays must have matching order and length.
							builder.setMessage(GlobleVariables.guide[5][position])
									.setCancelable(false)
									.setPositiveButton("OK", null);
							final AlertDialog alert = builder.create();

							alert.show();

							// The button is looked up after show(), because AlertDialog returns no
							// button before it is shown.
							Button b = alert
									.getButton(DialogInterface.BUTTON_POSITIVE);
							b.setOnClickListener(new View.OnClickListener() {

								public void onClick(View view) {
									// Dismiss once everything is OK.
									alert.dismiss();
									if (mInterstitialAd != null) {
										if (mInterstitialAd.isLoaded()) {
											mInterstitialAd.show();
										}
										// A new ad is requested whether or not one was shown, so
										// another may be ready for the next dialog.
										adRequestInterstial = new AdRequest.Builder().build();
										mInterstitialAd.loadAd(adRequestInterstial);
									}
								}
							});

						}
					});

		return rowView;
	}

}
