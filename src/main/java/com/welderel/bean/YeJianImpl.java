/*
 * Declares one no-argument method that every implementing class must supply.
 */
package com.welderel.bean;

public interface YeJianImpl {
	
	/** 夜间模式开关 */
	public void yeJianOn();

}
