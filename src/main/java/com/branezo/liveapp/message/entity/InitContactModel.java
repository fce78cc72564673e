/*
 * Serializable BaseExtBean carrying four public collections: Contact entries in addInfo, Integer
 * id lists in delIds and onlineIds, and int-keyed strings in remarks. Each accessor only reads or
 * writes its field, so deciding how to apply these collections, and in what order, is left to the
 * caller.
 */
package com.branezo.liveapp.message.entity;

import android.util.SparseArray;

import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;
import java.util.List;

public class InitContactModel extends BaseExtBean implements Serializable {

    public List<Contact> addInfo;
    public List<Integer> delIds;
    public List<Integer> onlineIds;
    /**
     * SparseArray keys are primitive ints, and get returns null for a key with no entry.
     */
    public SparseArray<String> remarks; // 新的备注

    public List<Contact> getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(List<Contact> addInfo) {
        this.addInfo = addInfo;
    }

    public List<Integer> getDelIds() {
        return delIds;
    }

    public void setDelIds(List<Integer> delIds) {
        this.delIds = delIds;
    }

    public List<Integer> getOnlineIds() {
        return onlineIds;
    }

    public void setOnlineIds(List<Integer> onlineIds) {
        this.onlineIds = onlineIds;
    }

    public SparseArray<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(SparseArray<String> remarks) {
        this.remarks = remarks;
    }
}
