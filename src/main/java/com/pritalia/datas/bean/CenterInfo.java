package com.pritalia.datas.bean;

/**
 * The centre's infos, stored as JSON.
 */
public class CenterInfo {
}
