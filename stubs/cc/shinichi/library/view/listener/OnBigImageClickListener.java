/* Stand-in for BigImageViewer (cc.shinichi.library, not served here): only the members lalifa calls. */
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageClickListener {
    void onClick(View view, int position);
}
