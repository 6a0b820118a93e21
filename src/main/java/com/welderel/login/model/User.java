/*
 * Holds the user model, which Realm stores with id as its primary key and which moves between
 * components as a Parcelable. The copy constructor builds a detached instance through getters;
 * PayActivity uses one to set the paid flag and store the user again. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, one by one.
 */
package com.welderel.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject implements Parcelable {
    /**
     * Primary key: Realm keeps at most one stored User for each id.
     */
    @PrimaryKey
    private int id;
    private String login_name;
    private String nickname;
    private String token;
    private boolean has_read_ability;//是否是付费用户
    private String weibo_ID;
    private String webchat_ID;
    private String qq_ID;
    private String avatar;
    private String warning_message;

    public User() {
    }

    /**
     * Reads through getters, not fields, because a managed Realm object serves its values through
     * its accessors. The copy is unmanaged and can be changed outside a transaction. A null
     * original gives id 0, a false flag and null strings.
     */
    public User(User original) {
        if (original != null) {
            this.id = original.getId();
            this.login_name = original.getLogin_name();
            this.nickname = original.getNickname();
            this.token = original.getToken();
            this.has_read_ability = original.isHas_read_ability();
            this.weibo_ID = original.getWeibo_ID();
            this.webchat_ID = original.getWebchat_ID();
            this.qq_ID = original.getQq_ID();
            this.avatar = original.getAvatar();
            this.warning_message = original.getWarning_message();
        }
    }

    /**
     * Reads in the exact order writeToParcel writes. The boolean comes back from one byte, and any
     * nonzero value means true.
     */
    protected User(Parcel in) {
        id = in.readInt();
        login_name = in.readString();
        nickname = in.readString();
        token = in.readString();
        has_read_ability = in.readByte() != 0;
        weibo_ID = in.readString();
        webchat_ID = in.readString();
        qq_ID = in.readString();
        avatar = in.readString();
        warning_message = in.readString();
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position; otherwise every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeString(this.getLogin_name());
        dest.writeString(this.getNickname());
        dest.writeString(this.getToken());
        // Parcel has no boolean writer used here, so the flag is written as 1 or 0.
        dest.writeByte((byte) (this.isHas_read_ability() ? 1 : 0));
        dest.writeString(this.getWeibo_ID());
        dest.writeString(this.getWebchat_ID());
        dest.writeString(this.getQq_ID());
        dest.writeString(this.getAvatar());
        dest.writeString(this.getWarning_message());
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this to rebuild a User from a Parcel, for example the user extra that
     * PayActivity puts on its broadcast.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWarning_message() {
        return warning_message;
    }

    public void setWarning_message(String warning_message) {
        this.warning_message = warning_message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isHas_read_ability() {
        return has_read_ability;
    }

    public void setHas_read_ability(boolean has_read_ability) {
        this.has_read_ability = has_read_ability;
    }

    public String getWeibo_ID() {
        return weibo_ID;
    }

    public void setWeibo_ID(String weibo_ID) {
        this.weibo_ID = weibo_ID;
    }

    public String getWebchat_ID() {
        return webchat_ID;
    }

    public void setWebchat_ID(String webchat_ID) {
        this.webchat_ID = webchat_ID;
    }

    public String getQq_ID() {
        return qq_ID;
    }

    public void setQq_ID(String qq_ID) {
        this.qq_ID = qq_ID;
    }

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", login_name='" + login_name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", token='" + token + '\'' +
                ", has_read_ability=" + has_read_ability +
                ", weibo_ID='" + weibo_ID + '\'' +
                ", webchat_ID='" + webchat_ID + '\'' +
                ", qq_ID='" + qq_ID + '\'' +
                ", avatar='" + avatar + '\'' +
                ", warning_message='" + warning_message + '\'' +
                '}';
    }
}
