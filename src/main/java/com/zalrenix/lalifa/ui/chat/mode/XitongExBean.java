/*
 * Carries two String fields and three int fields under the BaseBean type, exposed only through
 * plain getters and setters with no validation.
 */
package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class XitongExBean extends BaseBean {

    /**
     * The String fields start as null and the int fields as 0, so a reader cannot tell an unset id
     * from one that was set to 0.
     */
    private String system_type;
    private int comments_id;
    private int article_id;
    private int friends_uid;

    private String type;

    public String getSystem_type() {
        return system_type;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getComments_id() {
        return comments_id;
    }

    public void setComments_id(int comments_id) {
        this.comments_id = comments_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getFriends_uid() {
        return friends_uid;
    }

    public void setFriends_uid(int friends_uid) {
        this.friends_uid = friends_uid;
    }
}
