// Stand-in for Flutter's Log (obfuscated name): hands on to android.util.Log.
package d.a;

import android.util.Log;

public final class b_2 {
    public static void b(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
