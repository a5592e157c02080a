/*
 * Stand-in for the old AdMob SDK, which no registry serves: a request for an ad, which the
 * stand-in's AdView never sends.
 */
package com.google.ads;

public class AdRequest {

	/** Why no ad came; the stand-in never reports one. */
	public enum ErrorCode {
	}
}
