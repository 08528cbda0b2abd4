/*
 * Holds one int code, given at construction and changeable through its setter; there is no
 * no-argument constructor.
 */
package com.zalrenix.base.event;

public class FinishEvent {
    private int finshCode;

    public int getFinshCode() {
        return finshCode;
    }

    public void setFinshCode(int finshCode) {
        this.finshCode = finshCode;
    }

    public FinishEvent(int finshCode) {
        this.finshCode = finshCode;
    }
}
