package com.google.android.gms.wearable;

/**
 * Stand-in for a device that the data layer reaches.
 */
public interface Node {
	String getId();
}
