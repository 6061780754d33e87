/*
 * Serializable holder of an engineer's id, name and head-image string. MyInfoFragment reads one
 * back from the app's private file and shows its name and image. An empty image string there
 * counts as no image.
 */
package com.basic.frame.bo;

import java.io.Serializable;

/**
 * 工程师信息,登录接口返回的 data
 */
public class EngineerBo implements Serializable {

    /**
     * Fixed at 1 so a stored copy still deserialises after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private long engineerId;
    private String engineerName;
    private String engineerHeadImage;

    public long getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(long engineerId) {
        this.engineerId = engineerId;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public String getEngineerHeadImage() {
        return engineerHeadImage;
    }

    public void setEngineerHeadImage(String engineerHeadImage) {
        this.engineerHeadImage = engineerHeadImage;
    }
}
