/*
 * Draws a vertical strip of 27 labels, "#" then A to Z, each given an equal share of the view's
 * height. A touch maps its y position to a label and reports it to the listener only when the
 * touched label changes. Lifting or cancelling the touch clears the choice, so the same label can
 * be reported again on the next touch.
 */
package com.zalrenix.lalifa.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The side bar of letters beside a sorted list: touching a letter tells the listener.
 */
public class MyLetterListView extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the label last reported, or -1 between touches.
     */
    private int chosen = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = (float) getHeight() / LETTERS.length;
        // Baselines sit a quarter row above each row's bottom: with a height of 270, rows are 10
        // px and "#" is drawn at y 7.5.
        for (int i = 0; i < LETTERS.length; i++) canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1) - h / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 270, y 35 gives 35 / 270 × 27 = 3.5, truncated to 3, which is "C". The cast
        // truncates toward zero, so a small drag just above the top still gives 0.
        int i = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
        } else if (i != chosen && i >= 0 && i < LETTERS.length) {
            chosen = i;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[i]);
        }
        // Returning true keeps the whole gesture, so moves and the final up arrive here.
        return true;
    }
}
