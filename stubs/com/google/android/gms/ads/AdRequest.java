package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, which carries nothing since no ad is served.
 */
public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
