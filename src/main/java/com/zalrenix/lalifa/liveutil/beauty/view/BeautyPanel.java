/*
 * Builds a vertical panel in code, with one label and one SeekBar for each entry of NAMES,
 * followed by a done label that hides the panel again. Moving a bar forwards its level to the
 * TXBeautyManager that setBeautyManager last supplied.
 */
package com.zalrenix.lalifa.liveutil.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * 美颜面板: 磨皮、美白、红润 (0-9) for the pusher's beauty manager; 完成 hides it.
 */
public class BeautyPanel extends LinearLayout {
    private static final String[] NAMES = {"磨皮", "美白", "红润"};
    private TXBeautyManager beautyManager;

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        for (int i = 0; i < NAMES.length; i++) {
            // kind is the index into NAMES, copied into a final local so the listener can read it.
            // 0 sets the beauty level, 1 sets whiteness, and any other value sets ruddy.
            final int kind = i;
            TextView name = new TextView(context);
            name.setText(NAMES[i]);
            addView(name);
            SeekBar bar = new SeekBar(context);
            bar.setMax(9);
            // The progress is set before the listener is attached, so the starting value 5 is
            // shown but never sent to the manager.
            bar.setProgress(5);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int level, boolean fromUser) {
                    // With no manager the move is ignored, and it is not replayed once
                    // setBeautyManager is called.
                    if (beautyManager == null) return;
                    if (kind == 0) beautyManager.setBeautyLevel(level);
                    else if (kind == 1) beautyManager.setWhitenessLevel(level);
                    else beautyManager.setRuddyLevel(level);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            addView(bar);
        }
        TextView done = new TextView(context);
        done.setText("完成");
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        addView(done);
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
    }
}
