/*
 * Holds a gift card's avatar, nickname, due time, numbers and shengyu, all as strings, and
 * implements MultiItemEntity so a list can pick each row's layout from getItemType.
 */
package com.dorvedex.android.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GiftCardBean implements MultiItemEntity {

    private String avatar;
    private String nickname;
    private String duetime;
    private String numbers;
    private String shengyu;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDuetime() {
        return duetime;
    }

    public void setDuetime(String duetime) {
        this.duetime = duetime;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getShengyu() {
        return shengyu;
    }

    public void setShengyu(String shengyu) {
        this.shengyu = shengyu;
    }

    /**
     * 0 when the card has a remaining-uses count (shengyu), 1 for unlimited uses (no count).
     */
    @Override
    public int getItemType() {
        // Only emptiness is tested, never the value itself: null and "" both give 1, while any
        // other text gives 0, even "0" or a single space.
        return shengyu == null || shengyu.isEmpty() ? 1 : 0;
    }
}
