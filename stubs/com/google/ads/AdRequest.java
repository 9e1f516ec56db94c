/*
 * Stand-in for the old Google AdMob SDK's AdRequest (an ad service, not served by any registry):
 * only what this app calls. It asks for nothing.
 */
package com.google.ads;

public class AdRequest {
}
