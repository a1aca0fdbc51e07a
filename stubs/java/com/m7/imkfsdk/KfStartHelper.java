// Stand-in for the 7moor kefu UI's chat starter: opens no chat; records what it was asked (getLastAccessId() etc.) for tests.
package com.m7.imkfsdk;

import android.app.Activity;

import com.moor.imkf.model.entity.CardInfo;

public class KfStartHelper {
    private static volatile String lastAccessId;
    private static volatile String lastUserName;
    private static volatile String lastUserId;
    private static volatile String lastMessage;
    private static volatile CardInfo lastCard;
    private static volatile int chatCount;

    private CardInfo card;

    public KfStartHelper(Activity activity) {
    }

    public void setCard(CardInfo cardInfo) {
        card = cardInfo;
    }

    public void setChatActivityLeftText(String text) {
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        initSdkChat(accessId, userName, userId, null);
    }

    public void initSdkChat(String accessId, String userName, String userId, String message) {
        lastAccessId = accessId;
        lastUserName = userName;
        lastUserId = userId;
        lastMessage = message;
        lastCard = card;
        chatCount++;
    }

    public static String getLastAccessId() {
        return lastAccessId;
    }

    public static String getLastUserName() {
        return lastUserName;
    }

    public static String getLastUserId() {
        return lastUserId;
    }

    /** The first message of the last chat, or null when it was started without one. */
    public static String getLastMessage() {
        return lastMessage;
    }

    /** The goods card of the last chat, or null. */
    public static CardInfo getLastCard() {
        return lastCard;
    }

    /** How many chats were asked for since the JVM started. */
    public static int getChatCount() {
        return chatCount;
    }
}
