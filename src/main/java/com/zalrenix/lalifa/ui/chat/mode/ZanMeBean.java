package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

/** Like, mention or comment on a post of mine. */
public class ZanMeBean extends BaseBean {
    /**
     * Text of the entry. It is kept as the server sent it.
     */
    private String content;
    private String created_at;
    /**
     * The user who liked, mentioned or commented.
     */
    private UserInfoBean user;
    /**
     * The post of mine the entry concerns, as a DongtaiBean.
     */
    private DongtaiBean article;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public DongtaiBean getArticle() {
        return article;
    }

    public void setArticle(DongtaiBean article) {
        this.article = article;
    }
}
