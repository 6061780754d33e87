/*
 * Carries the mobile number and an int data-resource type for an SMS code request; the type stays
 * 0 until it is set.
 */
package com.basic.frame.param;

/**
 * 获取短信验证码参数
 */
public class CaptchaParam extends BaseParam {

    private String mobile;
    private int dataResourceType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getDataResourceType() {
        return dataResourceType;
    }

    public void setDataResourceType(int dataResourceType) {
        this.dataResourceType = dataResourceType;
    }
}
