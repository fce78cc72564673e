/*
 * Holds a list of resource entries, each a pair of flag and img strings; the list and both strings
 * may be null and are not checked.
 */
package com.branezo.liveapp.entity;

import java.util.List;

public class AppModel {

    /**
     * Returned and stored as the same list object, with no copy or empty-list default.
     */
    public List<AppModel.ResourcesDTO> resources;

    public List<AppModel.ResourcesDTO> getResources() {
        return resources;
    }

    public void setResources(List<AppModel.ResourcesDTO> resources) {
        this.resources = resources;
    }

    public static class ResourcesDTO {

        /**
         * Both values stay as raw text; this class neither parses nor validates them.
         */
        public String flag;
        public String img;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
