/*
 * Holds a football match-detail response and lets it travel between Android components as a
 * Parcelable. The response is a message, a code and a nested DataBean with teams, scores, state
 * and feature flags. The outer object writes message, code, then data as one nested Parcelable,
 * and DataBean writes its 29 fields in a fixed order that its Parcel constructor reads back. The
 * MatchDetailBean overrides answer common questions (video, collect, animation, match id, team
 * line) from data, and each returns an empty result (false, 0 or an empty string) when data is
 * null. getMatchType always reports 1.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.branezo.liveapp.score.MatchDetailBean;

/**
 * 足球比赛详情
 */
public class DTMain extends MatchDetailBean implements Parcelable {
    /**
     * message, code and data form the response envelope. Every data-based override below checks
     * data for null before reading it.
     */
    public String message;
    public int code;
    public DataBean data;

    /**
     * Leaves data null, so the overrides return false, 0 or an empty string until data is set.
     */
    public DTMain() {
    }

    /**
     * Reads message, code and data in the order writeToParcel writes them.
     */
    public DTMain(Parcel in) {
        message = in.readString();
        code = in.readInt();
        // Passes DataBean's class loader so the nested CREATOR can be found. A data written as
        // null reads back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * May return null; callers must check before reading its fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public boolean hasVideo() {
        // Only a hasTv of exactly 1 counts as having video; 0, any other value, or missing data
        // gives false.
        return data != null && data.hasTv == 1;
    }

    @Override
    public boolean hasCollect() {
        // Same rule as hasVideo, applied to hasCollect: only exactly 1 is true.
        return data != null && data.hasCollect == 1;
    }

    @Override
    public boolean dataIsNull() {
        return data == null;
    }

    @Override
    public int getMatchId() {
        // Returns 0 when there is no data.
        return data == null ? 0 : data.getMatchId();
    }

    @Override
    public boolean hasAnim() {
        // TextUtils.isEmpty treats a null and an empty animationUrl alike, so both report no
        // animation.
        return data != null && !TextUtils.isEmpty(data.animationUrl);
    }

    @Override
    public String getTeams() {
        // Joins the names with " VS ", e.g. home "A" and away "B" give "A VS B". A null name
        // appears as the text null.
        return data == null ? "" : data.homeName + " VS " + data.awayName;
    }

    /**
     * Flat match payload. Its field order matters for parcelling, where writeToParcel and the
     * Parcel constructor must list the same fields in the same sequence with matching read and
     * write types.
     */
    public static class DataBean implements Parcelable {
        public int id;
        public int matchId;
        public int leagueId;
        public int seasonId;
        public int round;
        public int homeTeamId;
        public int awayTeamId;
        public String matchTime;
        /**
         * openTime is the only long field. It must be written with writeLong and read with
         * readLong, or every later field is misread.
         */
        public long openTime;
        public int homeScore;
        public int awayScore;
        public int homeHalfScore;
        public int awayHalfScore;
        public int homeOtScore;
        public int awayOtScore;
        public int state;
        public String animationUrl;
        public String homeName;
        public String awayName;
        public String homeLogo;
        public String awayLogo;
        public String leagueName;
        public String matchType;
        /**
         * Starts at 0, so without an explicit value hasVideo reports false.
         */
        public int hasTv = 0;

        /**
         * hasAmn, hasInfo and hasLineup are int flags carried through parcelling. Inside this
         * class, only their getters and setters read them.
         */
        public int hasAmn;

        public int hasInfo;
        public int hasLineup;

        public String stageName;

        public int hasCollect;

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel field by field: 7 ints, matchTime, openTime, 7 ints, 7 strings, 4
         * ints, stageName, then hasCollect. Adding a field here without the same change in
         * writeToParcel shifts every later read.
         */
        public DataBean(Parcel in) {
            id = in.readInt();
            matchId = in.readInt();
            leagueId = in.readInt();
            seasonId = in.readInt();
            round = in.readInt();
            homeTeamId = in.readInt();
            awayTeamId = in.readInt();
            matchTime = in.readString();
            openTime = in.readLong();
            homeScore = in.readInt();
            awayScore = in.readInt();
            homeHalfScore = in.readInt();
            awayHalfScore = in.readInt();
            homeOtScore = in.readInt();
            awayOtScore = in.readInt();
            state = in.readInt();
            animationUrl = in.readString();
            homeName = in.readString();
            awayName = in.readString();
            homeLogo = in.readString();
            awayLogo = in.readString();
            leagueName = in.readString();
            matchType = in.readString();
            hasTv = in.readInt();
            hasAmn = in.readInt();
            hasInfo = in.readInt();
            hasLineup = in.readInt();
            stageName = in.readString();
            hasCollect = in.readInt();
        }

