/*
 * Holds an advertising-info response: a status string plus a data object with the cid, gaid,
 * apptype and tracking info fields.
 */
package com.pelnemex.tracker.bean;

import java.io.Serializable;

/**
 * Description:广告信息
 **/
public class AdvertiseInfo implements Serializable {

    public AdvertiseBean data;
    public String status;

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing AdvertiseInfo.
     */
    public class AdvertiseBean implements Serializable {
        public String cid;
        public String gaid;
        public String apptype;
        public String track_info;

        @Override
        public String toString() {
            return "AdvertiseBean{" +
                    "cid='" + cid + '\'' +
                    ", gaid='" + gaid + '\'' +
                    ", apptype='" + apptype + '\'' +
                    ", track_info='" + track_info + '\'' +
                    '}';
        }
    }
}
