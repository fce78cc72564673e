/*
 * Keeps ExpertBean lists in a SparseArray keyed by int. putData replaces any list already under
 * that key, and getExperts returns the stored list, or null when none is present.
 */
package com.branezo.liveapp.recommend.entity;

import android.util.SparseArray;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class SelectedExperts extends BaseExtBean {
    public SparseArray<List<ExpertBean>> experts = new SparseArray<>();

    public List<ExpertBean> getExperts(int position) {

        return experts.get(position);
    }

    public void putData(int type, List<ExpertBean> data) {
        experts.put(type, data);
    }
}
