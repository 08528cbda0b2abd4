/*
 * Holds a message id and two int statuses, one for the sending side and one for the receiving
 * side. It has plain getters and setters.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Flash photo message id and who may still view it. */
public class MsgIdBean extends BaseBean {
    private int msg_id;
    /**
     * Both statuses are bare ints with no named values here, and 0 when absent.
     */
    private int send_status;
    private int to_status;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getTo_status() {
        return to_status;
    }

    public void setTo_status(int to_status) {
        this.to_status = to_status;
    }
}
