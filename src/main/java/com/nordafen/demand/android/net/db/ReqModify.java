/*
 * Plain holder of mostly String values with one getter/setter pair per field and no other logic.
 * Seven setters (mobile, address, birthday, height, weight and both pregnancy dates) turn an empty
 * argument into null, while every other setter stores its argument unchanged. Callers can
 * therefore pass raw text-field input for those seven fields without checking it first. Numeric
 * and date-like values are all kept as strings with no parsing here; only is_authorized is an int.
 */
package com.nordafen.demand.android.net.db;

import com.blankj.utilcode.util.StringUtils;

public class ReqModify{

    private String name;
    private String sex;
    private String mobile;//手机账号
    private String address;//屋子楼层
    private String birthday;//生日
    private String height;//身高
    private String weight;//体重
    private String pregnancy_start;//孕期开始时间
    private String pregnancy_end;//孕期结束时间
    private String baby_id;
    private String hospital_id;
    /**
     * Stored exactly as given, with no empty-to-null step, so "" stays "".
     */
    private String last_menses_at;

    public String getLast_menses_at() {
        return last_menses_at;
    }

    public void setLast_menses_at(String last_menses_at) {
        this.last_menses_at = last_menses_at;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    /**
     * Nested object that is stored and returned by reference with no copying.
     */
    private MomChildExtraInfo extra_info;
    private String email;
    private String blood;
    /**
     * Primitive int, so it reads 0 until setIs_authorized is called.
     */
    private int is_authorized;
    private String status;

    /**
     * These four reminder and cycle values are plain strings; nothing here checks that they hold
     * numbers or times.
     */
    private String notice_days;
    private String notice_time;
    private String menstrual_days;
    private String menstrual_cycle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        // StringUtils.isEmpty is true for null or a zero-length string, so both end up as null; a
        // string of spaces such as " " is kept as is.
        this.mobile = StringUtils.isEmpty(mobile) ? null : mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = StringUtils.isEmpty(address) ? null : address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = StringUtils.isEmpty(birthday) ? null : birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        // Same rule as mobile: "" becomes null, while "170" is stored unchanged as the string
        // "170".
        this.height = StringUtils.isEmpty(height) ? null : height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = StringUtils.isEmpty(weight) ? null : weight;
    }

    public String getPregnancy_start() {
        return pregnancy_start;
    }

    public void setPregnancy_start(String pregnancy_start) {
        // Both pregnancy dates use the empty-to-null rule, but nothing checks that the start comes
        // before the end.
        this.pregnancy_start = StringUtils.isEmpty(pregnancy_start) ? null : pregnancy_start;
    }

    public String getPregnancy_end() {
        return pregnancy_end;
    }

    public void setPregnancy_end(String pregnancy_end) {
        this.pregnancy_end = StringUtils.isEmpty(pregnancy_end) ? null : pregnancy_end;
    }

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        // Unlike the seven fields above, baby_id, email, blood, status and the reminder fields
        // keep an empty string as "".
        this.baby_id = baby_id;
    }

    public MomChildExtraInfo getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(MomChildExtraInfo extra_info) {
        this.extra_info = extra_info;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBlood() {
        return blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public int getIs_authorized() {
        return is_authorized;
    }

    public void setIs_authorized(int is_authorized) {
        this.is_authorized = is_authorized;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotice_days() {
        return notice_days;
    }

    public void setNotice_days(String notice_days) {
        this.notice_days = notice_days;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public String getMenstrual_days() {
        return menstrual_days;
    }

    public void setMenstrual_days(String menstrual_days) {
        this.menstrual_days = menstrual_days;
    }

    public String getMenstrual_cycle() {
        return menstrual_cycle;
    }

    public void setMenstrual_cycle(String menstrual_cycle) {
        this.menstrual_cycle = menstrual_cycle;
    }
}
