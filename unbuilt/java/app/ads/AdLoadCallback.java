/*
 * Adds no members; it is the callback type that InterstitialAdLoadTask passes along.
 */
package app.ads;

public abstract class AdLoadCallback extends android.support.v4.media.a_2 {}
