/*
 * Holds an update-check result: status, upgrade and force_update as ints, the version text, two
 * download links and an md5 string for checking a download.
 */
package com.bellabex.autopart.model.bean;

public class VersionBean {

    public int status;
    public int upgrade;
    public String msg;
    public String version;
    public String download_url;
    public int force_update;
    public String md5_verify;
    public String download_url_3_party;
}
