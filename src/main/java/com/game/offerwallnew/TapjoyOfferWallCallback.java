/*
 * Receives the offer wall's currency balance and requests to show or hide a wait.
 */
package com.game.offerwallnew;

public interface TapjoyOfferWallCallback {
	void updateCurrencyBalance(int amount);

	void showWait();

	void hideWait();
}
