/*
 * Turns the weekly's article JSON into bean objects, records read and favourite articles through
 * two singleton database managers, and offers file, storage, password and text-highlight helpers.
 * Every JSON parser takes the raw string and builds its own JSONObject, so StringToArticle passes
 * the whole text to the author, block and info parsers rather than a sub-object. Each parser
 * catches any exception itself and returns whatever it built so far: an empty or partly filled
 * list, a null info, or a bare Article. The class holds no state, so its static methods can be
 * called in any order.
 */
package com.welderel.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.welderel.bean.Article;
import com.welderel.bean.ArticleAuthor;
import com.welderel.bean.ArticleBlock;
import com.welderel.bean.ArticleDrawItem;
import com.welderel.bean.ArticleInfo;
import com.welderel.bean.ArticleListReletiveItem;
import com.welderel.bean.ArticleSR;
import com.welderel.database.DBReadArticleListManage;
import com.welderel.database.DBShoucangArticleListManage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 周刊常用工具类
 */
public final class WeeklyUtil {

    /**
     * 读取txt文件的内容
     */
    public static String readTxtFile(String filePath) {
        // Starts empty, so a missing file or a read error returns "" rather than null.
        String holdTxt = "";
        try {
            String encoding = "utf-8";
            File file = new File(filePath);
            // isFile already implies the file exists, so a directory or a missing path takes the
            // else branch and the method returns "".
            if (file.isFile() && file.exists()) {
                // 判断文件是否存在
                InputStreamReader read = new InputStreamReader(
                        new FileInputStream(file), encoding);// 考虑到编码格式
                System.out.println(read.getEncoding());
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                try {
                    while ((lineTxt = bufferedReader.readLine()) != null) {
                        // readLine strips line terminators and nothing puts them back, so a file
                        // holding "ab\ncd" comes back as "abcd". Each line also copies the whole
                        // text built so far into a new string.
                        holdTxt = holdTxt + lineTxt;
                    }
                } finally {
                    // Closing the InputStreamReader also closes the FileInputStream beneath it,
                    // and the finally block does this even when readLine throws.
                    read.close();
                }
                return holdTxt;
            } else {
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }
        return holdTxt;
    }

    /**
     * JSON字符串转Article对象
     */
    public static Article StringToArticle(String json) {
        // Created before the try, so the caller always gets a non-null Article. If the text is not
        // valid JSON, none of the setters run and the object keeps its defaults.
        Article article = new Article();

        try {
            JSONObject jsonObject = new JSONObject(json);

            // Each nested parser below catches its own errors. A missing author_list or block_list
            // therefore only leaves that one field empty or null, and the remaining fields are
            // still set.
            article.setResult(Util.getString(jsonObject, "result"));
            article.setIf_can_read(Util.getString(jsonObject, "if_can_read"));
            article.setChapt_id(Util.getString(jsonObject, "chapt_id"));

            // 把authors的值放到article中
            article.setAuthors(WeeklyUtil.StringToArticleAuthor(json));

            // blocks
            article.setBlocks(WeeklyUtil.StringToArticleBlock(json));

            // chapt_info
            article.setChapt_info(WeeklyUtil
                    .StringToArticleInfo(json, "chapt_info"));

            // prev_info
            article.setPrev_info(WeeklyUtil
                    .StringToArticleInfo(json, "prev_info"));

            // next_info
            article.setNext_info(WeeklyUtil
                    .StringToArticleInfo(json, "next_info"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return article;
    }

    /**
     * json字符串转ArticleInfo
     */
    public static ArticleInfo StringToArticleInfo(String json, String key) {
        // Stays null when the text does not parse or the key is absent, because getJSONObject
        // throws before the object is created. For example, StringToArticleInfo(json, "prev_info")
        // on text without that key returns null, so callers must handle a null info.
        ArticleInfo articleInfo = null;

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonArticleInfo = jsonObject.getJSONObject(key);

            // Created only after the key lookup succeeds. If a later getString call throws, the
            // object returned is only partly filled.
            articleInfo = new ArticleInfo();
            articleInfo
                    .setChapt_id(Util.getString(jsonArticleInfo, "chapt_id"));
            articleInfo
                    .setIssue_id(Util.getString(jsonArticleInfo, "issue_id"));
            articleInfo.setChapt_title(Util.getString(jsonArticleInfo,
                    "chapt_title"));
            articleInfo.setChapt_brief(Util.getString(jsonArticleInfo,
                    "chapt_brief"));
            articleInfo.setCategory_name(Util.getString(jsonArticleInfo,
                    "category_name"));
            articleInfo.setIf_pic(Util.getString(jsonArticleInfo, "if_pic"));
            articleInfo.setChapt_pic_url(Util.getString(jsonArticleInfo,
                    "chapt_pic_url"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleInfo;
    }

    /**
     * json字符串转ArticleBlock
     */
    public static List<ArticleBlock> StringToArticleBlock(String json) {
        // The list is returned even on failure. Blocks parsed before an error are kept, the block
        // being parsed is dropped, and blocks after it are never read.
        List<ArticleBlock> articleBlocks = new ArrayList<ArticleBlock>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArrays = jsonObject.getJSONArray("block_list");

            for (int i = 0; i < jsonArrays.length(); i++) {
                ArticleBlock articleBlock = new ArticleBlock();
                JSONObject jsonArticleBlock = jsonArrays.getJSONObject(i);

                articleBlock.setId(Util.getString(jsonArticleBlock, "id"));
                articleBlock.setType(Util.getString(jsonArticleBlock, "type"));
                // content is stored as a string for every type, including image and focus, whose
                // branches below read it again as a JSONObject.
                articleBlock.setContent(Util.getString(jsonArticleBlock,
                        "content"));

                // 当type为image时，content是一个JSONObject，封装了图片的相关信息；
                // 当type为focus时，content同样是JSONObject，其中image为焦点图的JSONArray。
                if ("image".equals(articleBlock.getType())) {
                    // Image blocks copy name, title, URL, width, height and chart flag onto the
                    // block itself and get no draw list.
                    JSONObject imageObject = jsonArticleBlock
                            .getJSONObject("content");

                    articleBlock.setImage_name(Util.getString(imageObject,
                            "image_name"));
                    articleBlock.setImage_title(Util.getString(imageObject,
                            "image_title"));
                    articleBlock.setImage_url(Util.getString(imageObject,
                            "image_url"));
                    articleBlock.setWidth(Util.getString(imageObject, "width"));
                    articleBlock
                            .setHeight(Util.getString(imageObject, "height"));
                    articleBlock.setIf_chart(Util.getString(imageObject,
                            "if_chart"));

                } else if ("focus".equals(articleBlock.getType())) {
                    // Focus blocks copy the same six fields as image blocks, then also turn the
                    // nested image array into the draw list.
                    JSONObject imageObject = jsonArticleBlock
                            .getJSONObject("content");

                    articleBlock.setImage_name(Util.getString(imageObject,
                            "image_name"));
                    articleBlock.setImage_title(Util.getString(imageObject,
                            "image_title"));
                    articleBlock.setImage_url(Util.getString(imageObject,
                            "image_url"));
                    articleBlock.setWidth(Util.getString(imageObject, "width"));
                    articleBlock
                            .setHeight(Util.getString(imageObject, "height"));
                    articleBlock.setIf_chart(Util.getString(imageObject,
                            "if_chart"));

                    // drawList
                    List<ArticleDrawItem> drawLists = new ArrayList<ArticleDrawItem>();
                    // If content has no image array, getJSONArray throws and control jumps to the
                    // catch. This focus block is not added and all remaining blocks are skipped.
                    JSONArray jsonArray2 = imageObject.getJSONArray("image");
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject jsonArticle = jsonArray2.getJSONObject(j);
                        ArticleDrawItem drawItem = new ArticleDrawItem();
                        drawItem.setImage_name(Util.getString(jsonArticle,
                                "image_name"));
                        drawItem.setHeight(Util.getString(jsonArticle,
                                "height"));
                        drawItem.setImage_title(Util.getString(jsonArticle,
                                "image_title"));
                        drawItem.setImage_url(Util.getString(jsonArticle,
                                "image_url"));
                        drawItem.setWidth(Util.getString(jsonArticle, "width"));
                        // Draw items carry five fields and, unlike the block, no chart flag.
                        drawLists.add(drawItem);
                    }
                    articleBlock.setDrawList(drawLists);
                }

                articleBlocks.add(articleBlock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleBlocks;
    }

    /**
     * json字符串转ArticleAuthor
     */
    public static List<ArticleAuthor> StringToArticleAuthor(String json) {
        List<ArticleAuthor> articleAuthors = new ArrayList<ArticleAuthor>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing author_list makes getJSONArray throw, so the method returns an empty list.
            // An error on the third author, for instance, returns the first two.
            JSONArray jsonArrays = jsonObject.getJSONArray("author_list");

            for (int i = 0; i < jsonArrays.length(); i++) {
                ArticleAuthor articleAuthor = new ArticleAuthor();
                JSONObject jsonArticleAuthor = jsonArrays.getJSONObject(i);

                articleAuthor
                        .setId(Util.getString(jsonArticleAuthor, "id"));
                articleAuthor.setReporter_name(Util.getString(jsonArticleAuthor,
                        "reporter_name"));
                articleAuthor
                        .setResume(Util.getString(jsonArticleAuthor, "resume"));
                articleAuthor.setIs_trainee(Util.getString(jsonArticleAuthor,
                        "is_trainee"));
                articleAuthor.setState(Util.getString(jsonArticleAuthor,
                        "state"));
                articleAuthor.setCover_url(Util.getString(jsonArticleAuthor,
                        "cover_url"));

                articleAuthors.add(articleAuthor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleAuthors;
    }

    /**
     * 插入已经阅读过的文章的信息
     */
    public static void insertReadArticle(String json, Context context) {
        ArticleSR articleSR = new ArticleSR();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Reads the same chapt_info fields as StringToArticleInfo, but into an ArticleSR for
            // the read-history table.
            JSONObject jsonArticleSR = jsonObject.getJSONObject("chapt_info");

            articleSR.setCategory_name(Util.getString(jsonArticleSR,
                    "category_name"));
            articleSR.setChapt_brief(Util
                    .getString(jsonArticleSR, "chapt_brief"));
            articleSR.setChapt_id(Util.getString(jsonArticleSR, "chapt_id"));
            articleSR.setChapt_pic_url(Util.getString(jsonArticleSR,
                    "chapt_pic_url"));
            articleSR.setChapt_title(Util
                    .getString(jsonArticleSR, "chapt_title"));
            articleSR.setIf_pic(Util.getString(jsonArticleSR, "if_pic"));
            articleSR.setIssue_id(Util.getString(jsonArticleSR, "issue_id"));

            DBReadArticleListManage articleListManage = DBReadArticleListManage
                    .getInstance();
            // The row is written only if all parsing above succeeded, because the database call
            // sits in the same try. A failure is only printed and the caller is not told.
            articleListManage.addReadArticleSR(articleSR, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除已读文章表中的指定文章
     */
    public static void delReadArticle(String id, Context context) {
        // The manager is fetched through getInstance on each call rather than kept in a field,
        // which keeps this class free of state.
        DBReadArticleListManage articleListManage = DBReadArticleListManage
                .getInstance();

        // Here id is passed straight to delRead as it is, while the insert methods parse json as
        // JSON text.
        articleListManage.delRead(context, id);
    }

    /**
     * 插入收藏文章的信息
     */
    public static void insertShoucangArticle(String json, Context context) {
        // Mirrors insertReadArticle field for field; only the target manager and its add method
        // differ.
        ArticleSR articleSR = new ArticleSR();

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonArticleSR = jsonObject.getJSONObject("chapt_info");

            articleSR.setCategory_name(Util.getString(jsonArticleSR,
                    "category_name"));
            articleSR.setChapt_brief(Util
                    .getString(jsonArticleSR, "chapt_brief"));
            articleSR.setChapt_id(Util.getString(jsonArticleSR, "chapt_id"));
            articleSR.setChapt_pic_url(Util.getString(jsonArticleSR,
                    "chapt_pic_url"));
            articleSR.setChapt_title(Util
                    .getString(jsonArticleSR, "chapt_title"));
            articleSR.setIf_pic(Util.getString(jsonArticleSR, "if_pic"));
            articleSR.setIssue_id(Util.getString(jsonArticleSR, "issue_id"));

            DBShoucangArticleListManage shoucangArticleListManage = DBShoucangArticleListManage
                    .getInstance();
            // As with the read table, nothing is stored when the JSON or chapt_info cannot be
            // parsed, and the caller gets no signal.
            shoucangArticleListManage.addArticleSR(articleSR, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除收藏表中的指定文章
     */
    public static void delShoucangArticle(String id, Context context) {
        DBShoucangArticleListManage articleListManage = DBShoucangArticleListManage
                .getInstance();

        // The id goes to the manager unparsed, in the same way as in delReadArticle.
        articleListManage.delShoucang(context, id);
    }

    /**
     * 判断指定文章是否已经收藏过
     */
    public static boolean isShoucangArticle(String id, Context context) {
        DBShoucangArticleListManage articleListManage = DBShoucangArticleListManage
                .getInstance();
        // The article counts as a favourite exactly when the lookup by id returns a row: any
        // non-null ArticleSR gives true, and null gives false.
        ArticleSR articleSR = articleListManage.getArticleById(context, id);
        if (articleSR == null) {
            return false;
        }

        return true;
    }

    /**
     * json字符串转相关阅读
     */
    public static List<ArticleListReletiveItem> StringToReletiveList(
            String json) {
        // Returned even on failure, holding the entries parsed before the error. A missing
        // RelatedNews key yields an empty list.
        List<ArticleListReletiveItem> reList = new ArrayList<ArticleListReletiveItem>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Each entry maps thirteen keys one to one onto the item, all read as strings through
            // Util.getString.
            JSONArray jsonArr = jsonObject.getJSONArray("RelatedNews");
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonRel = jsonArr.getJSONObject(i);

                ArticleListReletiveItem articleItem = new ArticleListReletiveItem();
                articleItem.setCategory_name(Util.getString(jsonRel,
                        "category_name"));
                articleItem
                        .setChapt_id(Util.getString(jsonRel, "chapt_id"));
                articleItem.setChapt_title(Util.getString(jsonRel,
                        "chapt_title"));
                articleItem.setClick_count(Util.getString(jsonRel,
                        "click_count"));
                articleItem
                        .setColumn_id(Util.getString(jsonRel, "column_id"));
                articleItem.setCover_img_big(Util.getString(jsonRel,
                        "cover_img_big"));
                articleItem.setCover_img_bigc(Util.getString(jsonRel,
                        "cover_img_bigc"));
                articleItem.setCover_img_bmini2(Util.getString(jsonRel,
                        "cover_img_bmini2"));
                articleItem.setCover_img_mini(Util.getString(jsonRel,
                        "cover_img_mini"));
                articleItem.setCover_img_smini(Util.getString(jsonRel,
                        "cover_img_smini"));
                articleItem.setHasAuth(Util.getString(jsonRel, "hasAuth"));
                articleItem.setIs_ad(Util.getString(jsonRel, "is_ad"));
                articleItem.setIssue_id(Util
                        .getString(jsonRel, "issue_id"));

                reList.add(articleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reList;
    }

    /**
     * 获取外部存储设备路径
     *
     * @return 外部存储路径，未挂载时为null
     */
    public static String getSDPath() {
        // Only the exact MEDIA_MOUNTED state counts, so read-only media or any other state returns
        // null. Callers must check for null before building paths from the result.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (!sdCardExist) {
            return null;
        }
        return Environment.getExternalStorageDirectory().toString();
    }

    /**
     * 编码成周刊的密码
     */
    public static String getWeeklyPass(String issueNo) {
        // The issue number is placed inside a fixed salt and the result is hashed. The hash is
        // then cut to a 16-character window and upper-cased.
        String zipPassTemp = "WELDEREL_"
                + issueNo + "_cbn_weekly_zip_第一财经周刊";
        String zipPass = Md5Utils.encode(zipPassTemp);
        // issueNo must be a decimal integer, or parseInt throws NumberFormatException. The window
        // start is issueNo mod 16: issue 35 gives 35 % 16 = 3, so characters 3 to 18 of the hash
        // are kept. The hash must therefore be at least start + 16 characters long.
        int start = Integer.parseInt(issueNo) % 16;
        zipPass = zipPass.substring(start, start + 16);
        zipPass = zipPass.toUpperCase();
        // Only the issue number is logged, not the derived password.
        Log.i("getWeeklyPass--id", issueNo);
        return zipPass;
    }

    /**
     * 从图片链接中取出图片名（含开头的"/"）
     */
    public static String getImageName(String imgUrl) {
        String imageName = "";

        // A null, empty or whitespace-only URL returns "". Otherwise everything from the last '/'
        // on is kept, so "img/a/b.jpg" gives "/b.jpg". The URL must contain a '/', since
        // lastIndexOf returns -1 otherwise and substring then throws.
        if (StringUtils.isNotBlank(imgUrl)) {
            imageName = imgUrl.substring(imgUrl.lastIndexOf("/"),
                    imgUrl.length());
        }
        return imageName;
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteFile(String sPath) {
        // Returns false for a missing path or a directory; otherwise it returns the result of
        // File.delete.
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            // flag reports whether the regular file was actually removed.
            flag = file.delete();
        }
        return flag;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param sPath
     *            被删除目录的文件路径
     */
    public static boolean deleteDirectory(String sPath) {
        boolean flag = false;

        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);

        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Set true first so that an empty directory skips the loop and goes straight to deleting
        // itself.
        flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                // The walk stops at the first child that fails to delete, leaving the remaining
                // children and this directory in place. Deletions that already happened are not
                // undone.
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } // 删除子目录
            else {
                // Subdirectories are emptied depth first by recursion, so each one is empty by the
                // time its own delete runs.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 高亮显示文字中的指定部分
     *
     * @param text
     *            需要高亮显示的文字
     * @param target
     *            高亮部分
     */
    public static SpannableStringBuilder highlight(String text, String target) {
        // Spans are set on a copy of text, while the matching runs on the plain string.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        CharacterStyle span = null;

        // Pattern.quote makes the target literal, so "a.b" matches only that text and not "axb".
        // find returns non-overlapping matches from left to right: text "aaaa" with target "aa"
        // gets spans at 0-2 and 2-4.
        Pattern p = Pattern.compile(Pattern.quote(target));
        Matcher m = p.matcher(text);
        while (m.find()) {
            // A new span object is needed for each match. Calling setSpan with an object that is
            // already attached moves it to the new range, so reusing one span would highlight only
            // the last match. The color is a green, rgb 31, 191, 100.
            span = new ForegroundColorSpan(Color.rgb(31, 191, 100));// 需要重复！
            // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of a match does not take
            // on the color.
            spannable.setSpan(span, m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
