/*
 * Collects the string keys and integer codes that other classes share, so that screens passing
 * values through extras, bundles, caches or messages use the same names and numbers. There is no
 * state beyond these values and no methods, so no call order applies. Each primitive or String
 * field is a compile-time constant, which Java copies into every class that reads it, so a changed
 * value reaches a caller only after that caller is recompiled. Several names carry the same value,
 * and such names read and write one and the same entry.
 */
package com.mitavio.xinglinmedia.constants;

/**
 * Every member is public static final, so callers read them as Constants.NAME without creating an
 * instance.
 */
public class Constants {

    //聊天常量
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    /**
     * The three chat types are the distinct ints 1, 2 and 3, so a type stored under
     * EXTRA_CHAT_TYPE can be matched against them with ==.
     */
    public static final int CHATTYPE_SINGLE = 1;    //单个的聊天
    public static final int CHATTYPE_GROUP = 2;     //群聊天
    public static final int CHATTYPE_CHATROOM = 3;  //聊天室

    /**
     * The empty string joined to a literal is folded at compile time, so the value is exactly
     * item_new_friends and the field is still a compile-time constant.
     */
    public static final String NEW_FRIENDS_USERNAME = ""
            + "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";

    /**
     * A message attribute key matches only when the writer and the reader use the same exact
     * string, since string keys compare by full value and case.
     */
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    /**
     * The two account state values differ, so one can be told apart from the other with equals.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";

    /**
     * All six action values differ from each other, so comparing an action against one of them
     * matches only that one.
     */
    public static final String ACTION_CHAT_LOGINED = "action_chat_logined";
    public static final String ACTION_CHAT_SEND = "action_chat_send";
    public static final String ACTION_CHAT_REFRESH = "action_chat_refresh";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_SCROLL_TO_BOTTOM = "action_scroll_to_bottom";

    public static final String API_KEY = "YOUR_WECHAT_PAY_API_KEY";  //微信支付key
    public static final String MCH_ID = "YOUR_WECHAT_PAY_MCH_ID"; //微信支付商家id
    /**
     * final fixes only the array reference, so any of its three elements can still be replaced at
     * run time. An array is not a compile-time constant, so callers read it from this class
     * instead of holding a copy.
     */
    public static final String[] IMAGES = {"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1502549604442&di=b933fff83d0c49fd778d8a58eec3bc1d&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20160321%2F6ae12d2afdfe465c8acec2cacc220b74_th.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2289430609,616607268&fm=26&gp=0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1502549643002&di=abf789307a68a31447f370151443ff4c&imgtype=0&src=http%3A%2F%2Fpic30.nipic.com%2F20130625%2F7447430_154435869000_2.jpg"};

    /**
     * 常用key
     */
    public static final String KEY_DATE = "date";
    public static final String KEY_POSITION = "position";
    public static final String KEY_MOBILE = "m_Mobile";
    public static final String KEY_UID = "m_UID";
    public static final String KEY_UNION_ID = "key_union_id";
    public static final String KEY_BODY = "body";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_UMTOKEN = "umtoken";
    public static final String KEY_ACCOUNT_IFNO = "account_info";
    public static final String KEY_NAME = "name";
    public static final String ROLE = "role";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "key_url";
    public static final String TIME = "time";
    /**
     * DATE has the same value as KEY_DATE, date, so the two names address one entry, and writing
     * under both into the same bundle or map leaves only the later value.
     */
    public static final String DATE = "date";
    public static final String NEWS_ID = "newsID";
    public static final String LAUNCH = "launch";
    public static final String PERSONAL_INFO = "personal_info";
    public static final String KEY_ROOMID = "key_roomid";
    /**
     * KEY_USER_NAME is m_UserName while KEY_USERNAME is username, so the two are separate keys and
     * cannot stand in for each other.
     */
    public static final String KEY_USER_NAME = "m_UserName";
    /**
     * KEY_CHAT_TYPE is key_chat_type and EXTRA_CHAT_TYPE is chatType, so a value stored under one
     * is not found under the other.
     */
    public static final String KEY_CHAT_TYPE = "key_chat_type";
    public static final String KEY_USER_TYPE = "m_UserType";
    public static final String KEY_USER_IMAGE = "m_UserImage";
    public static final String KEY_CHAT_CONTENT = "key_chat_content";
    public static final String KEY_CHAT_BEAN = "key_chat_bean";
    public static final String KEY_BOL_CART_REFRSH = "cart_refresh";
    public static final String KEY_RECORD_TYPE = "key_record_type";

