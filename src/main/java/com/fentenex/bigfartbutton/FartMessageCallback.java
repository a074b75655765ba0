/*
 * Reports how a data-layer send turned out: a failed status logs a warning under the tag
 * BigFartButton naming the path, a success logs nothing, and the one-argument form uses "/fart".
 */
package com.fentenex.bigfartbutton;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi.SendMessageResult;

/**
 * Logs a message to a node that was not sent.
 */
class FartMessageCallback implements ResultCallback<SendMessageResult> {

    final BigFartButton button;
    final String path;

    FartMessageCallback(BigFartButton button) {
        this(button, "/fart");
    }

    FartMessageCallback(BigFartButton button, String path) {
        this.button = button;
        this.path = path;
    }

    @Override
    public void onResult(SendMessageResult result) {
        if (!result.getStatus().isSuccess()) {
            Log.w("BigFartButton", "Could not send " + path);
        }
    }
}
