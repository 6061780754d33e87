package com.basic.frame.models;

/**
 * Data Binding framework generated class for resolving binding layout files and you relative models.This
 * class is auto generated and should not be modified.
 */
public class BR {
    /**
     * Ids follow _all in name order. Notifying with 0 refreshes every binding at once.
     */
    public static final int _all = 0;

    public static final int engineerBo = 1;

    public static final int engineerName = 2;

    public static final int imgUrl = 3;

    public static final int str = 4;

    public static final int unRead1 = 5;

    public static final int unReadMsg1 = 6;
}
