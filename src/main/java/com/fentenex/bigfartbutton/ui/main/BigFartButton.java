/*
 * Main screen with one large button: each tap, or each "/fart" local broadcast, plays a random one
 * of the twenty loaded sounds. As a FartActivity, its super.onCreate starts the service and loads
 * the sounds before the layout is set; the receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.fentenex.bigfartbutton.ui.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageButton;

import com.fentenex.bigfartbutton.R;
import com.fentenex.bigfartbutton.sound.SoundManager;
import com.fentenex.bigfartbutton.ui.FartActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class BigFartButton extends FartActivity {

	private BroadcastReceiver receiver = new FartReceiver(this);
	private IntentFilter intentFilter;
	private ImageButton fartButton;
	private AdView adView;
	private int fartIndex;
	
	/**
	 * Must run after setContentView, otherwise findViewById finds no views.
	 */
	private void setupViews() {
		
		fartButton = findViewById(R.id.bfb_button);
		fartButton.setOnClickListener(new FartClickListener(this));
		
		adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
	}
	
	public void playFart() {
		Random random = new Random();
		// nextInt(20) gives 0 to 19, so the index is 1 to 20, the keys that loadSounds fills.
		fartIndex = random.nextInt(20) + 1;
		
    	try {
    		if (fartIndex == 0) {
    			fartIndex = 1;
    		} else if (fartIndex > 20) {
    			fartIndex = 20;
    		}
    		// If the sounds were released, the resulting NullPointerException is caught and
    		// nothing plays.
    		SoundManager.playSound(fartIndex, 1);
    	} catch (NullPointerException e) { }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ac_big_fart_button);
		
		intentFilter = new IntentFilter("/fart");
		
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
		
		setupViews(); 

	}



	@Override
	public void onDestroy() {
		super.onDestroy();

		if (receiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		}
	}
}
