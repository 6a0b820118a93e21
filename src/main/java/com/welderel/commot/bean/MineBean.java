/*
 * Abstract item holding res, a title and a switch flag; each subclass supplies its own onClick
 * action.
 */
package com.welderel.commot.bean;

public abstract class MineBean {
    private int res ;
    private String title;
    private boolean isSwitch;
    public MineBean(int res , String title , boolean isSwitch){
        this.res = res;
        this.title =title;
        this.isSwitch =isSwitch;
    }
    /**
     * The two-argument constructor sets isSwitch to false.
     */
    public MineBean(int res , String title){
        this.res = res;
        this.title =title;
        this.isSwitch =false;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public abstract void onClick();

    public boolean isSwitch() {
        return isSwitch;
    }
}
