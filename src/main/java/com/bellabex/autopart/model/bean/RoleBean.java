package com.bellabex.autopart.model.bean;

/**
 * role_id 角色
 * role_title 角色 文字
 * permission 权限
 */
public class RoleBean {

    public String role_id;

    public String role_title;
    //权限
    public String permission;
}