    public static final String KEY_PAYEMNT_PRICE = "payment_price";
    public static final String KEY_PAYEMNT_NAME = "payment_name";
    public static final String KEY_FANS_TYPE = "fans_type";

    /**
     * These six ints run from -2 to 3, and each one equals the number in its name, e.g. INT_MINUS1
     * is -1.
     */
    public static final int INT_MINUS2 = -2;
    public static final int INT_MINUS1 = -1;
    public static final int INT_0 = 0;
    public static final int INT_1 = 1;
    public static final int INT_2 = 2;
    public static final int INT_3 = 3;

    public static final String HOSPITAL_LEVEL = "hospital_level";

    public static final String KEY_VIDEO_TYPE = "key_VideoType";
    public static final String KEY_VIDEO_ID = "key_Video_Id";
    public static final String KEY_VIDEO_CASE = "key_Video_case";
    public static final String KEY_VIDEO_INFO = "key_VideoInfo";

    public static final String IS_CAN_EDIT = "is_can_edit";
    public static final String CAN_NOT_EDIT_SIZE= "can_not_edit_size";
    public static final String IS_FROM_ORDER = "is_from_order";
    public static final String EDIT_STATUS = "editstatus" ;
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_PRICE = "order_price";
    public static final String SERVICE_PRODUCT_CAN_EDIT = "service_product_can_edit";
    public static final String TIME_ID = "timeid";
    public static final String PAY_TYPE = "pay_type";
    public static final String PAY_BALANCE = "pay_balance";
    public static final String CURRENT_POSITION = "current_position";
    /**
     * Key matching is case-sensitive, so orderId must be written in exactly this camel case,
     * unlike the lower-case keys around it.
     */
    public static final String KEY_ORDER_ID = "orderId";
    public static final String PHOTO_VIEW_URL = "photo_view_url";
    /**
     * HOSPITAL_ID is hospital_id, a separate key from KEY_HOSPPTAL_ID and M_HOSPITAL_ID, which
     * both hold m_HospitalID.
     */
    public static final String HOSPITAL_ID = "hospital_id";
    public static final String DEPARTMENT_NAME = "department_name";
    /**
     * DEPARTMENT_ID is department_id and KEY_DEPARTMENT_ID is m_DepartmentID, so the two keys
     * never match each other.
     */
    public static final String DEPARTMENT_ID = "department_id";

    /**
     * 常用value
     */

    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    //首页
    public static final String PAGE_STATES="homepage";
    /**
     * ALLOW_CONSULT is AllowConsult and M_ALLOWCONSULT is m_allowconsult, and because case counts
     * these are two separate keys.
     */
    public static final String ALLOW_CONSULT = "AllowConsult";

    //banner
    public static final String KEY_PAGE="key_page";
    public static final String KEY_BANNER_XLDH="key_banner_xldh";
    public static final String KEY_BANNER_WEB="key_banner_web";

    //专家预约筛选类型
    public static final String KEY_APPOINTMENT_EXPERT="appointment_expert";
    public static final String KEY_APPOINTMENT_TYPE="key_appointment_type";
    public static final String KEY_APPOINTMENT_DOC_TYPE="key_appointment_doc_type";

    public static final String KEY_PLATFORM_AUTH="key_platform_auth";

    public static final String KEY_REGISTER_PHONE="key_register_phone";
    public static final String KEY_REGISTER_TYPE="key_register_type";
    public static final String KEY_REGISTER_PASSWORD="key_register_password";
    public static final String KEY_REGISTER_CODE="key_register_code";

