/*
 * Broadcast receiver registered by BigFartButton for the "/fart" action; each received broadcast
 * plays one random sound through playFart, and the intent's contents are not read.
 */
package com.fentenex.bigfartbutton.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FartReceiver extends BroadcastReceiver {

	final BigFartButton button;

	FartReceiver(BigFartButton button) {
		this.button = button;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		button.playFart();
	}
}
