/*
 * Base activity: creation starts the wearable message service and sets up the shared sounds, and
 * destruction stops the service and releases them.
 */
package com.fentenex.bigfartbutton.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentenex.bigfartbutton.service.BigFartService;
import com.fentenex.bigfartbutton.sound.SoundManager;

public class FartActivity extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startService(new Intent(this, BigFartService.class));
        SoundManager.getInstance();
        SoundManager.init(this);
		SoundManager.loadSounds();
		    
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		stopService(new Intent(this, BigFartService.class));
        // release throws NullPointerException when the static pool is already null, for example
        // after another instance released it; that exception is ignored.
        try {
        	SoundManager.release();
        } catch (NullPointerException e) { }
	}
}
