/*
 * Launches the app once and prints the server address and the first activity's class name. It then
 * walks the window's view tree, printing the text of each visible, non-empty TextView.
 */
package com.zalrenix.lalifa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Not a test: `mvn -q test -Dtest=RunApp` starts the app from its launcher and prints the first screen. */
public class RunApp extends AppTest {
    @Test
    public void run() {
        Activity screen = launch();
        System.out.println("stand-in server: " + SERVER.address());
        System.out.println("first screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View v, String indent) {
        // A hidden or gone view skips its whole subtree; the indent is passed on unchanged, so
        // every line shares it.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(indent + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
