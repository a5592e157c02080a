/*
 * Stand-in for the old AdMob SDK, which no registry serves: no ad server is reached and no ad is
 * shown. Ad is what an AdListener is told about.
 */
package com.google.ads;

public interface Ad {
}
