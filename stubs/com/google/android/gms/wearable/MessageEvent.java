package com.google.android.gms.wearable;

/**
 * Stand-in for a message that the data layer hands to a node.
 */
public interface MessageEvent {
	String getPath();
}
