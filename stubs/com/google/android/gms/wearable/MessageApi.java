package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the data layer's messages from one node to another.
 */
public interface MessageApi {

	interface MessageListener {
		void onMessageReceived(MessageEvent messageEvent);
	}

	interface SendMessageResult {
		Status getStatus();
	}

	PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data);
}
