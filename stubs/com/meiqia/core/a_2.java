// Stand-in for the Meiqia chat SDK (not served, obfuscated name kept): the debug switch.
package com.meiqia.core;

public class a_2 {
    public static boolean debug;

    public static void c0(boolean enabled) {
        debug = enabled;
    }
}
