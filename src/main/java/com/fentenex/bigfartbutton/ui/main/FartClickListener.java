/*
 * Click listener that forwards each tap on the button to BigFartButton.playFart.
 */
package com.fentenex.bigfartbutton.ui.main;

import android.view.View;

class FartClickListener implements View.OnClickListener {
	
	final BigFartButton button;
	
	FartClickListener(BigFartButton button) {
		this.button = button;
	}
	
	@Override
	public void onClick(View v) {
		
		button.playFart();
	}
	
}