    public static final String KEY_WEBTITLENAME = "web_titlename";

    public static final String KEY_SEARCH="key_search";
    public static final String KEY_WORD="key_word";
    public static final String KEY_HOSPITAL_NAME="key_hospital_name";
    public static final String KEY_SEARCH_HISTORY="key_search_history";

    //发现页
    public static final String KEY_CACHE_LIST_UNION="key_list_union";
    public static final String KEY_CACHE_LIST_SUMMARY="key_list_xlsummary";

    //医院页
    public static final String KEY_HOSPITAL_INFO="key_hospital_info";
    public static final String KEY_HOSPITAL_IMG="key_hospital_img";
    public static final String KEY_ILLNESS_CASE= "m_IllnessCase";//图文咨询界面的描述病情内容
    public static final String KEY_HOSPITAL="m_Hospital";//医院
    public static final String KEY_DEPARTMENT_ID="m_DepartmentID";
    public static final String KEY_HOSPPTAL_ID="m_HospitalID";

    //在线有公众号id
    public static final String KEY_ISLIVEED = "key_islived";
    /**
     * The value is the text false, not a boolean, so a caller that needs a boolean must convert
     * it, e.g. Boolean.parseBoolean turns it into false.
     */
    public static final String KEY_LIVE_LOGIN = "false";

    //在线有医生直播id
    public static final String KEY_ROOM_NUM="roomNum";
    public static final String KEY_ROOM_PWD="roomPwd";

    //支付页
    public static final String KEY_IS_HAVE_MONEY="is_have_money";
    public static final String KEY_PAGE_PAYMENT="page_payment";
    public static final String KEY_OBJ_PAYMENT_ALIPY="payment_alipy";
    public static final String KEY_OBJ_PAYMENT_WECHAT="payment_wechat";

    //咨询页
    public static final String KEY_DOCTOR_JOB_TITLE = "key_doctor_job_title"; //医生职称
    public static final String KEY_DOCTOR_ONLINE = "doctor_online"; //医生是否离线

    public static final String PARAM_IMAGES = "images";

    public static final String M_DOCTOR_ID = "m_DoctorID";
    public static final String M_ENTERPRISE_ID = "m_EnterpriseID";
    /**
     * M_HOSPITAL_ID has the same value as KEY_HOSPPTAL_ID, m_HospitalID, so either name reads and
     * writes the same entry.
     */
    public static final String M_HOSPITAL_ID = "m_HospitalID";
    public static final String  M_ALLOWCONSULT = "m_allowconsult";
    public static final String M_PASS = "m_Pass";

    public static final String BIND_TOKEN = "bindToken";

    /**
     * 传递对象的key
     */
    public static final String ADDRESS_LIST_BEAN = "AddressListBean";
    public static final String DEPARTMENTS_BEAN = "DepartmentsBean";
    public static final String DOCTOR_DETAILS_BEAN = "DoctorDetailsBean";
    public static final String REC_DEPARTMENT_BEAN = "RecDepartmentBean";
    public static final String KEPU_QUESTIONS_BEAN = "QuestionsListBean";
    public static final String MESSAGEASKBEAN_DATABEAN = "MessageAskBean_DataBean";
    public static final String DOCTOR_HOSPITAL = "doctor_hospital";
    public static final String DOCTOR_NAME = "doctor_name";
    public static final String DOCTOR_ID = "doctor_id";
    public static final String CONSULT_ID = "consult_id";
    public static final String IS_HOSPITAL = "is_hospital";
    public static final String ILL_ASK_TITLE = "ill_ask_title";
    public static final String ORDER_ASK_LIST_BEAN_DATA_BEAN = "order_ask_list_bean_data_bean";
    public static final String DOCTOR_CAN_ASK_FREE = "doctor_can_ask_free";
    public static final String SUBMIT_QUESTION_BEAN = "SubmitQuestionBean";
    public static final String SUBMIT_QUESTION_BEAN_DATABEAN = "SubmitQuestionBean_DataBean";
    public static final String DEPARTMENT_DETAILS = "department_details";
    /**
     * SpecialityID starts with a capital letter, so a lower-case spelling of it is a different
     * key.
     */
    public static final String SPECIALITY_ID = "SpecialityID";
    public static final String BALANCE = "balance";
    public static final String EXPORTID = "export_id";
    public static final String WEB_KEPU = "web_kepu";
    public static final String ORDER_ASK_TYPE = "order_ask_type";
    public static final String PERSON_TYPE_BEAN = "person_type_bean";
    public static final String BLOG_BEAN2 = "BlogBean2";
    public static final String BLOG_ID = "blogId";
    public static final String USER_BEAN = "userbean";
    public static final String TAB_MAIN = "tab_main";
    /**
     * 积分
     */
    public static final String SERVICE_AND_PRODUCT_BEAN_DATA_BEAN = "ServiceAndProductBean_DataBean";

