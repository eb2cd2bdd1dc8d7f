/*
 * Holds one user's account data as mutable fields with plain getters and setters, plus one
 * process-wide instance kept in a static field that the nested Companion reads and writes. Callers
 * get the shared session through getOrCreateInstance, which builds an empty session on first use,
 * and replace or clear it through Companion.setInstance. Most fields start null; only id (-1),
 * is_active (FALSE), is_paid (false) and status (empty string) have starting values, so readers
 * must handle null until a setter runs.
 */
package com.zallevex.topup.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * Java serialization writes the instance fields but never the static instance, so a deserialized
 * copy does not become the shared session until it is passed to setInstance.
 */
public final class UserSession implements Serializable {

    /**
     * Shared across the whole process; it stays null until getOrCreateInstance or setInstance assigns it.
     */
    private static UserSession instance;

    /**
     * Built once during class initialisation through the marker constructor, since the no-argument
     * constructor is private.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Companion.getOrCreateInstance() as Kotlin callers call it: they read Companion as the nested class.
     */
    public static UserSession getOrCreateInstance() {
        // Delegates to Companion, so callers of either entry point see the same static field.
        return Companion.getOrCreateInstance();
    }

    /**
     * Balances are kept as String; nothing here parses or checks them, so any text, including
     * null, is stored as given.
     */
    private String balance;

    private String bank_balance;

    private String browser_allow;

    private String de_pass;

    private String de_pin;

    private String drive_balance;

    /**
     * Boxed, so null (never set) stays distinct from 0.
     */
    private Integer duration;

    private String email;

    private String enable_otp;

    /**
     * Starts at -1 rather than 0, so a fresh session reports -1 until setId runs.
     */
    private int id = -1;
    private boolean is_paid;
    /**
     * Boxed and non-null at first, but set_active stores null too, so is_active() may return null.
     */
    private Boolean is_active = Boolean.FALSE;

    private String key;

    private String name;

    private String nid_number;

    private String otp;

    private String phone;

    private String photo;

    private String pin;

    private String response;
    /**
     * Starts as an empty string rather than null, though setStatus still accepts null.
     */
    private String status = "";
    private StockType type;

    private String username;

    // Holds the shared session instance; getOrCreateInstance creates it on first use.
    public static final class Companion {

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns null until an instance has been created or set, unlike getOrCreateInstance.
         */
        public final UserSession getInstance() {
            return UserSession.instance;
        }

        /**
         * Worked case: with no instance, the first call stores a new session with id -1 and
         * returns it, and later calls return that same object until setInstance(null) clears it.
         */
        public final UserSession getOrCreateInstance() {
            if (getInstance() == null) {
                setInstance(new UserSession());
            }
            return getInstance();
        }

        /**
         * Passing null clears the shared session, and the next getOrCreateInstance call then starts a
         * fresh one.
         */
        public final void setInstance(UserSession userSession) {
            UserSession.instance = userSession;
        }
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getBank_balance() {
        return this.bank_balance;
    }

    public final String getBrowser_allow() {
        return this.browser_allow;
    }

    public final String getDe_pass() {
        return this.de_pass;
    }

    public final String getDe_pin() {
        return this.de_pin;
    }

    public final String getDrive_balance() {
        return this.drive_balance;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEnable_otp() {
        return this.enable_otp;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNid_number() {
        return this.nid_number;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getPin() {
        return this.pin;
    }

    public final String getResponse() {
        return this.response;
    }

    public final String getStatus() {
        return this.status;
    }

    public final StockType getType() {
        return this.type;
    }

    public final String getUsername() {
        return this.username;
    }

    public final Boolean is_active() {
        return this.is_active;
    }

    public final boolean is_paid() {
        return this.is_paid;
    }

    public final void setBalance(String balance) {
        this.balance = balance;
    }

    public final void setBank_balance(String bank_balance) {
        this.bank_balance = bank_balance;
    }

    public final void setBrowser_allow(String browser_allow) {
        this.browser_allow = browser_allow;
    }

    public final void setDe_pass(String de_pass) {
        this.de_pass = de_pass;
    }

    public final void setDe_pin(String de_pin) {
        this.de_pin = de_pin;
    }

    public final void setDrive_balance(String drive_balance) {
        this.drive_balance = drive_balance;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEnable_otp(String enable_otp) {
        this.enable_otp = enable_otp;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNid_number(String nid_number) {
        this.nid_number = nid_number;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setPin(String pin) {
        this.pin = pin;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setType(StockType type) {
        this.type = type;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    /**
     * Pairs with is_active(); the setter name drops the is_ prefix.
     */
    public final void set_active(Boolean is_active) {
        this.is_active = is_active;
    }

    /**
     * Pairs with is_paid(); the setter name drops the is_ prefix.
     */
    public final void set_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    // Describes the shared session instance, not necessarily this object.
    @Override
    public String toString() {
        UserSession userSession = instance;
        // String.valueOf prints a null Integer as "null", so a missing instance gives "null and
        // null", and a shared session with username "u1" and id 7 gives "u1 and 7".
        return ((userSession != null ? userSession.username : null) + " and ") + String.valueOf(userSession != null ? Integer.valueOf(userSession.id) : null);
    }
}
