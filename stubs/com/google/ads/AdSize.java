/*
 * Stand-in for the old AdMob SDK, which no registry serves: the banner size that the app asks for.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
