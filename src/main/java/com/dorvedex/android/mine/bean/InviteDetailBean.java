/*
 * Holds a commission amount as a string and a nested InviteeUser that carries only an avatar.
 * invitee_user stays null until set, so callers must check it before reading the avatar.
 */
package com.dorvedex.android.mine.bean;

public class InviteDetailBean {

    private String commission;
    private InviteeUser invitee_user;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public InviteeUser getInvitee_user() {
        return invitee_user;
    }

    public void setInvitee_user(InviteeUser invitee_user) {
        this.invitee_user = invitee_user;
    }

    /**
     * Declared static, so an InviteeUser can be created without an enclosing InviteDetailBean.
     */
    public static class InviteeUser {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
