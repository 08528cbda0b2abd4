/*
 * Bottom sheet that lists strings in a RecyclerView and reports the one tapped. onCreate finds the
 * views, builds a ChoosePopAdapter from the list and the value to highlight, and wires the taps.
 * An item tap hands data.get(position) to the optional OnChooseListen and then dismisses; the
 * cancel button only dismisses. setChooseListen can be called any time before a tap, since the
 * listener is read when the tap happens.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.lalifa.R;

import java.util.ArrayList;

public class ChooseListPop extends BottomPopupView {

    RecyclerView recyclerView;
    Button btnCancel;
    private Context mContext;
    private OnChooseListen chooseListen;
    /**
     * Starts as an empty list so the one-argument constructor still gives the adapter a list; the
     * other constructors replace it with the caller's list.
     */
    private ArrayList<String> data = new ArrayList<>();
    private ChoosePopAdapter adapter;

    public void setChooseListen(OnChooseListen chooseListen) {
        this.chooseListen = chooseListen;

    }

    /**
     * The value the adapter draws in the highlight colour; it stays null when a constructor
     * without it is used.
     */
    private String chooseStr;

    public ChooseListPop(Context context) {
        super(context);


    }

    public ChooseListPop(Context context, ArrayList<String> list) {
        super(context);
        data = list;


    }

    public ChooseListPop(Context context, ArrayList<String> list, String str) {
        super(context);
        data = list;
        chooseStr = str;


    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();


    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recly_view);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        mContext = getContext();

        // The same data list backs both the adapter and the tap handler, so position indexes the
        // item that was tapped.
        adapter = new ChoosePopAdapter(mContext, data, chooseStr);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chooseListen != null) {
                    chooseListen.setOnChoose(data.get(position));
                }
                ChooseListPop.this.dismiss();

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseListPop.this.dismiss();
            }
        });


    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 85% of the window height; for example, a 2000 px tall window gives
        // 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }


    /**
     * Receives the chosen string; it runs before the sheet is dismissed.
     */
    public interface OnChooseListen {
        void setOnChoose(String str);
    }
}
