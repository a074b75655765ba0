package com.fentenex.bigfartbutton;

import android.os.AsyncTask;
import android.support.wearable.view.WatchViewStub;
import android.view.View;

/**
 * Finds the watch button once its layout is inflated. Each tap sends "/fart" off the main thread,
 * since sendFartMessage blocks on await().
 */
class LayoutInflatedListener implements WatchViewStub.OnLayoutInflatedListener, View.OnClickListener, Runnable {

    final BigFartButton button;

    LayoutInflatedListener(BigFartButton button) {
        this.button = button;
    }

    @Override
    public void onLayoutInflated(WatchViewStub stub) {
        button.fartButton = stub.findViewById(R.id.bfb_button);
        button.fartButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(this);
    }

    @Override
    public void run() {
        button.sendFartMessage();
    }
}
