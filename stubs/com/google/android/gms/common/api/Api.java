package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services API that a client asks for, such as Wearable.API.
 */
public final class Api {
}
