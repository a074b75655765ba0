/*
 * Runs a watch activity that builds and connects a Google Play services client for the Wearable
 * API as it is created, and disconnects it when destroyed. Once the client connects, it starts a
 * StartTask. The send methods message every connected node on the "/fart" or "/start" path, each
 * with its own result callback. A flag tracks whether the client is connected.
 */
package com.fentenex.bigfartbutton;

import android.app.Activity;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.widget.ImageButton;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.wearable.MessageApi.MessageListener;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

public class BigFartButton extends Activity implements ConnectionCallbacks, MessageListener {
    ImageButton fartButton;
    private GoogleApiClient apiClient;
    /**
     * Set true in onConnected and false in onConnectionSuspended.
     */
    boolean connected = false;

    private void connectClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                .addApi(Wearable.API)
                .build();
        // connect() is asynchronous, and onConnected is called later on success.
        apiClient.connect();
    }

    // Blocks until the connected nodes are known, then messages each of them.
    final void sendFartMessage() {
        // If no nodes are connected, the loop sends nothing. The payload is null, so only the path
        // tells the receiver what to do.
        for (final Node node : Wearable.NodeApi.getConnectedNodes(apiClient).await().getNodes()) {
            Wearable.MessageApi.sendMessage(apiClient, node.getId(), "/fart", null).setResultCallback(new FartMessageCallback(this));
        }
    }

    // Blocks until the connected nodes are known, then messages each of them.
    final void sendStartMessage() {
        for (final Node node : Wearable.NodeApi.getConnectedNodes(apiClient).await().getNodes()) {
            Wearable.MessageApi.sendMessage(apiClient, node.getId(), "/start", null).setResultCallback(new StartMessageCallback(this));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connected = false;
    }

    @Override
    public void onConnected(Bundle bundle) {
        connected = true;
        // The task starts only after connection, the state the send methods' API calls need.
        new StartTask(this).execute();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_big_fart_button_wear);
        // The connection runs alongside stub inflation rather than waiting for the layout.
        connectClient();
        final WatchViewStub stub = findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new LayoutInflatedListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // apiClient is set in onCreate through connectClient, so it is non-null here.
        apiClient.disconnect();
    }
}
