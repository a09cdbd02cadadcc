// Stand-in for an unnamed obfuscated SDK entry point (not served): keeps the context it is handed.
package c.e.a;

import android.content.Context;

public class q {
    public static Context context;

    public static void h(Context c) {
        context = c;
    }
}
