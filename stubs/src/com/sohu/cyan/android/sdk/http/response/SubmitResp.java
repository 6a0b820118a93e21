// Stand-in for the Changyan comment SDK (not on Maven Central): the id of a posted comment.
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
    public long id;
}
