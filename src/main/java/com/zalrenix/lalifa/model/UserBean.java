/*
 * Holds one user's profile as a flat set of properties: identifiers, contact and display data,
 * counters, money amounts, int flags and a token. Each accessor reads or writes one field
 * directly, with no validation, conversion or derived values. It inherits Serializable from
 * BaseBean but declares no serialVersionUID of its own, so adding, removing or retyping a field
 * changes the computed UID and older serialized copies then fail to load with
 * InvalidClassException.
 */
package com.zalrenix.lalifa.model;

public class UserBean extends BaseBean {

    /**
     * Counters such as commentNum, lotteryNum, collectNum, articleNum, supportNum and the two
     * dynamic counts are plain ints: setters accept any value, negatives included, and nothing
     * here increments them.
     */
    private int commentNum;
    private int lotteryNum;
    /**
     * Money values are binary doubles, so decimal amounts are approximate; for example 0.1 + 0.2
     * evaluates to 0.30000000000000004, which matters when comparing or summing amounts.
     */
    private double worth;
    private double dayWithrawMoney;
    /**
     * frozenBalance, balance and worth are kept apart; getBalance returns balance as stored, and
     * no accessor adds, subtracts or derives one from another.
     */
    private double frozenBalance;
    private double balance;
    /**
     * userId is the only numeric identifier; homesickId, openId and easemobId are Strings held
     * alongside it, and nothing here links one to another.
     */
    private long userId;
    private String payPwd;
    private String aliName;
    private String aliCode;
    private String openId;
    /**
     * Flags named is*, plus del and role, are ints rather than booleans, so getters hand back the
     * raw number and the meaning of each value is fixed by the code that reads it.
     */
    private int isPhoneBook;
    private int isSinaBook;
    private int collectNum;
    private int isRecommendFocus;
    /**
     * focused and focus are two separate ints with their own accessors; getFocused and getFocus
     * never read the same field.
     */
    private int focused;
    private String backgroundImage;
    private int isReceiveMsg;
    private int isOtherLook;
    private String nickName;
    private String header;
    private int focus;
    private String homesickId;
    private int imageDynamicNum;
    private int articleNum;
    private int supportNum;
    private String phone;
    private int videoDynamicNum;
    private int isWIFIPlay;
    /**
     * sex is a String, not an enum or int, so any text the setter gets is kept as is.
     */
    private String sex;
    private String signature;
    /**
     * createTime, birthday and lastLoginTime are Strings stored and returned as given with no date
     * parsing, so their format is whatever the setter received.
     */
    private String createTime;
    private String birthday;
    private String cityName;
    private int role;
    private int credits;
    private int isShop;
    private String lastLoginTime;
    private String osType;
    private int del;
    private String easemobId;
    private int isShare;
    private String token;

    /**
     * Leaves every numeric field at 0 and every String at null until setters run.
     */
    public UserBean() {
    }

    public UserBean(long userId, String nickName, String header, String homesickId,
                    String phone, String sex, String signature, String createTime,
                    String birthday, String openId, String aliCode, String aliName,
                    int credits, String payPwd, String cityName, int role, int collectNum,
                    int focused, String backgroundImage, String lastLoginTime, int isShop,
                    String osType, int videoDynamicNum, int imageDynamicNum, int isReceiveMsg,
                    int isWIFIPlay, long lotteryUserId, int isShare,
                    double balance, double frozenBalance, String easemobId, String token, int commentNum,
                    double worth, int supportNum, String aliAccount, String wechatId) {
    }

    public long getUserId() {
        return userId;
    }

    /**
     * userId is a long, so identifiers above 2147483647 fit without loss.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHomesickId() {
        return homesickId;
    }

    public void setHomesickId(String homesickId) {
        this.homesickId = homesickId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAliCode() {
        return aliCode;
    }

    public void setAliCode(String aliCode) {
        this.aliCode = aliCode;
    }

    public String getAliName() {
        return aliName;
    }

    public void setAliName(String aliName) {
        this.aliName = aliName;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Replaces the whole balance; with no add or subtract method, callers compute the new amount
     * themselves before setting it.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public int getCredits() {
        return credits;
    }

    /**
     * Overwrites credits outright; code that adds or spends credits must read, compute and set the
     * total itself.
     */
    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getIsRecommendFocus() {
        return isRecommendFocus;
    }

    public void setIsRecommendFocus(int isRecommendFocus) {
        this.isRecommendFocus = isRecommendFocus;
    }

    public int getIsReceiveMsg() {
        return isReceiveMsg;
    }

    public void setIsReceiveMsg(int isReceiveMsg) {
        this.isReceiveMsg = isReceiveMsg;
    }

    public int getIsWIFIPlay() {
        return isWIFIPlay;
    }

    public void setIsWIFIPlay(int isWIFIPlay) {
        this.isWIFIPlay = isWIFIPlay;
    }

    public int getIsOtherLook() {
        return isOtherLook;
    }

    public void setIsOtherLook(int isOtherLook) {
        this.isOtherLook = isOtherLook;
    }

    public int getIsPhoneBook() {
        return isPhoneBook;
    }

    public void setIsPhoneBook(int isPhoneBook) {
        this.isPhoneBook = isPhoneBook;
    }

    public int getIsSinaBook() {
        return isSinaBook;
    }

    public void setIsSinaBook(int isSinaBook) {
        this.isSinaBook = isSinaBook;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getFocused() {
        return focused;
    }

    public void setFocused(int focused) {
        this.focused = focused;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    /**
     * header and backgroundImage are plain Strings; this class does not load or check what they
     * refer to.
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public int getVideoDynamicNum() {
        return videoDynamicNum;
    }

    public void setVideoDynamicNum(int videoDynamicNum) {
        this.videoDynamicNum = videoDynamicNum;
    }

    public int getImageDynamicNum() {
        return imageDynamicNum;
    }

    public void setImageDynamicNum(int imageDynamicNum) {
        this.imageDynamicNum = imageDynamicNum;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public int getLotteryNum() {
        return lotteryNum;
    }

    public void setLotteryNum(int lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public double getDayWithrawMoney() {
        return dayWithrawMoney;
    }

    public void setDayWithrawMoney(double dayWithrawMoney) {
        this.dayWithrawMoney = dayWithrawMoney;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Returns the token exactly as last set; nothing here refreshes or clears it, so the value
     * stays until setToken replaces it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
