/*
 * Builds a map fragment delegate once both a host Activity and a zzf are known, then gives it to
 * the zzf wrapped with the Fragment b. Both setters store their value and call i(), so the two may
 * arrive in either order; a check on the inherited a() keeps the delegate from being built twice.
 * OnMapReadyCallback objects held in d are then passed along and d is cleared.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.zze;
import com.google.android.gms.dynamic.zzf;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzy;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class c extends com.google.android.gms.dynamic.zza {

	private final Fragment b;
	protected zzf a;
	private Activity c;
	private final List d = new ArrayList();

	c(Fragment paramFragment) {

		b = paramFragment;
	}

	private void a(Activity paramActivity) {

		c = paramActivity;
		i();
	}

	static void access$2700(c paramInstance, Activity paramActivity) {
		paramInstance.a(paramActivity);
	}

	@Override
	protected void a(zzf paramzzf) {

		this.a = paramzzf;
		i();
	}

	public void i() {

		// Example: a(zzf) before any activity leaves c null and returns; the later a(Activity)
		// finds both set and proceeds.
		if ((c == null) || (this.a == null))
			return;

		LifecycleDelegate existingDelegate = a();
		if (existingDelegate != null)
			return;
		try {
			MapsInitializer.initialize(c);
			IMapFragmentDelegate localIMapFragmentDelegate = zzy.a(c)
					.b(zze.a(c));
			if (localIMapFragmentDelegate == null)
				return;
			this.a.a(new a(b, localIMapFragmentDelegate));
			Iterator localIterator = d.iterator();
			while (localIterator.hasNext()) {
				OnMapReadyCallback localOnMapReadyCallback = (OnMapReadyCallback) localIterator
						.next();
				((a) a()).a(localOnMapReadyCallback);
			}
			d.clear();
		} catch (RemoteException localRemoteException) {
			// i() declares no checked exceptions, so the remote failure leaves as
			// RuntimeRemoteException.
			throw new RuntimeRemoteException(localRemoteException);
		} catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException) {
			// No delegate is created without Play services
		}
	}
}
