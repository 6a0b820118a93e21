/*
 * Static string helpers: random strings drawn from three different character pools, a blank check
 * that trims whitespace, reformatting of timestamps that contain a "T" separator, and reading a
 * text file with its quoted asset references rewritten to file URLs. Every timestamp formatter
 * returns an empty string when the input is empty or lacks "T". Three of them take the part before
 * "T" and split it on "-".
 */
package com.welderel.commot.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class StringUtils {

    /**
     * Each character is drawn uniformly from the nine letters a to i; length 0 gives an empty
     * string, and a negative length throws NegativeArraySizeException when the array is created.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghi";
        Random random = new Random();
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            chars[i] = base.charAt(number);
        }

        return new String(chars);
    }

    /**
     * 随机生成字符串
     *
     */
    public static String createRandomCharData(int length) {
        StringBuilder sb = new StringBuilder();
        Random rand = new Random();
        Random rand2 = new Random();
        int rand1;
        for (int i = 0;i < length;i++) {
            // Each position first picks one of three classes with equal chance: a digit 0-9, an
            // uppercase letter (ASCII 65-90) or a lowercase letter (ASCII 97-122). A length of
            // zero or less gives an empty string.
            rand1 = rand.nextInt(3);
            switch (rand1) {
                case 0:
                    sb.append(rand2.nextInt(10));
                    break;
                case 1:
                    //大写字母
                    sb.append((char) (65 + rand2.nextInt(26)));
                    break;
                case 2:
                    //小写字母
                    sb.append((char) (97 + rand2.nextInt(26)));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 得到一个以字母开头的随机字符串
     *
     */
    public static String createRandomCharData2(int length) {
        StringBuilder sb = new StringBuilder();
        Random rand = new Random();
        Random rand2 = new Random();
        // The first character is always a lowercase letter, so even length 0 yields one character;
        // the remaining length - 1 positions are digits or lowercase letters with equal chance.
        sb.append((char) (97 + rand2.nextInt(26)));

        int rand1;
        for (int i = 0;i < length - 1;i++) {
            rand1 = rand.nextInt(2);
            switch (rand1) {
                case 0:
                    sb.append(rand2.nextInt(10));
                    break;
                case 1:
                    //小写字母
                    sb.append((char) (97 + rand2.nextInt(26)));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 判断字符串是否有效
     *
     */
    public static boolean isEmpty(String str) {
        // Unlike TextUtils.isEmpty, a string of only whitespace counts as empty here.
        return (str == null || str.trim().equals(""));
    }

    /**
     * 时间转换
     *
     */
    public static String timeConversion(String time){
        String formatTime = "";
        if(TextUtils.isEmpty(time) || !time.contains("T")){
            return formatTime;
        }
        try {
            // For input shaped like YYYY-MM-DDThh:mm:ss, date holds the year, month and day as
            // text; the year is dropped when it equals TimeUtils.getYear() compared as a string,
            // which gives MM月DD日.
            String[] date = time.split("T")[0].split("-");
            if(TimeUtils.getYear().equals(date[0])){
                formatTime = date[1] + "月" + date[2] + "日";
            } else {
                formatTime = date[0] + "年" + date[1] + "月" + date[2] + "日";
            }

        } catch (Exception e){
            // A date part with fewer than three pieces throws before formatTime is assigned, so
            // the empty string is returned.
            e.printStackTrace();
        }

        return formatTime;
    }

    /**
     * 时间转换
     *
     */
    public static String timeConversion_(String time){
        String formatTime = "";
        if(TextUtils.isEmpty(time) || !time.contains("T")){
            return formatTime;
        }
        try {
            String[] date = time.split("T")[0].split("-");
            formatTime = date[0] + "年" + date[1] + "月" + date[2] + "日";
        } catch (Exception e){
            e.printStackTrace();
        }

        return formatTime;
    }
    /**
     * 时间转换
     *
     */
    public static String timeConversion2(String time){
        String formatTime = "";
        if(TextUtils.isEmpty(time) || !time.contains("T")){
            return formatTime;
        }
        try {
            String[] date = time.split("T")[0].split("-");
            // Gives YYYY.MM.DD, with month and day kept as written, including leading zeros.
            formatTime = date[0] + "." + date[1] + "." + date[2];
        } catch (Exception e){
            e.printStackTrace();
        }
        return formatTime;
    }

    /**
     * 时间转换
     *
     */
    public static String timeConversion3(String time){
        String formatTime = "";
        if(TextUtils.isEmpty(time) || !time.contains("T")){
            return formatTime;
        }
        try {
            // Drops everything from the first dot onward, such as fractional seconds, then turns
            // every T into a space, which gives YYYY-MM-DD hh:mm:ss.
            formatTime = time.split("[.]")[0].replace("T"," ");
        } catch (Exception e){
            e.printStackTrace();
        }
        return formatTime;
    }

    /**
     * Throws IOException if the file cannot be opened or read; the stream is closed in the finally
     * block either way.
     */
    public static String file2String(String filePath, String file) throws IOException {

        File f = new File(filePath, file);
        byte[] d = new byte[(int) f.length()];
        FileInputStream in = new FileInputStream(f);
        try {
            in.read(d);
        } finally {
            in.close();
        }

        return new String(d, StandardCharsets.UTF_8).replaceAll("\"assets/", "\"file://" + filePath + "/assets/");

    }
}
