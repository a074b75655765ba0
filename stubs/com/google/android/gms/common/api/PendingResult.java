package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' pending result. The data layer stand-in answers at once, so the
 * result is already known when this is made.
 */
public class PendingResult<R> {

	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	public R await() {
		return result;
	}

	public void setResultCallback(ResultCallback<? super R> callback) {
		callback.onResult(result);
	}
}
