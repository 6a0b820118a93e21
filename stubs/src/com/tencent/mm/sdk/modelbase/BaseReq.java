// Stand-in for the old WeChat SDK (pay service, not rebuilt): the base of a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
