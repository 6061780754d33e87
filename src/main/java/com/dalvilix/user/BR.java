package com.dalvilix.user;

/**
 * Data Binding framework generated class for resolving binding layout files and you relative models.This
 * class is auto generated and should not be modified.
 */
public class BR {
    /**
     * Same ids as com.basic.frame.models.BR. Notifying with 0 refreshes every binding.
     */
    public static final int _all = 0;

    public static final int engineerBo = 1;

    public static final int engineerName = 2;

    public static final int imgUrl = 3;

    public static final int str = 4;

    public static final int unRead1 = 5;

    public static final int unReadMsg1 = 6;
}
