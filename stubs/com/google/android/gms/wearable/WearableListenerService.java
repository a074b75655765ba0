package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

/**
 * Stand-in for the data layer's listener service: while created and not yet destroyed, it is a
 * connected node with an id of its own, and messages sent to that node reach onMessageReceived.
 */
public abstract class WearableListenerService extends Service {

	private final String nodeId = UUID.randomUUID().toString();

	@Override
	public void onCreate() {
		super.onCreate();
		Wearable.NODES.put(nodeId, this);
	}

	@Override
	public void onDestroy() {
		Wearable.NODES.remove(nodeId);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onMessageReceived(MessageEvent messageEvent) {
	}
}
