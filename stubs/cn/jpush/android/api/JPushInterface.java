/* Stand-in for JPush's JPushInterface (cn.jpush, not served here): only the members lalifa calls.
 * No push service runs here: setting alias and tags always succeeds (code 0), reported on the main thread. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static void setAliasAndTags(Context context, final String alias, Set<String> tags, final TagAliasCallback callback) {
        final Set<String> copy = tags == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, copy));
    }
}
