/*
 * Collects the filter settings as eight String fields with getters and setters. No method parses,
 * checks or combines them, so the caller turns them into request values.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Filter of the user lists; "-1" or empty means any. */
public class TuijianShaixuanBean extends BaseBean {
    private String city;
    /**
     * Ages are held as strings, not numbers. Nothing here parses them or checks that min_age is
     * not above max_age, so "30" and "20" are stored as given.
     */
    private String min_age;
    private String max_age;
    /**
     * sex and the three sex_ fields are Strings here but ints in UserInfoBean, so moving values
     * between the two classes needs a conversion.
     */
    private String sex;
    private String sex_preference;
    private String sex_role;
    private String relationship_status;
    private String sex_interest;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMin_age() {
        return min_age;
    }

    public void setMin_age(String min_age) {
        this.min_age = min_age;
    }

    public String getMax_age() {
        return max_age;
    }

    public void setMax_age(String max_age) {
        this.max_age = max_age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex_preference() {
        return sex_preference;
    }

    public void setSex_preference(String sex_preference) {
        this.sex_preference = sex_preference;
    }

    public String getSex_role() {
        return sex_role;
    }

    public void setSex_role(String sex_role) {
        this.sex_role = sex_role;
    }

    public String getRelationship_status() {
        return relationship_status;
    }

    public void setRelationship_status(String relationship_status) {
        this.relationship_status = relationship_status;
    }

    public String getSex_interest() {
        return sex_interest;
    }

    public void setSex_interest(String sex_interest) {
        this.sex_interest = sex_interest;
    }
}
