package com.pritalia.datas.bean;

/**
 * The connected customer, stored as JSON.
 */
public class User {

    /**
     * SDKUtils.connectUser hands this to New Relic as the user id.
     */
    private String id;

    public String getId() {
        return id;
    }
}
