/*
 * Defines int message codes for the app, grouped by number range: 2000–2015 for calls made before
 * login, 3000–3103 for logged-in requests, and 4001–4019 for request outcomes, payment, permission
 * and file transfer events, plus 8024, 8025 and 10012. Each constant is a public static final int
 * with a literal value, so Java inlines it into every class that reads it, and all of those
 * classes must be recompiled after a value changes. All values in the class are distinct, so one
 * receiver can tell messages apart by code alone. Keep any new code distinct as well.
 */
package com.zalrenix.lalifa.utils;

/**
 * Handler消息
 * Handler 请以3000开头, 2000 未登录接口消息定义
 */
public class HandlerCode {
    /**
     * Codes from 2000 upward mark requests that run without a logged-in user, as the class comment
     * states, and 2000–2006 are contiguous.
     */
    public static final int SENDSMS = 2000;//发送验证码
    public static final int REGISTER = 2001;//注册
    public static final int LOGIN = 2002;//登录
    public static final int THIRDLOGIN = 2003;//第三方登录
    public static final int LOGINOTHER = 2004;//第三方获取信息
    public static final int FINDPWD = 2005;//找回密码
    public static final int BINDPHONE = 2006;//绑定手机号
    /**
     * 2015 stands apart from the 2000–2006 run, and 2007–2014 are unused here, so a new pre-login
     * code can take one of them without clashing.
     */
    public static final int GET_GEDAN_DETAIL = 2015;//歌单详情

    /**
     * Logged-in request codes start at 3000 and rise by one per line up to 3103, except for the
     * two swapped lines below.
     */
    public static final int UP_INFO = 3000;//修改资料
    public static final int GET_TUIJIAN_QIANG = 3001;//猜你喜欢、推荐抢
    public static final int GET_DONGTAI = 3002;//动态列表
    public static final int GET_BNNER = 3003;//Banner
    public static final int GET_LIVING_LIST = 3004;//直播列表
    public static final int GET_NEW_FRIENDS = 3005;//新朋友列表
    public static final int GET_INFO = 3006;//获取个人信息

