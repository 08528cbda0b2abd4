package com.zalrenix.lalifa.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout that keeps a selection of items: SINGLE keeps one
 * (picking it again keeps it), MULTI toggles each pick.
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<VVholder> {

    public enum ESelectMode {
        SINGLE, MULTI
    }

    private final Activity mActivity;
    private final List<T> mDatas;
    private final int mLayoutId;
    private final ESelectMode mSelectMode;
    private final List<T> mSelected = new ArrayList<>();

    public SelectableAdapter(Activity activity, List<T> datas, int layoutId, ESelectMode selectMode) {
        mActivity = activity;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
        mSelectMode = selectMode;
    }

    public abstract void setViewData(VVholder holder, T item, int position);

    /**
     * Called once per new row view, to register clickable children with holder.setOnclickListener.
     */
    public abstract void setListener(VVholder holder, View view);

    public abstract void onClickBack(View v, int position, VVholder holder);

    @Override
    public VVholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(mLayoutId, parent, false);
        VVholder holder = new VVholder(view, this);
        setListener(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VVholder holder, int position) {
        setViewData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the items with datas (which may be the list the adapter already holds); selected
     * items that are gone are dropped from the selection.
     */
    public void update(List<T> datas) {
        if (datas != mDatas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
        }
        mSelected.retainAll(mDatas);
        notifyDataSetChanged();
    }

    public void doSelect(T item) {
        if (mSelectMode == ESelectMode.MULTI) {
            if (!mSelected.remove(item)) {
                mSelected.add(item);
            }
        } else {
            mSelected.clear();
            mSelected.add(item);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return position >= 0 && position < mDatas.size() && isSelected(mDatas.get(position));
    }

    public boolean isSelected(T item) {
        return mSelected.contains(item);
    }

    /**
     * The selected items in the order they were picked.
     */
    public List<T> getSelectedList() {
        return new ArrayList<>(mSelected);
    }
}
