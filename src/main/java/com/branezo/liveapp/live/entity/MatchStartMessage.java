/*
 * Wraps a DataBean naming the home and guest teams with a long room id; data is null until set, so
 * reading data.roomId first needs a null check.
 */
package com.branezo.liveapp.live.entity;

public class MatchStartMessage {

    public MatchStartMessage.DataBean data;

    public MatchStartMessage.DataBean getData() {
        return data;
    }

    public void setData(MatchStartMessage.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type; roomId reads 0 until set, so 0 cannot tell an unset id from a real one.
     */
    public static class DataBean {

        public String guestTeam;
        public String homeTeam;
        public long roomId;

        public String getGuestTeam() {
            return guestTeam;
        }

        public void setGuestTeam(String guestTeam) {
            this.guestTeam = guestTeam;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }
    }
}
