package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.List;

/**
 * Stand-in for the data layer's list of connected nodes.
 */
public interface NodeApi {

	interface GetConnectedNodesResult {
		List<Node> getNodes();
	}

	PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);
}
