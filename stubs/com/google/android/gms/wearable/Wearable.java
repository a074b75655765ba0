package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Wearable data layer inside one process: the running WearableListenerServices
 * are the connected nodes, and a message is handed to its node's onMessageReceived at once.
 */
public final class Wearable {

	static final Map<String, WearableListenerService> NODES = new ConcurrentHashMap<>();

	public static final Api API = new Api();

	public static final NodeApi NodeApi = client -> {
		List<Node> nodes = new ArrayList<>();
		if (client.isConnected()) {
			for (String id : NODES.keySet()) {
				nodes.add(() -> id);
			}
		}
		return new PendingResult<>(() -> nodes);
	};

	public static final MessageApi MessageApi = (client, nodeId, path, data) -> {
		WearableListenerService node = client.isConnected() ? NODES.get(nodeId) : null;
		if (node != null) {
			node.onMessageReceived(() -> path);
		}
		Status status = new Status(node != null);
		return new PendingResult<>(() -> status);
	};

	private Wearable() {
	}
}
