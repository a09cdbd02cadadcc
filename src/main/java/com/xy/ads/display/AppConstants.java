/*
 * Holds one public static package name string; it is not final, so any code can reassign it.
 */
package com.xy.ads.display;

public class AppConstants {

    public static String downloadPackage = "com.game.down";
}
