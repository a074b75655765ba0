package com.fentenex.bigfartbutton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

/**
 * A failed connection leaves the watch not connected, as a suspended one does.
 */
class ConnectionFailedListener implements OnConnectionFailedListener {

    final BigFartButton button;

    ConnectionFailedListener(BigFartButton button) {
        this.button = button;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        button.connected = false;
    }
}
