/*
 * Request paths, relative to HOST, for every server endpoint the app calls, plus the share page
 * address. A segment in braces such as {id} is a placeholder the caller must fill before sending.
 * GetMethod and PostMehtod put NetworkRequest.host(HOST) in front of a path for most of their
 * requests, so the host can be swapped without editing these constants.
 */
package com.solravo.gagaliang.net;

public interface ApiManager {

    // 域名
    String HOST = "https://www.shop-host.example/api/"; //正式环境

    // app 分享 url
    String SHARE_URL = "https://www.shop-host.example/app/startPage.html"; //真实环境

    /**
     * Takes no path placeholder; any phone number or code must travel in the request itself.
     */
    String VERIFICATION_CODE = "base/verifyCode/sendMsgVerifyCode";
    /**
     * {mobile} is replaced by the number being checked.
     */
    String USER_CHECK_PHONE_REGISTER = "app/user/checkMobile/{mobile}";
    // 启动分布接口3,重置密码
    String USER_RESET_PWD = "app/user/resetPWD";
    // 启动分布接口4,注册
    String USER_REGISTER = "app/user/register";
    // 用户登陆
    String USER_LOGIN = "app/user/login";

    // 首页
    // 获取首页轮播图
    String INDEX_CAROUSEL_IMAGE = "app/index/carousel/image";
    //获取首页产品列表
    String PRODUCT_PAGE = "app/product/page";
    //获取首页公告
    String INDEX_BULLETIN = "app/bulletin";

    // 产品
    // 获取搜索回显词
    String SEARCH_DESC = "app/search/box/desc";
    // 获取二级分类
    String PRODUCT_CATEGORY_PAGE = "app/product/category/page";

    //图片验证码
    String IMG_VERIFICATION_CODE = "base/verifyCode/randomImgVerifyCode";
    // 验证码
    String SEND_MSG_VERIFY_CODE = "base/verifyCode/send_msg_verify_code";
    /**
     * Same path as SEND_MSG_VERIFY_CODE with a _bak suffix, so it reaches a separate endpoint.
     */
    String SEND_MSG_VERIFY_CODE_BAK = "base/verifyCode/send_msg_verify_code_bak";


    //产品详情
    String PRODUCT_INFO = "app/product/{id}";
    //购物车配件数量添加
    String SHOPPING_CART_ADD_PARTS_NUM = "app/shopping/cart/inc/{id}/{count}";
    //购物车配件数量减少
    String SHOPPING_CART_REDUCE_PARTS_NUM = "app/shopping/cart/reduce/{id}/{count}";
    //产品质检流程
    String PRODUCT_QUALITY_INSPECTION = "app/quality/inspection/flow";
    /**
     * Order, user, payment and collection paths follow, without grouping comments.
     */
    String ORDER_GET_PREVIEW = "app/order/preview";
    /**
     * Same path as USER_INFO below; both constants reach one endpoint.
     */
    String USER_UP_INFO = "app/user";
    /**
     * {headOrderCode} takes the order code to be paid with Alipay.
     */
    String PAY_ALIPAY = "ali/pay/{headOrderCode}";
    String ORDER_CREATE = "app/order/create";
    String USER_MSG_LEAVE = "app/user/msg/leave/save";
    String PRODUCT_GIVE_PARTS = "app/fitting/present";
    String PRODUCT_FAMILIAR_PROBLEM = "app/familiar/problem";
    String PRODUCT_WARRANTY_RULE = "app/warranty/rule";
    String COLLECTION_ADD = "app/product/collection";
    String COLLECTION_DELETE = "app/product/collection/delete/v2";
    String COLLECTION_LIST_DATA = "app/product/collection/page";
    String ORDER_GET_ORDER_LIST = "app/order/page";
    /**
     * Has two placeholders, filled in order: the WeChat app id, then the order code.
     */
    String PAY_WX = "wx/pay/{appid}/app/{orderCode}";
    String ORDER_GET_ORDER_INFO = "app/order/{id}";
    String ORDER_GET_ORDER_COUNT = "app/order/orderCount";
    /**
     * Cancel and confirm both take the order code, not the numeric order id used by
     * ORDER_GET_ORDER_INFO.
     */
    String ORDER_CANCEL = "app/order/cancel/{orderCode}";
    String ORDER_CONFIRM_RECEIVING_GOODS = "app/order/confirm/{orderCode}";
    String SHOPPING_CART_LIST_DATA = "app/shopping/cart/items";
    String SHOPPING_CART_ADD = "app/shopping/cart/add";
    /**
     * {id} names the cart entry to remove, the same kind of id the increase and reduce paths take.
     */
    String SHOPPING_CART_DELETE = "app/shopping/cart/delete/{id}";
    //获取商品评论列表第一页
    String EVALUATE_COMMENT_PAGE = "app/order/comment/page";
    //增加商品的评论点赞
    String EVALUATE_COMMENT_PRAISE_INC = "app/order/comment/praise/inc";
    //减少商品的评论点赞
    String EVALUATE_COMMENT_PRAISE_MINUS = "app/order/comment/praise/minus";
    //分页获取商品评论列表
    String EVALUATE_COMMENT_PAGE_PRODUCT = "app/order/comment/page/product";
    //按照商品统计评论总数
    String EVALUATE_COUNT_PRODUCT = "app/order/comment/count/product";

