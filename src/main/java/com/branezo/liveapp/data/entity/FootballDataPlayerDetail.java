/*
 * Football player detail that stores num as an int and returns it as decimal text from getNum.
 */
package com.branezo.liveapp.data.entity;

public class FootballDataPlayerDetail extends DataPlayerDetail {

    public int num;

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String getNum() {
        return num + "";
    }
}
