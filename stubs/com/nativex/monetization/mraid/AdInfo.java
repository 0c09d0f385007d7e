// Stand-in for NativeX's ad info (an ad service, not rebuilt).
package com.nativex.monetization.mraid;

public class AdInfo {
	private final String _placement;

	public AdInfo(String placement) {
		_placement = placement;
	}

	public String getPlacement() {
		return _placement;
	}
}