    /**
     * VAL_PAGE to VAL_PAGE_BANNER are 0 to 3, the same numbers as INT_0 to INT_3, so a bare int
     * alone does not show which of these two groups it came from.
     */
    public static final int VAL_PAGE = 0;
    public static final int VAL_PAGE_XIEYI=1;
    public static final int VAL_PAGE_UNIONINFO=2;
    public static final int VAL_PAGE_BANNER=3;

    /**
     * The payment page codes run from 700 to 703, apart from the page codes 0 to 3, so a value
     * from one group never equals a value from the other.
     */
    public static final int VAL_PAGE_PAYMENT_MINE=700;
    public static final int VAL_PAGE_PAYMENT_PURCHASE=701;
    public static final int VAL_PAGE_PAYMENT_DETAIL=702;
    public static final int VAL_PAGE_PAYMENT_CHECK=703;


    //支付
    public static final String ACTION_NAME_PAYMENT_ALIPY = "payment_alipay";
    /**
     * ACTION_NAME_PAYMENT_WECHAT has the same value as KEY_OBJ_PAYMENT_WECHAT, payment_wechat.
     * ACTION_NAME_PAYMENT_ALIPY is payment_alipay and KEY_OBJ_PAYMENT_ALIPY is payment_alipy, so
     * those two differ by one letter and never match.
     */
    public static final String ACTION_NAME_PAYMENT_WECHAT = "payment_wechat";
    public static final String ACTION_NAME_PAYMENT_SUCCESS = "payment_success";
    public static final String ACTION_NAME_PAYMENT_ERROR = "payment_error";


    //分享值
    public static final String SHARE_IMAGE = "share_image";
    /**
     * The three share values differ from each other, so the image, title and body stay separate
     * when all three go into one bundle.
     */
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_BODY = "share_body";

    /**
     * chat_bean
     */
    public static final String LIKE_NUM = "commitNum";
    /**
     * LIKE_NUM holds commitNum and REPLY_NUM holds replyNum, so these are the two field names to
     * use with this chat bean.
     */
    public static final String REPLY_NUM = "replyNum";

    /**
     * toast
     */
    public static final String TOAST_LOGIN_UNAME_EMPTY = "请输入用户名";
    public static final String TOAST_LOGIN_UPWD_EMPTY = "请输入密码";
    /**
     * The messages give an 11-digit phone number, a 6 to 12 character password and a 4-digit code,
     * but these strings only carry the text, and nothing here checks any length.
     */
    public static final String TOAST_LOGIN_UNAME_LENGTH = "请输入11位手机号";
    public static final String TOAST_LOGIN_UPWD_LENGTH = "请输入长度为6-12位的密码";
    public static final String TOAST_LOGIN_PHONE_EXISTS = "该手机号已经注册";
    public static final String TOAST_LOGIN_PHONE_EXISTS_NOR = "该手机号没有注册，请去注册";
    public static final String TOAST_LOGIN_AGREE = "请同意服务条款";
    public static final String TOAST_LOGIN_VERTY_CODE_EMPTY = "请输入验证码";
    public static final String TOAST_LOGIN_VERTY_CODE_LENGTH = "请输入4位验证码";
}