        /**
         * Parcel.readParcelable locates this static CREATOR by reflection when it rebuilds data
         * inside DTMain.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates an empty array of the requested size for Parcel to fill.
                return new DataBean[size];
            }
        };

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public int getHasInfo() {
            return hasInfo;
        }

        public void setHasInfo(int hasInfo) {
            this.hasInfo = hasInfo;
        }

        public int getHasLineup() {
            return hasLineup;
        }

        public void setHasLineup(int hasLineup) {
            this.hasLineup = hasLineup;
        }

        public int getHasAmn() {
            return hasAmn;
        }

        public void setHasAmn(int hasAmn) {
            this.hasAmn = hasAmn;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public int getHomeHalfScore() {
            return homeHalfScore;
        }

        public void setHomeHalfScore(int homeHalfScore) {
            this.homeHalfScore = homeHalfScore;
        }

        public int getAwayHalfScore() {
            return awayHalfScore;
        }

        public void setAwayHalfScore(int awayHalfScore) {
            this.awayHalfScore = awayHalfScore;
        }

        public int getHomeOtScore() {
            return homeOtScore;
        }

        public void setHomeOtScore(int homeOtScore) {
            this.homeOtScore = homeOtScore;
        }

        public int getAwayOtScore() {
            return awayOtScore;
        }

        public void setAwayOtScore(int awayOtScore) {
            this.awayOtScore = awayOtScore;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getAwayName() {
            return awayName;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public String getAwayLogo() {
            return awayLogo;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        /**
         * Returns the stored matchType string. The outer DTMain.getMatchType is a separate
         * constant int and does not read it.
         */
        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public int getHasTv() {
            return hasTv;
        }

        public void setHasTv(int hasTv) {
            this.hasTv = hasTv;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must stay in step with the Parcel constructor above. String fields may be null,
         * since writeString and readString carry null through.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.matchId);
            dest.writeInt(this.leagueId);
            dest.writeInt(this.seasonId);
            dest.writeInt(this.round);
            dest.writeInt(this.homeTeamId);
            dest.writeInt(this.awayTeamId);
            dest.writeString(this.matchTime);
            dest.writeLong(this.openTime);
            dest.writeInt(this.homeScore);
            dest.writeInt(this.awayScore);
            dest.writeInt(this.homeHalfScore);
            dest.writeInt(this.awayHalfScore);
            dest.writeInt(this.homeOtScore);
            dest.writeInt(this.awayOtScore);
            dest.writeInt(this.state);
            dest.writeString(this.animationUrl);
            dest.writeString(this.homeName);
            dest.writeString(this.awayName);
            dest.writeString(this.homeLogo);
            dest.writeString(this.awayLogo);
            dest.writeString(this.leagueName);
            dest.writeString(this.matchType);
            dest.writeInt(this.hasTv);
            dest.writeInt(this.hasAmn);
            dest.writeInt(this.hasInfo);
            dest.writeInt(this.hasLineup);
            dest.writeString(this.stageName);
            dest.writeInt(this.hasCollect);
        }
    }

    /**
     * Returns 0 for the same reason as DataBean: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly: message first, then code, then data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.code);
        // writeParcelable records DataBean's class name before its fields, which is what lets
        // readParcelable pick DataBean.CREATOR when reading.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Objects created here carry message, code and data.
     */
    public static final Creator<DTMain> CREATOR = new Creator<DTMain>() {
        @Override
        public DTMain createFromParcel(Parcel in) {
            return new DTMain(in);
        }

        @Override
        public DTMain[] newArray(int size) {
            return new DTMain[size];
        }
    };

    // 足球比赛返回 1
    @Override
    public int getMatchType() {
        return 1;
    }

}
