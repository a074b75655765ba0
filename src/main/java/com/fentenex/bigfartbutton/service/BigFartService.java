/*
 * Relays messages from a paired wearable: the "/fart" path becomes a local "/fart" broadcast,
 * which BigFartButton's receiver turns into a sound, and "/start" opens BigFartButton; any other
 * path is ignored.
 */
package com.fentenex.bigfartbutton.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.fentenex.bigfartbutton.ui.main.BigFartButton;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class BigFartService extends WearableListenerService {
	
	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		
		if (messageEvent.getPath().equals("/fart")) {
			
			Intent intent = new Intent("/fart");
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
		}
		
		if (messageEvent.getPath().equals("/start")) {
			
			Intent startintent = new Intent(this, BigFartButton.class);
		    // A service context can only start an activity in a new task.
		    startintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		    startActivity(startintent);	
		}
	}
}
