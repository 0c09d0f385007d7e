package com.aldevik.legendwar;

/**
 * Java side of the JNI bridge: these are implemented by the native game, which is not in this
 * repository.
 */
public class AppJniHelper {
	public static native void nativeVerifyFreeCrystal(String amount);

	public static native void nativeBuyItemFinished(String itemId, String developerPayload);
}
