/*
 * Plain serializable data holder for one bottom item: a room state code, an icon URL, a colour
 * number, a title, a scene code, a bold flag and a text size in sp. Each is a public field with a
 * matching getter and setter, and none of the accessors check or convert values.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.io.Serializable;

public class BottomItem implements Serializable {

    /**
     * roomState : 3
     * icon : http://img.example/oms/icon/sample_120x120.png
     * colorId : 4
     * title : 篮球摇钱树
     * attrId :
     * isBold : true
     */

    public int roomState;//	int	房间状态  0--未开球；1--已开球；2--已停赛；3--取消已开球；4--未开放
    public String icon;//	String	图标url
    public int colorId;//	int	数字颜色编号 1..n
    public String title;//	String	文字底部
    public int attrId;//	int	存储场景  0--未开球；1--已开球；2--已停赛；3--取消；全部、终场不用加
    public boolean isBold;//	boolean	true:是  false：否
    /**
     * Text size in sp units; being an int with no initialiser, it reads 0 until a setter or direct
     * assignment changes it.
     */
    public int textSize_sp;

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTextSize_sp() {
        return textSize_sp;
    }

    public void setTextSize_sp(int textSize_sp) {
        this.textSize_sp = textSize_sp;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public boolean getIsBold() {
        return isBold;
    }

    public void setIsBold(boolean bold) {
        isBold = bold;
    }
}
