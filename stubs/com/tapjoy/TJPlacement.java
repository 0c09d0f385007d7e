// Stand-in for a Tapjoy placement (an ad service, not rebuilt): it keeps its listener; a request
// succeeds and shown content closes again, each reported later on the main thread.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
	private final TJPlacementListener _listener;
	private final Handler _handler = new Handler(Looper.getMainLooper());

	public TJPlacement(String name, TJPlacementListener listener) {
		_listener = listener;
	}

	public void requestContent() {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				_listener.onRequestSuccess(TJPlacement.this);
				_listener.onContentReady(TJPlacement.this);
			}
		});
	}

	public void showContent() {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				_listener.onContentShow(TJPlacement.this);
				_listener.onContentDismiss(TJPlacement.this);
			}
		});
	}
}
