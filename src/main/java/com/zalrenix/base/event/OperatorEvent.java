/*
 * Mutable holder of one int type plus optional payload: position, listType, intContent, an Object
 * data, an Object signContent and a String content. Each constructor sets type and a different
 * subset of the rest. Fields a constructor leaves out keep Java defaults (0 or null), so a reader
 * must know which constructor built the event before trusting a field. Every field also has a
 * setter.
 */
package com.zalrenix.base.event;

public class OperatorEvent {
    private int type;
    private int position;
    private int intContent;
    private int listType;
    private Object data;
    private Object signContent;
    private String content;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public OperatorEvent(int type, int listType, int position, Object data) {
        this.type = type;
        this.listType = listType;
        this.position = position;
        this.data = data;
    }

    /**
     * A String third argument, including a bare null, selects this constructor over the Object
     * signContent one, because String is the more specific type.
     */
    public OperatorEvent(int type, Object data, String content) {
        this.type = type;
        this.data = data;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getSignContent() {
        return signContent;
    }

    public void setSignContent(Object signContent) {
        this.signContent = signContent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getIntContent() {
        return intContent;
    }

    public void setIntContent(int intContent) {
        this.intContent = intContent;
    }

    public OperatorEvent(int type, Object data, Object signContent) {
        this.type = type;
        this.data = data;
        this.signContent = signContent;
    }

    public OperatorEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * An int third argument selects the (int, int, int) constructor instead. A boxed Integer comes
     * here and is stored in data, since no unboxing is needed to match Object.
     */
    public OperatorEvent(int type, int position, Object data) {
        this.type = type;
        this.position = position;
        this.data = data;
    }

    public OperatorEvent(int type, int position, int intContent) {
        this.type = type;
        this.position = position;
        this.intContent = intContent;
    }

    public OperatorEvent(int type) {
        this.type = type;
    }
}
