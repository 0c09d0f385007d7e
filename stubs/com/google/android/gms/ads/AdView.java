// Stand-in for AdMob's banner view (an ad service, not rebuilt): a View that keeps what it is given
// and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String _adUnitId;
	private AdSize _adSize;
	private AdRequest _request;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return _adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		_adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		_request = request;
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
