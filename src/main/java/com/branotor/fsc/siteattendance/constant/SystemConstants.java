/*
 * Holds shared names and values: preference file names (PREF_), keys stored in them (KEY_), server
 * base addresses, response status codes and fixed integer settings. As interface fields they are
 * all implicitly public, static and final.
 */
package com.branotor.fsc.siteattendance.constant;

public interface SystemConstants {
    String PREF_SCANNER_DETAILS = "pref_SCANNER_DETAILS";
    String KEY_SCANNER_TYPE = "scanner_TYPE";

    String PREF_MONDAY_DATE = "pref_monday_date";

    String PREF_PAGE_DETAILS = "pref_PAGE_DETAILS";
    String KEY_SITE_ID = "page_SITE_ID";
    String KEY_MACHINE_DETAILS= "page_MACHINE_DETAILS";
    String KEY_CARPET_SITE_ID= "page_CARPET_SITE_ID";
    String PREF_CARPET_SITE = "pref_CARPET_SITE";
    String KEY_VIEW_STATUS = "page_VIEW_STATUS";
    String KEY_OPEN_STATUS = "page_OPEN_STATUS";
    String KEY_PAGE_TYPE= "page_TYPE";

    String KEY_QR_CODE = "QRCODE";
    String KEY_EMP_ID = "key_EMP_ID";
    String KEY_STATUS_MACHINE = "MOBILE_STATUS";

    String PREF_EMP_DETAILS = "pref_EMP_DETAILS";
    String KEY_EMP_DETAILS = "key_EMP_DETAILS";
    String PREF_SITE_DETAILS = "pref_SITE_DETAILS";

    String PREF_EMP_DETAILS_UP = "pref_EMP_DETAILS_UP";
    String KEY_EMP_DETAILS_UP = "key_EMP_DETAILS_UP";
    String PREF_SITE_DETAILS_UP = "pref_SITE_DETAILS_UP";
    String KEY_SITE_DETAILS_UP = "key_SITE_DETAILS_UP";
    String KEY_SITE_ID_UP = "key_SITE_ID_UP";

    String PREF_FEEDBACK_DETAILS = "pref_FEEDBACK_DETAILS";
    String KEY_FEEDBACK_DETAILS = "key_FEEDBACK_DETAILS";
    String KEY_NOTIFICATION_STATUS = "key_NOTIFICATION_STATUS";
    String CLEANING_TYPE = "CLEANING_TYPE";
    String TYPE_ID = "TYPE_ID";

    /**
     * BASE_URL and BASE_URL_IMG hold the same address.
     */
    String BASE_URL = "https://backend.example/";

    String BASE_URL_IMG = "https://backend.example/";

    /**
     * These codes are boxed Integer objects, and 200, 300 and 400 lie outside the range Java
     * caches when autoboxing, so comparing two of them with == can be false even when the values
     * are equal.
     */
    Integer STATUS_SUCCESS = 200;
    Integer STATUS_FAILURE = 400;
    Integer STATUS_INVALID_DATA = 300;
    Integer KEY_SELECTION_TYPE_LOG = 1;
    Integer KEY_SELECTION_TYPE_INFO = 2;
    String EMAIL_DOMAIN_NAME = "company.example";

     int APP_VALUE = 3;

     int PROJECT_ID = 1;
     boolean IS_NOT_EXIST = false;
}
