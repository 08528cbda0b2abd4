/*
 * Shows a paged, pull-to-refresh list of nearby users, with a header that displays the city and
 * lets the user change it. getData builds a request from the current filter, city, coordinates and
 * page, then posts it through UserApi with the fragment's handler. handleMsg later gets the
 * outcome as message 4001, or as 4002 with arg1 3001, and fills the shared list that the adapter
 * reads. Refresh, load-more and the "people" and "person_shaixuan" events reload the list, with
 * pageIndex reset to 1 whenever the query changes. The "loc" event only updates the coordinates
 * and the label.
 */
package com.zalrenix.lalifa.ui.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.home.adapter.HomePersonAdapter;
import com.zalrenix.lalifa.ui.home.mode.TuijianShaixuanBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoTopBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The suppression covers the raw Map and NewsResponse casts made on message payloads.
 */
@SuppressWarnings("unchecked")
public class HomePersonFragment extends BaseFragment {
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
	@BindView(R.id.list_no_data_lay)
	View list_no_data_lay;

	Unbinder unbinder;

	private int type;
	private HomePersonAdapter adapter;
	/**
	 * The same list instance is handed to HomePersonAdapter in onInitView, so it is cleared and
	 * refilled in place and the adapter is then notified rather than replaced.
	 */
	private List<UserInfoBean> list = new ArrayList<>();
	/**
	 * The page number sent as "page" starts at 1. It is reset to 1 on refresh or whenever the
	 * query changes, and raised by one on load-more.
	 */
	private int pageIndex = 1;

	private String sex="";  //性别
	private String sex_preference="";  //取向
	private String sex_role="";  //角色
	private String relationship_status="";  //状态

	private String province= PreferencesManager.getInstance().getString("sheng","");
	private String city= PreferencesManager.getInstance().getString("city","");
	private String area= PreferencesManager.getInstance().getString("qu","");

	/**
	 * Read from preferences (keys "lat" and "lon") when the fragment object is created and read
	 * again on each "loc" event; an empty string when nothing is stored.
	 */
	private String lat= PreferencesManager.getInstance().getString("lat","");
	private String lng= PreferencesManager.getInstance().getString("lon","");

	NewsResponse<String> result;
	private int selType = 0;

	/**
	 * Reused as the extras map for UiManager.switcher; a new HashMap is created before each
	 * navigation.
	 */
	Map map;

	private LinearLayout sel_address_ll;
	private TextView addressTv;

	/**
	 * Latest filter from the "person_shaixuan" event; while it is null, getData sends empty filter
	 * values.
	 */
	private TuijianShaixuanBean shaixuanBean;

