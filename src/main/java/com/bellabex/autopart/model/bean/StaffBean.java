/*
 * Holds one staff member's profile and role as strings; it is Serializable so a whole instance can
 * be passed on, and role_id and role are separate fields.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;

public class StaffBean implements Serializable {


    public String role_id;
    public String mobile;
    public String shop_name;
    public String username;
    public String employee_uid;
    public String role;
    public String avatar;
    public String gender;
    public String identity;


}
