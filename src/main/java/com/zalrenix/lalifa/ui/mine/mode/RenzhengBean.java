/*
 * Holds a real-name check: the name, the ID card number, three ID card image references and an int
 * status. It has only plain getters and setters.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Real-name check: submitted data and review status. */
public class RenzhengBean extends BaseBean {
    private String realname;
    private String id_card_num;
    /**
     * front, behind and hand each hold one image reference as text, and any of them is null when
     * not supplied.
     */
    private String id_card_front;
    private String id_card_behind;
    private String id_card_hand;
    /**
     * status is a bare int with no named values here. It is 0 when the data leaves it out.
     */
    private int status;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_behind() {
        return id_card_behind;
    }

    public void setId_card_behind(String id_card_behind) {
        this.id_card_behind = id_card_behind;
    }

    public String getId_card_hand() {
        return id_card_hand;
    }

    public void setId_card_hand(String id_card_hand) {
        this.id_card_hand = id_card_hand;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
