// Stand-in for NativeX's ad events (an ad service, not rebuilt).
package com.nativex.monetization.enums;

public enum AdEvent {
	FETCHED, VIDEO_COMPLETED, DISMISSED, ERROR
}