    public static final int ADD_FRIEND = 3007;// 加好友
    public static final int ADD_FOCUS = 3008;// 关注
    public static final int SET_ALBUM = 3009;// 开启隐藏隐私相册
    public static final int CHANGE_INFO = 3010;//更新个人信息
    public static final int ZAN_DONGTAI = 3011;// 赞动态
    /**
     * This is declared before 3012, so source order here is not numeric order; check values, not
     * positions, when looking for a free code.
     */
    public static final int GET_DONGTAI_DETAIL = 3013;// 动态详情
    public static final int ZAN_COMMENT = 3012;// 动态详情 赞评论
    public static final int GET_COMMENT_LIST = 3014;// 获取评论列表
    public static final int ADD_COMMENT = 3015;// 动态详情 发评论
    public static final int DEL_DONGTAI = 3016;// 删动态
    public static final int ADD_DONGTAI = 3017;// 发布个人动态
    public static final int ZHUANFA_DONGTAI = 3018;// 转发动态
    public static final int GET_FRIENDS_LIST  = 3019;
    public static final int AGREEN_FRIEND = 3020;// 同意好友
    public static final int DEL_FRIEND = 3021;// 删除好友
    public static final int EDIT_FRIEND = 3022;// 编辑好友
    public static final int GET_ZAN_LIST = 3023;// 获取点赞列表
    public static final int GET_COMMENT_ME_LIST  = 3024;// 获取评论/@列表
    public static final int GET_LINK_ME_LIST  = 3025;// 获取与我有关的公会列表
    public static final int GET_TASK_LIST  = 3026;// 获取任务列表
    public static final int ADD_TASK  = 3027;// 发布任务
    public static final int GET_TASK_DETAIL  = 3028;// 任务详情
    public static final int START_GET  = 3029;// 接技
    public static final int START_FA  = 3030;// 发技
    public static final int SURE_TASK_GET  = 3031;// 接技_完成
    public static final int SURE_TASK_FA  = 3032;// 发技_完成
    public static final int CANCEL_FA  = 3033;// 发技\执行中撤销
    public static final int CANCEL_GET  = 3034;// 接技\执行中撤销
    public static final int CANCEL_GET_NO_START  = 3035;// 接技\等待接技撤销
    public static final int CANCEL_FA_NO_START  = 3036;// 发技\等待接技撤销
    public static final int COLLECT_TASK  = 3037;// 收藏/取消任务
    public static final int DEL_TASK  = 3038;// 删除任务
    public static final int ACCEPT_TASK  = 3039;// 有人即将接我的任务->操作（接受（准备上门），拒绝）
    public static final int GET_FOCUS  = 3040;// 我关注的
    public static final int GET_FANS  = 3041;// 我的粉丝
    public static final int GET_LOOK_OTHER  = 3042;// 我看过谁
    public static final int GET_LOOK_ME  = 3043;// 看过我的人
    public static final int ADD_VIP  = 3044;// 开通VIP
    public static final int GET_VIP_LIST  = 3045;// 获取VIP列表
    public static final int GET_MICON  = 3046;// 查询预支余额、累计练币子、等级
    public static final int RECHARGE  = 3047;// 我要充值
    public static final int WITHDRAW  = 3048;// 申请提现
    public static final int GET_ICON_RECEIVE = 3049;// 收入
    public static final int GET_ICON_withdraw = 3050;// 提现
    public static final int GET_ICON_recharge = 3051;// 充值
    public static final int GET_ICON_expense  = 3052;// 支出
    public static final int GET_WITHDRAW_DES  = 3053;// 提现\充值\消费  des
    public static final int BIND_ZFB  = 3054;// 绑定支付宝账号
    public static final int CHANGE_PHONE  = 3055;// 修改手机号
    public static final int FORGET  = 3056;// 忘记密码
    public static final int GET_LEVEL  = 3057;// 获取美币/魅力说明
    public static final int GET_RANK_TUHAO  = 3058;// 财富排行榜
    public static final int GET_RANK_RENQI  = 3059;// 人气排行榜
    public static final int GET_RENZHENG = 3060;// 获取认证信息
    public static final int ADD_RENZHENG  = 3061;// 提交认证信息
    public static final int GET_GIFT_LIST  = 3062;// 获取礼物信息
    public static final int SEND_GIFT_LIST  = 3063;// 发礼物-选礼物列表
    public static final int SEND_GIFT  = 3064;// 发礼物
    public static final int GET_GIFT_CENTER  = 3065;// 获取礼物中心
    public static final int START_PIPEI  = 3066;// 加入匹配
    public static final int END_PIPEI  = 3067;// 取消匹配
    public static final int GET_NIFO_RYID  = 3068;// 获取融云私信信息
    public static final int JUBAO  = 3069;// 提交举报
    public static final int SAVE_FLASH  = 3070;// 保存阅后即焚
    public static final int GET_FLASH_STATUS  = 3071;// 查看阅后即焚
    public static final int LOOK_FLASH  = 3072;// 我已阅读阅后即焚消息
    public static final int GET_OSS  = 3073;// 获取OSS
    public static final int GET_KEFU  = 3074;// 获取客服联系方式
    public static final int CREATE_LIVE_ROOM  = 3075;// 创建直播房
    public static final int JOIN_LIVE_ROOM  = 3076;// 加入房间
    public static final int PAUSE_LIVE  = 3077;// 暂停直播
    public static final int STOP_LIVE  = 3078;// 结束直播
    /**
     * GET_LIVE_LIST (3079) and GET_LIVING_LIST (3004) carry the same Chinese label but have
     * different values, so any code that compares them sees two separate messages.
     */
    public static final int GET_LIVE_LIST  = 3079;// 直播列表
    public static final int HAVE_NO_STOP_LIVE  = 3080;// 是否有未结束的直播
    public static final int RESTART_LIVE  = 3081;// 重新启动直播
    public static final int GET_LIVE_STATUS  = 3082;//房间状态
    public static final int GET_RULE  = 3083;//平台规则、收入说明
    public static final int GET_QQ  = 3084;// 客服QQ
    public static final int GET_ABOUT_US = 3085;//关于我们、服务条款、加入我们
    public static final int GET_UPDATE = 3086;//版本更新
    public static final int UP_LOGIN_TIME = 3087;//上传登录时间
    public static final int GET_UNREAD_NUM = 3088;//获取未读消息数量
    public static final int GET_XITONG = 3089;//获取系统消息
    public static final int GET_INFO_USER = 3090;//获取用户信息 + 绑定推送信息
    public static final int UP_JPUSH = 3091;//上传极光ID
    public static final int UP_LOCATION  = 3092;// 上传定位地址
    public static final int ISPAY  = 3093;// 是否付费
    public static final int LEAVE_LIVI  = 3094;// 离开房间
    public static final int GET_ALI_LOGIN  = 3095;//获取支付宝登录信息
    public static final int GET_FREIEND_DETAIL  = 3096;// 获取好友详情
    public static final int REPLAY_ADD_FRIEND  = 3097;// 好友回复加好友
    public static final int ADD_PINBI  = 3098;// 加入黑名单
    public static final int DEL_ADD_FRIEND  = 3099;// 删除加好友请求
    public static final int DEL_NOTICE  = 3100;// 删除公告
    public static final int UP_TOKEN  = 3101;// 上传极光TOKEN
    public static final int GET_QIDONG  = 3102;//获取启动页
    public static final int ZHU_XIAO  = 3103;//注销账号
    /**
     * 10012 lies outside every range named in the class comment, as do 8024 and 8025 below.
     */
    public static final int SDK_PAY_FLAG = 10012;//支付宝支付
    /**
     * 4008–4016 form one run of payment, permission, download and upload events, and the download
     * codes 4012–4015 go in the order start, progress, success, fail.
     */
    public static final int WECHATPAY = 4008;//微信支付
    public static final int WEIXN_PAY_BACK = 4009;//微信支付回调
    public static final int PERMISSIONS_REQUEST_CODE_ZFB = 4010;//支付宝支付权限请求
    public static final int OPEN_PERMISISSION = 4011;//打开权限
    public static final int DOWNLOAD_FILE_START = 4012;//开始下载
    public static final int DOWNLOAD_FILE_PROGRESS = 4013;//正在下载
    public static final int DOWNLOAD_FILE_SUCCESS = 4014;//下载成功
    public static final int DOWNLOAD_FILE_FAIL = 4015;//下载失败
    /**
     * This is declared among the 4000s but has the value 8025; only 8024 and 8025 use the 8000
     * range.
     */
    public static final int COMMON_LIST_RESULT = 8025;//列表
    public static final int UPLOAD_FILE_SUCCESS1 = 4016;//文件上传成功
    /**
     * 4003–4007 sit below the 4008 run declared above, and together with 4001 and 4002 they fill
     * 4001–4016 with no gaps.
     */
    public final static int PAYSUCCESS = 4003; //支付成功
    public final static int GET_USER_INFO = 4004; //个人资料
    public final static int NO_LOGIN = 4005; //请登录
    public final static int UPLOAD_FILE_SUCCESS = 4006; //文件上传成功
    public final static int UPLOAD_FILE_FAIL = 4007; //文件上传失败
    /**
     * FAIL and SUCCESS are generic outcome codes at 4001 and 4002, separate from the per-request
     * codes in the 2000 and 3000 ranges.
     */
    public final static int FAIL = 4001; //错误
    public final static int SUCCESS = 4002; //请求成功
    /**
     * 4017 is not used here, so 4018 and 4019 leave one gap after 4016.
     */
    public static final int FX_RESULT = 4018;
    /**
     * 4006, 4016 and 4019 all carry the label 文件上传成功 but have different values, so the sender and
     * the receiver must agree on which one is used.
     */
    public static final int UPLOAD_FILE_SUCCESS_MORE = 4019;//文件上传成功
    public static final int GET_APP_PARAM = 8024;//获取应用参数
}
