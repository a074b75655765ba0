package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Wear support library's WatchViewStub, which picks a round or a square layout by
 * the screen's shape: here a FrameLayout holding the watch layout's views as its children, handed
 * to the listener as soon as one is set.
 */
public class WatchViewStub extends FrameLayout {

	public interface OnLayoutInflatedListener {
		void onLayoutInflated(WatchViewStub stub);
	}

	public WatchViewStub(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
		listener.onLayoutInflated(this);
	}
}
