/*
 * Holds the SQLite schema as string constants: table and column names plus a CREATE TABLE
 * statement for each of three tables, a user table, an unread-message table and a table with one
 * integer show column. Each statement is built by concatenating the name constants, so changing a
 * column constant changes both the DDL and any query built from that constant.
 */
package com.basic.frame.dboperation.botodbmodel;

public class TableHelper {

    public static final String COLUMN_USER_ID = "_id";
    public static final String COLUMN_USER_NAME = "usr_name";//姓名
    public static final String COLUMN_USER_GENDER = "user_gender";//性别
    public static final String COLUMN_USER_AGE = "user_age";//年龄

    // 用户表名
    public static final String TABLE_USER = "t_user";


    // 创建用户表sql
    public static final String USER_TABLE_CREATE =
            "CREATE TABLE t_user(" +
                    COLUMN_USER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_USER_NAME + " varchar(30), "
                    + COLUMN_USER_GENDER + " INTEGER DEFAULT -1, "
                    + COLUMN_USER_AGE + " INTEGER " +
                    ");";

    public final static String TABLE_UNREAD_MSG = "unread_msg";

    public final static String MSG_ID = "msg_id";

    public final static String MSG_TYPE = "msg_type";

    /**
     * Unlike the user-table statement, this one and the t_gudie statement include IF NOT EXISTS,
     * so executing them against a database that already has the table does nothing instead of
     * raising an error.
     */
    public static final String TABLE_UNREAD_MSG_CREATE =
            "CREATE TABLE IF NOT EXISTS "+TABLE_UNREAD_MSG+"(" +
                    "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + MSG_ID +" char(10), "
                    + MSG_TYPE + " char(2)"+
                    ")";


    public final static String TABLE_GUDIE = "t_gudie";

    public final static String COLUMN_GUDIE_SHOW = "show";

    public static final String TABLE_GUDIE_CREATE =
            "CREATE TABLE IF NOT EXISTS "+TABLE_GUDIE+"(" +
                    "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_GUDIE_SHOW +" INTEGER" +
                    ")";
}
