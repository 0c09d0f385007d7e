// Stand-in for Tapjoy's connect listener (an ad service, not rebuilt).
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
