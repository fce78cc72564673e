/*
 * Models nested schedule data as a tree of plain beans. The top level records a current match
 * type, month, season and stage, and list holds ListDTO entries. Each ListDTO carries its own
 * months and stages, and each stage carries its groupRes entries. Every level exposes its fields
 * through direct getters and setters without validation. The toString methods nest, so printing
 * the top object walks every list down to GroupResDTO.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only this outer class declares Serializable; the nested DTOs extend BaseExtBean instead. Because
 * list is typed only as List, serializing an instance also depends on the list implementation and
 * the element types it actually holds.
 */
public class BBScheduleHeaderModel implements Serializable {
    /**
     * The cur fields store the current choice as raw values. Nothing here checks that
     * curMatchType, curSeasonId or curStageId match any entry in list.
     */
    public  Integer  curMatchType;
    /**
     * curMonth and ListDTO.month are both Strings, so matching them needs equals rather than ==,
     * which compares references.
     */
    public  String   curMonth;
    public  Integer  curSeasonId;
    public  Integer  curStageId;
    /**
     * May be null or empty; toString then prints "null" or "[]" for it.
     */
    public List<ListDTO>  list;

    public Integer getCurMatchType() {
        return curMatchType;
    }

    public void setCurMatchType(Integer curMatchType) {
        this.curMatchType = curMatchType;
    }

    public String getCurMonth() {
        return curMonth;
    }

    public void setCurMonth(String curMonth) {
        this.curMonth = curMonth;
    }

    public Integer getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(Integer curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public Integer getCurStageId() {
        return curStageId;
    }

    public void setCurStageId(Integer curStageId) {
        this.curStageId = curStageId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * affect this object.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BBScheduleHeaderModel{" +
                "curMatchType=" + curMatchType +
                ", curMonth='" + curMonth + '\'' +
                ", curSeasonId=" + curSeasonId +
                ", curStageId=" + curStageId +
                ", list=" + list +
                '}';
    }

    /**
     * Each entry pairs a match type and its display name with its own month and stage lists.
     * hasSelect is an Integer whose values this class does not interpret.
     */
    public static class ListDTO extends BaseExtBean {
        public  Integer hasSelect;
        public  Integer matchType;
        public String matchTypeName;
        public String month;
        public List<MonthsDTO> months;
        public  Integer stageId;
        public  List<StagesDTO> stages;

        public Integer getHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(Integer hasSelect) {
            this.hasSelect = hasSelect;
        }

        public Integer getMatchType() {
            return matchType;
        }

        public void setMatchType(Integer matchType) {
            this.matchType = matchType;
        }

        public String getMatchTypeName() {
            return matchTypeName;
        }

        public void setMatchTypeName(String matchTypeName) {
            this.matchTypeName = matchTypeName;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<MonthsDTO> getMonths() {
            return months;
        }

        public void setMonths(List<MonthsDTO> months) {
            this.months = months;
        }

        public Integer getStageId() {
            return stageId;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public List<StagesDTO> getStages() {
            return stages;
        }

        public void setStages(List<StagesDTO> stages) {
            this.stages = stages;
        }

        /**
         * Lists print through their elements' toString, so the output includes every MonthsDTO and
         * StagesDTO in list order.
         */
        @Override
        public String toString() {
            return "ListDTO{" +
                    "hasSelect=" + hasSelect +
                    ", matchType=" + matchType +
                    ", matchTypeName='" + matchTypeName + '\'' +
                    ", month='" + month + '\'' +
                    ", months=" + months +
                    ", stageId=" + stageId +
                    ", stages=" + stages +
                    '}';
        }

        /**
         * Carries only nameZh beyond what BaseExtBean declares, and its toString shows that field
         * alone.
         */
        public static class MonthsDTO extends BaseExtBean {
            public  String nameZh;

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            @Override
            public String toString() {
                return "MonthsDTO{" +
                        "nameZh='" + nameZh + '\'' +
                        '}';
            }
        }

        /**
         * A stage keeps both id and stageId as separate Integers. Nothing here ties them together,
         * so code reading a stage must use the one its data was filled into.
         */
        public static class StagesDTO extends BaseExtBean{
            /**
             * createTime and updateTime are stored as unparsed Strings, while updatedAt is an
             * Integer. The class does not keep these three consistent with each other.
             */
            public String  createTime;
            /**
             * groupCount is stored apart from groupRes, so it need not equal groupRes.size().
             */
            public  Integer   groupCount;
            public  List<GroupResDTO>  groupRes;
            public Integer  id;
            public Integer  matchCount;
            public Integer  mode;
            public String nameEn;
            public String  nameZh;
            public String  nameZht;
            public Integer  roundCount;
            public Integer  seasonId;
            /**
             * sortField is only stored here; nothing in this class orders stages by it.
             */
            public Integer  sortField;
            public Integer   source;
            public Integer  stageId;
            public String   updateTime;
            public Integer  updatedAt;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(Integer groupCount) {
                this.groupCount = groupCount;
            }

            public List<GroupResDTO> getGroupRes() {
                return groupRes;
            }

            public void setGroupRes(List<GroupResDTO> groupRes) {
                this.groupRes = groupRes;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMatchCount() {
                return matchCount;
            }

            public void setMatchCount(Integer matchCount) {
                this.matchCount = matchCount;
            }

            public Integer getMode() {
                return mode;
            }

            public void setMode(Integer mode) {
                this.mode = mode;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getNameZht() {
                return nameZht;
            }

            public void setNameZht(String nameZht) {
                this.nameZht = nameZht;
            }

            public Integer getRoundCount() {
                return roundCount;
            }

            public void setRoundCount(Integer roundCount) {
                this.roundCount = roundCount;
            }

            public Integer getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(Integer seasonId) {
                this.seasonId = seasonId;
            }

            public Integer getSortField() {
                return sortField;
            }

            public void setSortField(Integer sortField) {
                this.sortField = sortField;
            }

            public Integer getSource() {
                return source;
            }

            public void setSource(Integer source) {
                this.source = source;
            }

            public Integer getStageId() {
                return stageId;
            }

            public void setStageId(Integer stageId) {
                this.stageId = stageId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Integer getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(Integer updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * groupRes prints through GroupResDTO.toString, so one stage's output grows with its
             * number of groups.
             */
            @Override
            public String toString() {
                return "StagesDTO{" +
                        "createTime='" + createTime + '\'' +
                        ", groupCount=" + groupCount +
                        ", groupRes=" + groupRes +
                        ", id=" + id +
                        ", matchCount=" + matchCount +
                        ", mode=" + mode +
                        ", nameEn='" + nameEn + '\'' +
                        ", nameZh='" + nameZh + '\'' +
                        ", nameZht='" + nameZht + '\'' +
                        ", roundCount=" + roundCount +
                        ", seasonId=" + seasonId +
                        ", sortField=" + sortField +
                        ", source=" + source +
                        ", stageId=" + stageId +
                        ", updateTime='" + updateTime + '\'' +
                        ", updatedAt=" + updatedAt +
                        '}';
            }

            /**
             * A desc and value pair. value is an Integer, so it may be null when it was never set.
             */
            public  static class GroupResDTO extends BaseExtBean{
                public  String  desc;
                public  Integer  value;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                /**
                 * toString sits between the accessors but prints both fields, with desc quoted and
                 * value raw.
                 */
                @Override
                public String toString() {
                    return "GroupResDTO{" +
                            "desc='" + desc + '\'' +
                            ", value=" + value +
                            '}';
                }

                public Integer getValue() {
                    return value;
                }

                public void setValue(Integer value) {
                    this.value = value;
                }
            }

        }

    }
}
