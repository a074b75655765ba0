/*
 * Creates a Street View panorama delegate for a support-library Fragment, which it passes to the
 * zzf once both that zzf and the host Activity are set. Either setter may come first because each
 * one calls i(); the guard on the inherited a() prevents a second delegate. Waiting
 * OnStreetViewPanoramaReadyCallback objects in d are then forwarded, after which d is emptied.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.zze;
import com.google.android.gms.dynamic.zzf;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzy;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class s extends com.google.android.gms.dynamic.zza {

	private final Fragment b;
	protected zzf a;
	private Activity c;
	private final List d = new ArrayList();

	s(Fragment paramFragment) {

		b = paramFragment;
	}

	private void a(Activity paramActivity) {

		c = paramActivity;
		i();
	}

	static void access$2700(s paramInstance, Activity paramActivity) {
		paramInstance.a(paramActivity);
	}

	@Override
	protected void a(zzf paramzzf) {

		this.a = paramzzf;
		i();
	}

	public void i() {

		// Example: a(Activity) before any zzf returns here because a is null; the later a(zzf)
		// call passes the guard.
		if ((c == null) || (this.a == null) || (a() != null))
			return;
		try {
			MapsInitializer.initialize(c);
			IStreetViewPanoramaFragmentDelegate localIStreetViewPanoramaFragmentDelegate = zzy
					.a(c).c(zze.a(c));
			this.a
					.a(new p(b,
							localIStreetViewPanoramaFragmentDelegate));
			Iterator localIterator = d.iterator();
			while (localIterator.hasNext()) {
				OnStreetViewPanoramaReadyCallback localOnStreetViewPanoramaReadyCallback = (OnStreetViewPanoramaReadyCallback) localIterator
						.next();
				((p) a())
						.a(localOnStreetViewPanoramaReadyCallback);
			}
			d.clear();
		} catch (RemoteException localRemoteException) {
			// Wrapped in RuntimeRemoteException, since i() declares no checked exceptions.
			throw new RuntimeRemoteException(localRemoteException);
		} catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException) {
			// No delegate is created without Play services
		}
	}
}
