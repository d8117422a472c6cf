/*
 * Shared keys for Intent extras and notifications, store URL prefixes and fixed numeric settings.
 */
package com.kr.turkish.custom;

public interface Constants {
    int NOTIFICATION_ID = 100;
    String APP_STRING_ID = "com.kr.turkish";
    String NotificationMessage = APP_STRING_ID + ".NotificationMessage";
    String CATBEAN = APP_STRING_ID + ".cat";
    String quizCatID = APP_STRING_ID + ".catID";
    String MARKET = "https://play.google.com/store/apps/details?id=";
    String DEV_LINK = "https://play.google.com/store/apps/dev?id=1234567890123456789";
    /**
     * 24 * 60 * 60000 is 86,400,000 ms (one day), and dividing by 3 gives 28,800,000 ms, eight
     * hours, which fits in an int.
     */
    int ServiceTimeUpEvery = 24 * 60 * 60000 / 3;
    int noOfTotalQ = 6;
    int noOfMeaningQ = 4;
}
