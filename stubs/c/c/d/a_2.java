// Stand-in for an unnamed obfuscated SDK entry point (not served): keeps the tag it is handed.
package c.c.d;

public class a_2 {
    public static String tag;

    public static void d0(String value) {
        tag = value;
    }
}
