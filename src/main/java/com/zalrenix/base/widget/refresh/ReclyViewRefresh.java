/*
 * A LinearLayout that inflates a SmartRefreshLayout around a RecyclerView, plus an empty-state
 * view, and shows either the list or the empty view depending on the adapter's item count. Callers
 * pass a layout manager and adapter, register a LoadingListener, and call notifyDataSetChanged
 * after changing data. Pull-to-refresh, load-more and taps on the empty-state image are forwarded
 * to that listener.
 */
package com.zalrenix.base.widget.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrenix.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ReclyViewRefresh extends LinearLayout {
    private Context mContext;
    public TextView listNoDataTv;
    public ImageView listNoDataImv;
    private View listNoDataLay;
    private RecyclerView.Adapter adapter;
    private LoadingListener mLoadingListener;

    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;


    public ReclyViewRefresh(Context context) {
        this(context, null);
    };

    /**
     * init must run first because isHasData uses the views it looks up, so a new widget shows the
     * empty view until notifyDataSetChanged finds items.
     */
    public ReclyViewRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        context.getTheme();
        init();
        isHasData(false);
    }

    public SmartRefreshLayout getRefreshLayout(){
        return refreshLayout;
    }

    public RecyclerView getReclyView(){
        return reclyView;
    }

    /**
     * Replaces the LinearLayoutManager set in init and keeps the adapter so notifyDataSetChanged
     * can read its item count.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager,RecyclerView.Adapter adapter){
        this.adapter = adapter;
        reclyView.setLayoutManager(layoutManager);
        reclyView.setAdapter(adapter);
    }



    /**
     * Does nothing until setLayoutManager has stored an adapter; with 0 items the empty view
     * shows, with 3 items the list shows.
     */
    public void notifyDataSetChanged(){
       if(adapter != null){
           adapter.notifyDataSetChanged();
           if(adapter.getItemCount() > 0){
               isHasData(true);
           }else{
               isHasData(false);
           }
       }
    }


    /**
     * 有数据时显示列表，没有数据时显示listNoDataLay
     * @param flag 是否有数据
     */
    public void isHasData(boolean flag) {
        if (flag) {
            reclyView.setVisibility(View.VISIBLE);
            listNoDataLay.setVisibility(View.GONE);
        } else {
            reclyView.setVisibility(View.GONE);
            listNoDataLay.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.reclyview_refresh, this);
        reclyView = findViewById(R.id.recly_view);
        reclyView.setLayoutManager(new LinearLayoutManager(getContext()));
        listNoDataLay = findViewById(R.id.list_no_data_lay);
        listNoDataImv = findViewById(R.id.list_no_data_imv);
        listNoDataTv = findViewById(R.id.list_no_data_tv);
        refreshLayout = findViewById(R.id.refreshLayout);

        // Acts only when a listener is registered; it asks the listener to reload and also starts
        // the layout's refresh animation.
        listNoDataImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLoadingListener != null){
                    mLoadingListener.onRefresh();
                    refreshLayout.autoRefresh();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes 2000 ms later, independent of when the listener's work
                // actually finishes.
                refreshlayout.finishRefresh(2000);
                if(mLoadingListener != null){
                    mLoadingListener.onRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This parameter shadows the refreshLayout field; the footer closes after 2000 ms,
                // independent of the listener.
                refreshLayout.finishLoadMore(2000);
                if(mLoadingListener != null){
                    mLoadingListener.onLoadMore();
                }
            }
        });
    }


    public void setLoadingListener(LoadingListener loadingListener){
        mLoadingListener = loadingListener;
    }

    /**
     * Implemented by the host to load the first page (onRefresh) or the next page (onLoadMore).
     */
    public interface LoadingListener{
        void onRefresh();
        void onLoadMore();
    }
}
