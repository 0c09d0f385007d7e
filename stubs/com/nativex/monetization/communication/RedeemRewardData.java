// Stand-in for NativeX's reward data (an ad service, not rebuilt).
package com.nativex.monetization.communication;

public class RedeemRewardData {
}
