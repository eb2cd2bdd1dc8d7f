/*
 * Holds the settings body that loadController returns. Gson fills it, matching each JSON key to
 * the field of the same name, e.g. "topup_balance_active". A key missing from the body leaves a
 * boolean false and a String or list null. The static instance lets other code reach one loaded
 * copy. istoshow is the only value with a setter, so it alone can change after parsing.
 */
package com.zallevex.topup.model;

import java.util.List;

/**
 * The server's "controller" settings (loadController): balance switches, links, notices, slides,
 * the unpaid-account and version checks, and the module switches of the home buttons.
 */
public final class AppSettings {

    /**
     * Null until some code assigns it; getInstance only returns it and loads nothing.
     */
    public static AppSettings instance;

    private boolean topup_balance_active;

    private boolean drive_balance_active;

    private boolean bank_balance_active;

    private String niyom_niti;

    private String helpline_text;

    private String app_helpline;

    private String telegram_problem;

    private String telegram_addbalance;

    private String telegram_notice;

    private String uppaid_account_whatsapp;

    private String youtube_link;

    private String running_notice;

    private String appslide1;

    private String appslide2;

    private String appslide3;

    private boolean unpaid_check_enable;

    private String unpaid_account_notice;

    private String app_version;

    private String notice;

    /** The notice shows once while this instance lives. */
    private boolean istoshow = true;

    /**
     * Gson builds this from a JSON array under the key "modulesList", and getModulesList returns
     * that same list, so a caller's changes to it show here.
     */
    private List<Modules> modulesList;

    public static AppSettings getInstance() {
        return instance;
    }

    public final boolean getTopup_balance_active() {
        return this.topup_balance_active;
    }

    public final boolean getDrive_balance_active() {
        return this.drive_balance_active;
    }

    public final boolean getBank_balance_active() {
        return this.bank_balance_active;
    }

    public final String getNiyom_niti() {
        return this.niyom_niti;
    }

    public final String getHelpline_text() {
        return this.helpline_text;
    }

    public final String getApp_helpline() {
        return this.app_helpline;
    }

    public final String getTelegram_problem() {
        return this.telegram_problem;
    }

    public final String getTelegram_addbalance() {
        return this.telegram_addbalance;
    }

    public final String getTelegram_notice() {
        return this.telegram_notice;
    }

    public final String getUppaid_account_whatsapp() {
        return this.uppaid_account_whatsapp;
    }

    public final String getYoutube_link() {
        return this.youtube_link;
    }

    public final String getRunning_notice() {
        return this.running_notice;
    }

    public final String getAppslide1() {
        return this.appslide1;
    }

    public final String getAppslide2() {
        return this.appslide2;
    }

    public final String getAppslide3() {
        return this.appslide3;
    }

    public final boolean isUnpaid_check_enable() {
        return this.unpaid_check_enable;
    }

    public final String getUnpaid_account_notice() {
        return this.unpaid_account_notice;
    }

    public final String getApp_version() {
        return this.app_version;
    }

    public final String getNotice() {
        return this.notice;
    }

    /**
     * Starts true. Gson builds the object through its no-argument constructor, so without an
     * "istoshow" key in the body it stays true.
     */
    public final boolean isIstoshow() {
        return this.istoshow;
    }

    public final void setIstoshow(boolean istoshow) {
        this.istoshow = istoshow;
    }

    public final List<Modules> getModulesList() {
        return this.modulesList;
    }
}
