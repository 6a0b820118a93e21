// Stand-in for the Changyan comment SDK (not on Maven Central): one comment and its author.
package com.sohu.cyan.android.sdk.entity;

public class Comment {
    public long comment_id;
    public String content;
    public long create_time;
    public Passport passport = new Passport();

    public static class Passport {
        public String img_url = "";
        public String nickname = "";
    }
}
