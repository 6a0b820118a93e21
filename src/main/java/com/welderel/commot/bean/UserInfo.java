/*
 * User profile data, including a token, two expiry time strings, a reading flag and several
 * external account ID strings.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public int id;
    private String name;
    public String login_name;
    public String nickname;
    public String avatar;
    public String token;
    public String read_ability_expired_at;
    public String read_pro_expired_at;
    public boolean has_read_ability;
    public String qq_ID;
    public String weibo_ID;
    public String webchat_ID;
    public String anonymous_ID;
    public String yicai_user_id;
    public String warning_message;
}