	/**
	 * Receives UserApi's outcome for getData's request on the fragment's handler, hides the
	 * progress indicator and stops the refresh and load-more animations in the branches it
	 * handles.
	 */
	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
		switch (msg.what) {
			case 4001:
				hideProgress();
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				// The requested page did not load, so the counter steps back: a failed load-more
				// that raised it from 2 to 3 returns it to 2. Page 1 is never lowered.
				if (pageIndex > 1) pageIndex--;
				// The cast and the getMsg call sit inside try, so a payload of another type or a
				// null message is only logged; the message is shown only when obj is non-null.
				try {
					result = (NewsResponse<String>) msg.obj;
					if (msg.obj != null) {
						showMessage(result.getMsg().toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 4002:
				hideProgress();
				result = (NewsResponse<String>) msg.obj;
				// arg1 identifies the request; 3001 is the code that getData passes to
				// UserApi.postMethod.
				switch (msg.arg1) {  //判断类型
					case 3001:  //用户列表请求成功
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
						// The data object is treated as a Map and converted by GsonUtil into
						// UserInfoTopBean, whose getData holds this page's users.
						UserInfoTopBean topBean = GsonUtil.map2Bean((Map) result.getDataObject(), UserInfoTopBean.class);
						// Page 1 means a new query, so earlier rows are dropped and later pages
						// append. Example: a refresh after pages 1 to 3 were loaded shows only the
						// new page 1.
						if (pageIndex == 1) {
							list.clear();
						}
						if (topBean != null) {
							// getData() is assumed non-null once topBean exists; a null data field
							// would throw here.
							if (topBean.getData().size() > 0) {
								list.addAll(topBean.getData());
							}
						}

						adapter.notifyDataSetChanged();

						// The empty-state layout appears only when the combined list is empty,
						// such as a filter that matches nobody on page 1. An empty later page
						// keeps the earlier rows and hides it.
						if (list.size() == 0) {  //为空显示空白页
							list_no_data_lay.setVisibility(View.VISIBLE);
						} else {
							list_no_data_lay.setVisibility(View.GONE);
						}
						break;
				}
				break;
		}
	}

	public static HomePersonFragment newInstance(int type) {

		HomePersonFragment fragment = new HomePersonFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	protected void onInitView() {
		super.onInitView();
		// Reads the "type" value that newInstance stored, so the fragment needs its arguments
		// bundle here.
		type = getArguments().getInt("type");

		adapter = new HomePersonAdapter(mContext,list);
		recycler.setLayoutManager(new LinearLayoutManager(mContext));
		// The header is added before setAdapter, and setHeader keeps its views and subscribes to
		// "loc" and "person_shaixuan".
		View headerView = getLayoutInflater().inflate(R.layout.home_person_header, recycler, false);
		adapter.addHeaderView(headerView);
		setHeader(headerView);
		recycler.setAdapter(adapter);

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A tap on a row or on its icon_iv opens InfoDetaiActivity with type 0 and the
				// user's uid as id, taken from the shared list at the given position.
				map = new HashMap();
				map.put("type", 0);
				map.put("id", list.get(position).getUid());
				UiManager.switcher(mContext, map, InfoDetaiActivity.class);
			}
		});

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()){
					case R.id.icon_iv:
						map = new HashMap();
						map.put("type", 0);
						map.put("id", list.get(position).getUid());
						UiManager.switcher(mContext, map, InfoDetaiActivity.class);
						break;

				}
			}
		});


		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Refresh restarts at page 1, which makes handleMsg clear the list before adding
				// the results.
				pageIndex = 1;
				getData();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// pageIndex is raised before the request and rolled back if it fails, so a failed
				// load-more asks for that page again next time.
				pageIndex++;
				getData();
			}
		});
		// First request, for page 1 with no filter yet.
		getData();

		// A city posted as "people" replaces city, which is sent as "location". It restarts the
		// list at page 1 and updates the header label.
		mRxManager.on("people", new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				city = s;
				pageIndex = 1;
				getData();
				addressTv.setText(city);
			}
		});



	}

	private void setHeader(View headerView) {
		// addressTv is assigned here, and the "people" and "loc" handlers later write to it.
		addressTv = headerView.findViewById(R.id.address_tv);
		sel_address_ll = headerView.findViewById(R.id.sel_address_ll);
		sel_address_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map = new HashMap();
				map.put("type", 2);
				UiManager.switcher(mContext, map, OpenCityActivity.class);
			}
		});

		// The label starts from the stored city, the same preference value that city was
		// initialised from.
		addressTv.setText(PreferencesManager.getInstance().getString("city",""));

		// On a "loc" event the label and the lat and lng used in requests are refreshed from
		// preferences; the city field used in requests is not updated, so a picked city stays.
		mRxManager.on("loc", new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				lat = PreferencesManager.getInstance().getString("lat","");
				lng = PreferencesManager.getInstance().getString("lon","");
				addressTv.setText(PreferencesManager.getInstance().getString("city",""));
			}
		});

		// A new filter replaces the previous one as a whole and restarts the list at page 1.
		mRxManager.on("person_shaixuan", new Consumer<TuijianShaixuanBean>() {
			@Override
			public void accept(TuijianShaixuanBean shaixuanbean) throws Exception {
				shaixuanBean = shaixuanbean;
				pageIndex = 1;
				getData();
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding runs on the view returned by the base class, and the Unbinder is kept for
		// onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields; unbind throws IllegalStateException if it is called a
		// second time.
		unbinder.unbind();
	}

	/**
	 * 获取附近用户列表
	 */
	private void getData() {
		// Filter keys are sent even when unused, with "" meaning unfiltered. A "-1" choice and a
		// null or empty age or city all become "": sex "-1" with min_age "18" gives sex "" and
		// min_age "18". Without a filter, sex_interest is not sent.
		Map<String, Object> params = new HashMap<>();
		params.put("type", "near");
		if (shaixuanBean != null) {
			if (!shaixuanBean.getSex().equals("-1")) {
				params.put("sex", shaixuanBean.getSex());
			} else {
				params.put("sex", "");
			}

			if (!shaixuanBean.getSex_preference().equals("-1")) {
				params.put("sex_preference", shaixuanBean.getSex_preference());
			} else {
				params.put("sex_preference", "");
			}

			if (!shaixuanBean.getSex_role().equals("-1")) {
				params.put("sex_role", shaixuanBean.getSex_role());
			} else {
				params.put("sex_role", "");
			}

			if (!shaixuanBean.getRelationship_status().equals("-1")) {
				params.put("relationship_status", shaixuanBean.getRelationship_status());
			} else {
				params.put("relationship_status", "");
			}

			if (!shaixuanBean.getSex_interest().equals("-1")) {
				params.put("sex_interest", shaixuanBean.getSex_interest());
			} else {
				params.put("sex_interest", "");
			}

			if (!StringUtil.isNullOrEmpty(shaixuanBean.getMin_age())) {
				params.put("min_age", shaixuanBean.getMin_age());
			} else {
				params.put("min_age", "");
			}

			if (!StringUtil.isNullOrEmpty(shaixuanBean.getMax_age())) {
				params.put("max_age", shaixuanBean.getMax_age());
			} else {
				params.put("max_age", "");
			}

			if (!StringUtil.isNullOrEmpty(shaixuanBean.getCity())) {
				params.put("city", shaixuanBean.getCity());
			} else {
				params.put("city", "");
			}
		} else {
			params.put("sex", "");
			params.put("sex_preference", "");
			params.put("sex_role", "");
			params.put("min_age", "");
			params.put("max_age", "");
			params.put("relationship_status", "");
			params.put("city", "");
		}



		// "location" always carries the fragment's city, independent of the filter's own "city"
		// key; lat and lng are read at construction and again on each "loc" event.
		params.put("location", city);
		params.put("lat", lat);
		params.put("lng", lng);
		// page is sent as an int and pageSize as the string "10", so each page asks for ten rows.
		params.put("page", pageIndex);
		params.put("pageSize", "10");

		// The reply arrives later on handler as message 4001 or 4002 and is handled in handleMsg;
		// mContext is cast to BaseActivity here.
		UserApi.postMethod(handler, mContext, 3001, 3001, params, "https://www.app-host.example/api/user/list", (BaseActivity) mContext);

	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment2;
	}
}
