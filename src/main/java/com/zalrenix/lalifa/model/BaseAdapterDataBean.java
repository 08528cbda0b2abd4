/*
 * Carries the settings for a list in one object (an adapter, a string of addresses, two raw
 * parameter Maps, a list type, a title, a Class to go to next and a status code), with accessors
 * that store and return values directly and no checks, so nulls pass straight through.
 */
package com.zalrenix.lalifa.model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

public class BaseAdapterDataBean extends BaseBean {
    /**
     * Java serialization of this bean also writes the adapter, which works only if the adapter's
     * runtime class and its fields are Serializable.
     */
    private BaseQuickAdapter adapter;
    private Map mapFrom;
    private String urls;
    private int listType;
    private String title;
    private Class<?> clsNext;
    private Map mapNext;
    /**
     * Starts true, so isFresh() reports true until setFresh(false) runs.
     */
    private boolean isFresh=true;
    private int nextStatus;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public Map getMapFrom() {
        return mapFrom;
    }

    public void setMapFrom(Map mapFrom) {
        this.mapFrom = mapFrom;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class<?> getClsNext() {
        return clsNext;
    }

    public void setClsNext(Class<?> clsNext) {
        this.clsNext = clsNext;
    }

    public Map getMapNext() {
        return mapNext;
    }

    public void setMapNext(Map mapNext) {
        this.mapNext = mapNext;
    }

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

    public int getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(int nextStatus) {
        this.nextStatus = nextStatus;
    }
}
