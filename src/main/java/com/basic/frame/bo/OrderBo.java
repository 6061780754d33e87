/*
 * Mutable holder of one order's user name, read and set through its accessors.
 */
package com.basic.frame.bo;

/**
 * 订单信息
 */
public class OrderBo {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
