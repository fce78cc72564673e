/*
 * Holds one basketball match detail response as message, code and a data tree of event, home team
 * and away team, and answers the MatchDetailBean queries from that tree. Each query walks from
 * data down to event, home or away, and returns a fixed fallback (false, 0 or an empty string) as
 * soon as a link is null, so callers can ask before data has been filled. Across a Parcel the
 * object travels as message, code and a JSON string of data, written by writeToParcel and read
 * back by the Parcel constructor in that same order. DataBean also has its own Parcelable form,
 * which is separate from this path and carries only hasCollect.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.score.MatchDetailBean;

/**
 * 描述 篮球
 */
public class BBDTMain extends MatchDetailBean implements Parcelable {
    /**
     * message, code and data are written to a Parcel; data goes as a JSON string, since its event
     * and teams are not Parcelable.
     */
    public String message;
    /**
     * None of the overrides below read code; it only rides along with the object through the
     * Parcel, between message and data.
     */
    public int code;
    /**
     * Root of everything the overrides inspect. It stays null until it is set, so every override
     * tests it before it reaches event, home or away.
     */
    public DataBean data;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is the only way to build an empty instance. It leaves message null, code 0 and data
     * null, so dataIsNull returns true, getMatchId returns 0 and getTeams returns an empty string.
     */
    public BBDTMain(){}

