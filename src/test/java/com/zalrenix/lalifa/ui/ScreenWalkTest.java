/*
 * Walks the app with dispatched touch events on a fixed 360 x 740 dp xxhdpi screen with native
 * graphics, so layout produces real sizes and positions. touch sends down and up at a view's
 * centre through its root view, so whatever lies on top there gets the touch. usable checks every
 * visible control in a window: it has a size, it lies inside the window unless a scrolling parent
 * holds it, and the topmost touchable view at its centre is the control or one of its descendants.
 * The single test passes the agreement, login and its side screens, every tab and the filter
 * dialog.
 */
package com.zalrenix.lalifa.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.common.PrivacyActivity;
import com.zalrenix.lalifa.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone of 360 x 740 dp: from the launcher, by touch, every control of each screen and dialog has a size, lies on the screen and takes the touch. */
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {

    @Test
    public void signInAndEveryTabByTouch() {
        registered("13800000360");
        Activity privacy = launch();
        assertTrue(privacy instanceof PrivacyActivity);
        usable(privacy);
        touch(privacy.findViewById(R.id.agree_tv));
        Activity login = follow();
        assertTrue(login instanceof LoginActivity);
        usable(login);
        // Each link opens a screen that is checked but not closed; login stays in its variable so
        // the test can keep typing into it.
        for (int link : new int[] {R.id.register_tv, R.id.code_login_tv, R.id.forget_tv}) {
            touch(login.findViewById(link));
            usable(follow());
        }
        type(login, R.id.phone_ed, "13800000360");
        type(login, R.id.pass_ed, "123456");
        touch(login.findViewById(R.id.login_tv));
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = follow();
        assertTrue(main instanceof TabsActivity);
        // A tab must show as selected after its touch before the screen showing it is checked.
        for (int tab : new int[] {R.id.tab_home, R.id.tab_shequ, R.id.tab_zhibo, R.id.tab_task, R.id.tab_msg, R.id.tab_mine}) {
            touch(main.findViewById(tab));
            assertTrue(main.findViewById(tab).isSelected());
            usable(main);
        }
        touch(main.findViewById(R.id.tab_home));
        // Back on home, the filter control opens a dialog, which is checked through its own
        // window.
        touch(main.findViewById(R.id.shaixuan_ll));
        usable(ShadowDialog.getLatestDialog());
    }

    /** Touches the middle of the view as a finger would: the window hands the touch to whatever lies on top there. */
    private static void touch(View v) {
        // Fails before dispatch if the view has no size or lies off the screen, so a touch never
        // lands at a meaningless point.
        placed(v);
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Centre in window coordinates: a 300x120 px view at 30,600 is touched at 180,660.
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp and position; dispatching at the root means a view
            // covering the target gets the touch instead of it.
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** Every control the screen shows (a view with a click listener, an input) has a size, lies on the screen and is on top where it lies. */
    private static void usable(Activity a) {
        usable(a.getWindow().getDecorView());
    }

    private static void usable(Dialog d) {
        assertTrue("no dialog", d != null && d.isShowing());
        usable(d.getWindow().getDecorView());
    }

    private static void usable(View root) {
        idle();
        controls(root, root);
    }

    private static void controls(View root, View v) {
        // Invisible and gone subtrees are skipped, together with every control inside them.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof EditText) {
            placed(v);
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            int x = xy[0] + v.getWidth() / 2;
            int y = xy[1] + v.getHeight() / 2;
            Rect shown = new Rect();
            // Inside a scroller the overlap check runs only when the centre is visible on screen,
            // so a row scrolled below the list is skipped.
            if (!scrolled(v) || (v.getGlobalVisibleRect(shown) && shown.contains(x, y))) {
                View top = onTop(root, x, y);
                // Passes when the view a touch at the centre reaches is the control itself or a
                // descendant of it.
                assertTrue(name(v) + " lies under " + name(top), top != null && (top == v || inside(top, v)));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(root, ((ViewGroup) v).getChildAt(i));
        }
    }

    /** Has a size and, unless a scrolling parent holds it, lies inside the window. */
    private static void placed(View v) {
        assertTrue(name(v) + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        // A view inside a scroller may lie outside the window until scrolled, so only its size is
        // checked.
        if (scrolled(v)) return;
        View root = v.getRootView();
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // At w360dp xxhdpi the root is 1080 px wide, so a 200 px view at x 900 ends at 1100 and
        // fails.
        assertTrue(name(v) + " at " + xy[0] + "," + xy[1] + " lies off the screen", xy[0] >= 0 && xy[1] >= 0
                && xy[0] + v.getWidth() <= root.getWidth() && xy[1] + v.getHeight() <= root.getHeight());
    }

    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // Any ancestor of these types counts, including the support library's RecyclerView,
            // NestedScrollView and ViewPager.
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof android.support.v7.widget.RecyclerView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.support.v4.view.ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at x,y reaches: the topmost child there that takes touches, as ViewGroup hands them on. */
    private static View onTop(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Bounds are half-open: x equal to left plus width lies outside.
        if (x < xy[0] || y < xy[1] || x >= xy[0] + v.getWidth() || y >= xy[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            // Children are tried from last to first because later children draw on top; a child
            // that takes no touch yields null, so an earlier child or the parent gets it.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = onTop(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        // Only clickable or long-clickable views take the touch; a plain layout returns null.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean inside(View child, View parent) {
        for (Object p = child.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) return true;
        }
        return false;
    }

    private static String name(View v) {
        if (v == null) return "nothing";
        // A view without an id has getId of -1, so it is named by its class instead of a resource
        // entry name.
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }
}
