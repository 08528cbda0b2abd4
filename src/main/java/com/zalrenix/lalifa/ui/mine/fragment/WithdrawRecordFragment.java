/*
 * Shows a withdraw record list of a given type inside a pull-to-refresh layout, with an add icon
 * that is hidden. newInstance stores the type in the fragment arguments. onCreateView binds the
 * views, and onInitView then reads the type, fills the adapter with six empty rows and wires the
 * click and refresh listeners. onDestroyView releases the bindings. onInitView uses the bound
 * fields, so it must run after ButterKnife.bind in onCreateView.
 */
package com.zalrenix.lalifa.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.ui.home.DongtaiDetaiActivity;
import com.zalrenix.lalifa.ui.mine.adapter.WithdrawRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and used in onDestroyView. It is null if onDestroyView runs without a
     * prior onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.add_iv)
    ImageView addIv;

    private WithdrawRecordAdapter adapter;
    /**
     * Backing data for the adapter. The adapter is given this same list instance.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The type read from the arguments and passed on to the adapter.
     */
    private int type;

    /**
     * Fragment arguments are kept by the system when a fragment is recreated, so the type survives
     * that. A plain constructor leaves getArguments() null, and onInitView would then fail.
     */
    public static WithdrawRecordFragment newInstance(int type) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        // getInt returns 0 if the "type" key is absent from the bundle.
        type = getArguments().getInt("type");
        // Cleared first so the list holds exactly six entries even if onInitView runs again on the
        // same fragment instance.
        list.clear();
        for (int i = 0; i < 6; i++) {
            list.add("");
        }
        adapter = new WithdrawRecordAdapter(mContext, list, type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens DongtaiDetaiActivity, whatever the position. No row data is
                // passed along.
                UiManager.switcher(mContext, DongtaiDetaiActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Both refresh and load-more indicators are ended at once, so the header or footer
                // does not stay spinning. The adapter data is left unchanged.
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can null these view fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. Unbinding twice throws, per the binding class.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        // The layout is the one shared with the home dongtai screen. Its ids must match every
        // @BindView above.
        return R.layout.fragment_home_dongtai;
    }
}
