/*
 * Stand-in for the old AdMob SDK, which no registry serves: the callbacks that the app's screens
 * implement. The stand-in's AdView never calls them, since it loads no ad.
 */
package com.google.ads;

public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
