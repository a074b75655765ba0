package com.fentenex.bigfartbutton;

import android.os.AsyncTask;

/**
 * Sends "/start" off the main thread, since sendStartMessage blocks on await().
 */
class StartTask extends AsyncTask<Void, Void, Void> {

    final BigFartButton button;

    StartTask(BigFartButton button) {
        this.button = button;
    }

    @Override
    protected Void doInBackground(Void... params) {
        button.sendStartMessage();
        return null;
    }
}
