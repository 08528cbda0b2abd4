/*
 * Holds one @name with either a character span in some text or a user id; each constructor fills
 * only its own fields, leaving the rest at null or 0.
 */
package com.zalrenix.lalifa.weight.explidtext;

/** An @name: either a match in text with its span, or a forwarder name with uid. */
public class AtBean {
    private String name;
    private String uid;
    private int startPos;
    private int endPos;

    /**
     * For a name found in text; uid stays null.
     */
    public AtBean(String name, int startPos, int endPos) {
        this.name = name;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    /**
     * For a forwarder; startPos and endPos stay 0.
     */
    public AtBean(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }
}
