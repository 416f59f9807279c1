/*
 * Turns touches into clicks: only ACTION_UP calls the listener, while ACTION_DOWN and every other
 * action is ignored.
 */
package ads.core;

import android.view.MotionEvent;

public class ClickDetector {

	public ClickListener listener;

	public void handleTouch(final MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (listener != null) {
					listener.onClick();
				} else {
					AdLog.debug("No listener, click ignored");
				}
				break;
		}
	}

	public interface ClickListener {

		void onClick();

	}

}