    /**
     * Reads in the same order writeToParcel writes: the message string, the code int, then data.
     * If either method changes, the other must change with it, or code would be read from the
     * bytes of the string.
     */
    public BBDTMain(Parcel in) {
        message = in.readString();
        code = in.readInt();
        // The string read here is the JSON text from writeToParcel, so data comes back with event,
        // home and away filled in. DataBean's own Parcel form would not give that, and the
        // DataBean Creator is not used on this path.
        data = JSON.parseObject(in.readString(), DataBean.class);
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public boolean hasVideo() {
        // True only for the exact value 1 in hasTv; 0, 2 or any other number gives false. A
        // missing data or event also gives false, so a broken chain never throws here.
        return data != null && data.event != null && data.event.hasTv == 1;
    }

    @Override
    public boolean hasCollect() {
        // Unlike hasVideo, this needs only data and not event, because hasCollect sits directly on
        // DataBean. It is true only when the flag is exactly 1.
        return data != null && data.hasCollect == 1;
    }

    @Override
    public boolean dataIsNull() {
        // Only the top link is checked. A data object whose event, home and away are all null
        // still counts as not null here.
        return data == null;
    }

    @Override
    public int getMatchId() {
        // The id returned is event.tid, not event.id or event.eventId. With data or event missing
        // the result is 0, so a caller cannot tell a missing event from a tid that is really 0.
        return data != null && data.event != null ? data.event.tid : 0;
    }

    @Override
    public boolean hasAnim() {
        // Availability is judged by the URL alone: TextUtils.isEmpty treats both null and an empty
        // string as empty. The hasAmn flag on the event is not consulted.
        return data != null && data.event != null && !TextUtils.isEmpty(data.event.animationUrl);
    }

    @Override
    public String getTeams() {
        // Away comes first, then home: away short name X and home short name Y give "X VS Y". If
        // data, away or home is missing, the result is an empty string. A team that is present but
        // has a null shortNameZh is concatenated as the text null, for example "null VS Y".
        return data != null && data.away != null && data.home != null ? data.away.getShortNameZh() + " VS "
                + data.home.getShortNameZh() : "";
    }

    @Override
    public int getMatchType() {
        // A fixed 2 for every instance, whatever data holds; the value is not taken from the
        // response.
        return 2;
    }

    /**
     * Must write in the same order the Parcel constructor reads. data is written as JSON.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
        // Any field later added to DataBean or its nested beans travels inside this one string.
        // The Parcel layout of string, int, string therefore stays the same.
        dest.writeString(JSON.toJSONString(data));
    }

    @Override
    public int describeContents() {
        // 0 means the flattened object holds no file descriptor. That holds here because only two
        // strings and one int are written.
        return 0;
    }

    /**
     * Root of the response payload: the event, the two team objects and the collect flag. It
     * implements Parcelable on its own, but that form writes only hasCollect, while BBDTMain moves
     * a whole DataBean as JSON text instead.
     */
    public static class DataBean implements Parcelable{

        public EventBean event;
        public HomeBean home;
        public AwayBean away;
        /**
         * An int flag that hasCollect() compares with 1. Any other value, including the default 0,
         * reads as not collected.
         */
        public int hasCollect;

        /**
         * Reads the single int that writeToParcel below writes. event, home and away are not part
         * of this Parcel form and stay null in the rebuilt object.
         */
        public DataBean(Parcel in) {
            hasCollect = in.readInt();
        }

        /**
         * Needed alongside the Parcel constructor, which removes Java's implicit no-argument
         * constructor. It leaves every reference null and hasCollect at 0.
         */
        public DataBean() {}

        public EventBean getEvent() {
            return event;
        }

        public void setEvent(EventBean event) {
            this.event = event;
        }

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public AwayBean getAway() {
            return away;
        }

        public void setAway(AwayBean away) {
            this.away = away;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        /**
         * Rebuilds a DataBean through the Parcel constructor above, so the result has only
         * hasCollect set.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor: one int goes out here and one int
            // comes back there. Writing another value without reading it in the same position
            // there would shift every later read.
            dest.writeInt(hasCollect);
        }

        /**
         * Plain holder for the event part of data, with no Parcel form of its own. Of its fields,
         * only hasTv, tid and animationUrl are read by BBDTMain.
         */
        public static class EventBean {
            public int seasonId;
            public int id;
            /**
             * Returned as the match id by getMatchId, in preference to id and eventId.
             */
            public int tid;
            public String nameZh;
            public String shortNameZh;
            public String logo;
            public int threePoint;
            public int twoPoint;
            public int freeThrow;
            public int remainPause;
            public int totalFoul;
            public int freeThrowAccuracy;
            public int totalPause;
            public int totalCountPause;
            public int totalCountFoul;
            public int eventId;
            public String matchTime;
            /**
             * Declared as a long, so a value past the int range is kept whole rather than cut to
             * 32 bits.
             */
            public long matchTimestamp;
            public int status;
            public int section;
            public int timeLeft;
            public int totalScore;
            public int diffScore;
            /**
             * Not read by hasAnim, which looks only at animationUrl.
             */
            public int hasAmn;
            /**
             * hasAnim checks this with TextUtils.isEmpty, so null and an empty string both count
             * as no animation.
             */
            public String animationUrl;
            /**
             * An int flag; hasVideo treats only the value 1 as true.
             */
            public int hasTv;
            public int hasInfo;
            public int isStatement;

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getThreePoint() {
                return threePoint;
            }

            public void setThreePoint(int threePoint) {
                this.threePoint = threePoint;
            }

            public int getTwoPoint() {
                return twoPoint;
            }

            public void setTwoPoint(int twoPoint) {
                this.twoPoint = twoPoint;
            }

            public int getFreeThrow() {
                return freeThrow;
            }

            public void setFreeThrow(int freeThrow) {
                this.freeThrow = freeThrow;
            }

            public int getRemainPause() {
                return remainPause;
            }

            public void setRemainPause(int remainPause) {
                this.remainPause = remainPause;
            }

            public int getTotalFoul() {
                return totalFoul;
            }

            public void setTotalFoul(int totalFoul) {
                this.totalFoul = totalFoul;
            }

            public int getFreeThrowAccuracy() {
                return freeThrowAccuracy;
            }

            public void setFreeThrowAccuracy(int freeThrowAccuracy) {
                this.freeThrowAccuracy = freeThrowAccuracy;
            }

            public int getTotalPause() {
                return totalPause;
            }

            public void setTotalPause(int totalPause) {
                this.totalPause = totalPause;
            }

            public int getTotalCountPause() {
                return totalCountPause;
            }

            public void setTotalCountPause(int totalCountPause) {
                this.totalCountPause = totalCountPause;
            }

            public int getTotalCountFoul() {
                return totalCountFoul;
            }

            public void setTotalCountFoul(int totalCountFoul) {
                this.totalCountFoul = totalCountFoul;
            }

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public long getMatchTimestamp() {
                return matchTimestamp;
            }

            public void setMatchTimestamp(long matchTimestamp) {
                this.matchTimestamp = matchTimestamp;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSection() {
                return section;
            }

            public void setSection(int section) {
                this.section = section;
            }

            public int getTimeLeft() {
                return timeLeft;
            }

            public void setTimeLeft(int timeLeft) {
                this.timeLeft = timeLeft;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public int getDiffScore() {
                return diffScore;
            }

            public void setDiffScore(int diffScore) {
                this.diffScore = diffScore;
            }

            public String getAnimationUrl() {
                return animationUrl;
            }

            public void setAnimationUrl(String animationUrl) {
                this.animationUrl = animationUrl;
            }

            public int getHasTv() {
                return hasTv;
            }

            public void setHasTv(int hasTv) {
                this.hasTv = hasTv;
            }

            public int getHasAmn() {
                return hasAmn;
            }

            public void setHasAmn(int hasAmn) {
                this.hasAmn = hasAmn;
            }

            public int getHasInfo() {
                return hasInfo;
            }

            public void setHasInfo(int hasInfo) {
                this.hasInfo = hasInfo;
            }

            public int getIsStatement() {
                return isStatement;
            }

            public void setIsStatement(int isStatement) {
                this.isStatement = isStatement;
            }
        }


        /**
         * Home team part of data. It has the same field names and types as AwayBean, yet the two
         * are distinct classes. A value of one cannot be assigned to the other, and a field added
         * to one does not appear in the other.
         */
        public static class HomeBean {
            public int tid;
            public String nameZh;
            /**
             * getTeams puts this name on the right-hand side of " VS ".
             */
            public String shortNameZh;
            public String logo;
            public int threePoint;
            public int twoPoint;
            public int freeThrow;
            public int remainPause;
            public int totalFoul;
            public int freeThrowAccuracy;
            public int totalPause;
            public int totalCountPause;
            public int totalCountFoul;
            public int first;
            public int second;
            public int half;
            public int third;
            public int fourth;
            public int ots;
            public int score;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getThreePoint() {
                return threePoint;
            }

            public void setThreePoint(int threePoint) {
                this.threePoint = threePoint;
            }

            public int getTwoPoint() {
                return twoPoint;
            }

            public void setTwoPoint(int twoPoint) {
                this.twoPoint = twoPoint;
            }

            public int getFreeThrow() {
                return freeThrow;
            }

            public void setFreeThrow(int freeThrow) {
                this.freeThrow = freeThrow;
            }

            public int getRemainPause() {
                return remainPause;
            }

            public void setRemainPause(int remainPause) {
                this.remainPause = remainPause;
            }

            public int getTotalFoul() {
                return totalFoul;
            }

            public void setTotalFoul(int totalFoul) {
                this.totalFoul = totalFoul;
            }

            public int getFreeThrowAccuracy() {
                return freeThrowAccuracy;
            }

            public void setFreeThrowAccuracy(int freeThrowAccuracy) {
                this.freeThrowAccuracy = freeThrowAccuracy;
            }

            public int getTotalPause() {
                return totalPause;
            }

            public void setTotalPause(int totalPause) {
                this.totalPause = totalPause;
            }

            public int getTotalCountPause() {
                return totalCountPause;
            }

            public void setTotalCountPause(int totalCountPause) {
                this.totalCountPause = totalCountPause;
            }

            public int getTotalCountFoul() {
                return totalCountFoul;
            }

            public void setTotalCountFoul(int totalCountFoul) {
                this.totalCountFoul = totalCountFoul;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public int getHalf() {
                return half;
            }

            public void setHalf(int half) {
                this.half = half;
            }

            public int getThird() {
                return third;
            }

            public void setThird(int third) {
                this.third = third;
            }

            public int getFourth() {
                return fourth;
            }

            public void setFourth(int fourth) {
                this.fourth = fourth;
            }

            public int getOts() {
                return ots;
            }

            public void setOts(int ots) {
                this.ots = ots;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Away team part of data, with the same fields as HomeBean. getTeams puts its short name
         * on the left.
         */
        public static class AwayBean {
            public int tid;
            public String nameZh;
            public String shortNameZh;
            public String logo;
            public int threePoint;
            public int twoPoint;
            public int freeThrow;
            public int remainPause;
            public int totalFoul;
            public int freeThrowAccuracy;
            public int totalPause;
            public int totalCountPause;
            public int totalCountFoul;
            public int first;
            public int second;
            public int half;
            public int third;
            public int fourth;
            public int ots;
            public int score;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getShortNameZh() {
                return shortNameZh;
            }

            public void setShortNameZh(String shortNameZh) {
                this.shortNameZh = shortNameZh;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getThreePoint() {
                return threePoint;
            }

            public void setThreePoint(int threePoint) {
                this.threePoint = threePoint;
            }

            public int getTwoPoint() {
                return twoPoint;
            }

            public void setTwoPoint(int twoPoint) {
                this.twoPoint = twoPoint;
            }

            public int getFreeThrow() {
                return freeThrow;
            }

            public void setFreeThrow(int freeThrow) {
                this.freeThrow = freeThrow;
            }

            public int getRemainPause() {
                return remainPause;
            }

            public void setRemainPause(int remainPause) {
                this.remainPause = remainPause;
            }

            public int getTotalFoul() {
                return totalFoul;
            }

            public void setTotalFoul(int totalFoul) {
                this.totalFoul = totalFoul;
            }

            public int getFreeThrowAccuracy() {
                return freeThrowAccuracy;
            }

            public void setFreeThrowAccuracy(int freeThrowAccuracy) {
                this.freeThrowAccuracy = freeThrowAccuracy;
            }

            public int getTotalPause() {
                return totalPause;
            }

            public void setTotalPause(int totalPause) {
                this.totalPause = totalPause;
            }

            public int getTotalCountPause() {
                return totalCountPause;
            }

            public void setTotalCountPause(int totalCountPause) {
                this.totalCountPause = totalCountPause;
            }

            public int getTotalCountFoul() {
                return totalCountFoul;
            }

            public void setTotalCountFoul(int totalCountFoul) {
                this.totalCountFoul = totalCountFoul;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public int getHalf() {
                return half;
            }

            public void setHalf(int half) {
                this.half = half;
            }

            public int getThird() {
                return third;
            }

            public void setThird(int third) {
                this.third = third;
            }

            public int getFourth() {
                return fourth;
            }

            public void setFourth(int fourth) {
                this.fourth = fourth;
            }

            public int getOts() {
                return ots;
            }

            public void setOts(int ots) {
                this.ots = ots;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }

    /**
     * Required by Parcelable. It rebuilds through the Parcel constructor, so the result carries
     * message, code and data.
     */
    public static final Creator<BBDTMain> CREATOR = new Creator<BBDTMain>() {
        @Override
        public BBDTMain createFromParcel(Parcel in) {
            return new BBDTMain(in);
        }

        // Called when Parcel code needs an array of this type; every slot of the new array starts
        // as null.
        @Override
        public BBDTMain[] newArray(int size) {
            return new BBDTMain[size];
        }
    };

    public String getAwayLogo() {
        // Goes through the getters rather than the fields. It returns an empty string when data or
        // away is missing, and otherwise away's logo as stored, which can itself be null.
        return getData() != null && getData().getAway() != null ? getData().getAway().getLogo() : "";
    }

    public String getHomeLogo() {
        // Same lookup as getAwayLogo, but for home, with the same empty-string fallback when data
        // or home is missing.
        return getData() != null && getData().getHome() != null ? getData().getHome().getLogo() : "";
    }
}