    /**
     * {openId} carries the WeChat identifier returned by the third-party login.
     */
    String USER_GET_WX_LOGIN_ID = "app/user/auth/wx/code/{openId}";
    String COUPON_TODAY = "app/coupon/today";
    String COUPON_LIST = "app/coupon/page";
    /**
     * {id} identifies the coupon being claimed.
     */
    String COUPON_RECEIVE = "app/coupon/receive/{id}";
    String SHIPPING_ADDRESS = "app/shipping/address";
    //商务合作
    String BUSINESS_COOPERATION = "app/business/cooperation";
    //举报
    String report = "app/user/complaint/save";
    //隐私协议
    String PRIVACYPOLICY = "app/privacypolicy";
    String USER_BINDING = "app/user/binding";
    //版本升级
    String version = "app/version/android";
    /**
     * Separate from version: this path returns the download address of the package.
     */
    String version_apk = "app/version/android/apk/url";
    //退款申请
    String AFTER_SALE_REFUND_APPLY = "app/refund/apply";
    /**
     * Refund list, detail and cancel; cancel takes the refund code, not the numeric id.
     */
    String AFTER_SALE_REFUND_DATAS = "app/refund/page";
    String AFTER_SALE_REFUND_INFO = "app/refund/{id}";
    String AFTER_SALE_CANCEL = "app/refund/cancel/{refundCode}";
    //物流
    String AFTER_SALE_LOGISTICS = "app/refund/logistics";
    /**
     * Logistics paths are under kd/push rather than app/.
     */
    String LOGISTICS_TRACE = "kd/push/trace-imm";
    String LOGISTICS_MSG = "kd/push/findKuaidiTraces";
    /**
     * Same path as LOGISTICS_MSG; either constant reaches the same endpoint.
     */
    String EXPRESSAGE = "kd/push/findKuaidiTraces";
    //地址
    String ADDRESS_SAVA = "app/address/save";
    String ADDRESS_GET_ADDRESS_LIST = "app/address/page";
    String ADDRESS_GET_DEF = "app/address/findDefault";
    String ADDRESS_GET_INFO = "app/address/{id}";
    /**
     * Setting the default and deleting both take the address id in {id}.
     */
    String ADDRESS_SET_DEF = "app/address/setDefault/{id}";
    String ADDRESS_DELETE = "app/address/delete/{id}";

    /**
     * Alipay login takes two steps: fetch the auth parameters, then send the returned code through
     * the path below.
     */
    String USER_GET_ALIPAY_PARAMS = "app/user/ali/auth/params";
    String USER_GET_ALIPAY_LOGIN_ID = "app/user/auth/ali/code/{code}";
    String USER_INFO = "app/user";
    /**
     * {codeType} selects which dictionary is loaded.
     */
    String USER_LOAD_DICTIONARY = "base/admin/loadDictionary/{codeType}";
    String USER_LOGOUT = "app/user/logout";
    String USER_REBIND_LOGIN_MOBILE = "app/user/rebindLoginMobile";
    String USER_UPD_USER_PWD = "app/user/updUserPWD";
    /**
     * Links a phone account to a user who signed in through WeChat or Alipay.
     */
    String USER_BIND_PHONE_ACC_BY_THIRD = "app/user/bindPhoneAccByThird";


    // 首页活动
    String INDEX_ACTIVITY_PAGE = "app/activity/page";
    // 首页活动 商品
    String INDEX_ACTIVITY_PRODUCT_PAGE = "app/product/in-activity/page";
    //活动详情
    String INDEX_ACTIVITY_INFO = "app/activity/{id}";

}
