/*
 * Callbacks reporting whether a like or unlike request succeeded or failed.
 */
package com.welderel.homepage.view;

public interface LikeView {

	// 显示文章点赞和取消点赞成功
	void showLikeUnlikeSuccess();

	void showLikeUnlikeError(Throwable e);
	
}
