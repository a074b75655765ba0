package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' callback that receives a call's result.
 */
public interface ResultCallback<R> {
	void onResult(R result);
}
