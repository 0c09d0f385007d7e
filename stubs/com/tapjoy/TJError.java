// Stand-in for Tapjoy's request error (an ad service, not rebuilt).
package com.tapjoy;

public class TJError {
	public final String message;

	public TJError(String message) {
		this.message = message;
	}
}
