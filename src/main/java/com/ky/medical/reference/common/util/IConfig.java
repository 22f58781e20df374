/*
 * Gathers the app's configuration constants: a product id, debug and online flags, list paging
 * limits, broadcast action names, and service addresses formed by appending paths to a handful of
 * base addresses. Interface fields are implicitly public, static and final, and every value here
 * is a constant expression, so the compiler copies it into each class that reads it; a changed
 * value reaches those classes only when they are recompiled. The isOnline flag chooses, at compile
 * time, between the online and test bases of the notice and case services, and all addresses built
 * on those bases follow that choice.
 */
package com.ky.medical.reference.common.util;

/**
 * 系统配置相关
 */
public interface IConfig {

    /**
     * 产品ID
     */
    int APP_PRODUCT_ID = 63;
    boolean DEBUG = false;
    /**
     * Setting this to false moves URL_NOTICE_API and URL_CASE_API, and every address concatenated
     * from them, onto their test bases; URL_NOTICE_TEST_API and the other bases do not depend on
     * it.
     */
    boolean isOnline = true;
    /**
     * Root of the general API; URL_DORVEBEX_API_CMS and many endpoints below append relative paths
     * with no leading slash, so this base keeps its trailing slash for each join to form a valid
     * path.
     */
    String URL_DORVEBEX_API = "https://api.example/";
    /**
     * CMS root for the comment, news list, news label and untoward-effect addresses below.
     */
    String URL_DORVEBEX_API_CMS = URL_DORVEBEX_API + "cms/";
    /**
     * Single-tag lookup; URL_TAG_GET further down extends the same root with the getall path.
     */
    String URL_TAG_GET_DETAIL = URL_DORVEBEX_API + "adcms/api/tag/get";

    /**
     * Because isOnline is true, this resolves to the first base; URL_DRUG_DETAIL, for instance,
     * becomes that base followed by api/v2/drugDetail/drugFullDetail, and the same holds for every
     * address built on URL_NOTICE_API.
     */
    String URL_NOTICE_API = isOnline ? "https://drugs.example/" : "https://drugs-test.example/";
    /**
     * Fixed to the test base whatever isOnline says; nothing in this interface builds on it.
     */
    String URL_NOTICE_TEST_API = "https://drugs-test.example/";

    /**
     * App server base; the SMS, statistics, activation, handbook, search log, download, error and
     * drug submission, grading and photograph addresses, among others, are built on it.
     */
    String DRUG_APP_BASE_SERVER_PATH = "http://drug-app.example/";

    /**
     * Base for both version checks and the feedback script.
     */
    String HTTP_SERVICE_APP_DORVEBEX_CN = "http://service.app.example/";

    String URL_MEDSEEK_API = "https://ebm-ai.example";

    /**
     * Selected by isOnline like URL_NOTICE_API; the case detail and video detail paths appended to
     * it both end in a slash.
     */
    String URL_CASE_API = isOnline ? "https://cases.example/" : "https://cases-test.example/";

    String URL_USER_DORVEBEX_API = "http://www.example/";
    /**
     * Auth root; registration, SMS code, access, mobile bind and third-party login or bind names
     * are appended to it without file extensions.
     */
    String URL_USER_BASE = URL_USER_DORVEBEX_API + "api/auth/";

    /**
     * 获取与药物相关指南
     */
    String URL_GUIDELINE = URL_DORVEBEX_API + "guideline/drug_relate_guide.php";

    /**
     * 与药物相关资讯
     */
    String URL_NEWS_LIST_DRUG = URL_DORVEBEX_API_CMS + "get_list_info_drug.php";

    /**
     * 药品详情图片资源路径
     */
    String DRUG_DETAIL_IMG_PATH = "https://static.drugs.example/res/resource/";

    /**
     * DrugSearchResultHandler.limit starts from this value.
     */
    int LIST_ROWS_PER_PAGE = 20; //默认每页条数
    int LIST_MAX_ROWS      = 500; //单个列表允许最大的条数
    int MAX_IMG_COUNT      = 1000; //单个列表允许最大保存的图片数量

    /** 发送短信 */
    String URL_SEND_SMS = DRUG_APP_BASE_SERVER_PATH + "api/mobile/sendSms.do";

    /** 移动端活跃程度统计接口 */
    String DRUG_REF3_STAT = DRUG_APP_BASE_SERVER_PATH + "api/mobile/stat.do";

    /** 移动端激活统计接口 */
    String DRUG_REF3_ACTIVATE = DRUG_APP_BASE_SERVER_PATH + "api/mobile/activate.do";
    String DRUG_REF3_NEWS_SWITCH_LOG = DRUG_APP_BASE_SERVER_PATH + "api/mobile/activate.do";

    /** 检查版本是否更新 */
    String URL_CHECK_VERSION_V2 = HTTP_SERVICE_APP_DORVEBEX_CN + "mapi/getinfo_and.php";
    /**
     * Older version check beside URL_CHECK_VERSION_V2; both are scripts on the same service base.
     */
    String URL_CHECK_VERSION = HTTP_SERVICE_APP_DORVEBEX_CN + "mapi/getinfo.php";

    /**
     * 查看药品详细公共方法
     */
    String URL_DRUG_DETAIL = URL_NOTICE_API + "api/v2/drugDetail/drugFullDetail";

    /** 药品手册列表 */
    String DRUG_HANDBOOK_LIST = DRUG_APP_BASE_SERVER_PATH + "api/drug_handbook/list.do";

    /**
     * 组方药分类列表
     */
    String URL_DRUG_CATE_LIST_LAST_PARENT_DRUG = URL_NOTICE_API + "api/v2/drugTree/listDrugCateLastParentDrug";

    /**
     * 饮片分类列表
     */
    String URL_DRUG_CATE_LIST_LAST_PREPARATION = URL_NOTICE_API + "api/v2/drugTree/listDrugCateLastPreparation";

    /**
     * 搜索名字
     */
    String URL_DRUG_NAME_SEARCH_DATA = URL_NOTICE_API + "api/v2/searchTip/drugNameSearch2IndicationAndTrade";

    /**
     * 按名称分类搜索
     */
    String URL_DRUG_SEARCH_NAME_DATA = URL_NOTICE_API + "api/doSearchByNameClassification.do";

    /**
     * 全文检索
     */
    String URL_DRUG_LIST_DATA = URL_NOTICE_API + "api/drugListByIndication.do";

    /** 获取药品分类详情接口（父类/饮片特殊细分） */
    String URL_DRUG_CATE_LAST_LIST = URL_NOTICE_API + "api/v2/drugTree/listDrugCateLast";

    /** 获取药品分类详情接口（小类数据） */
    String URL_DRUG_CATE_LIST = URL_NOTICE_API + "api/v2/drugTree/doListDrugCate";

    /**
     * 父类/饮片/其他 详情页
     */
    String URL_PARENT_DATA = URL_NOTICE_API + "api/preparationAndDetailInfoByIngredientsId.do";

    /**
     * 搜索功能相关信息
     */
    String URL_SEARCH_DATA = URL_NOTICE_API + "api/v2/search/drugNameListByNameAndIndicationsAndCorpration";
    /**
     * First of three compatibility endpoints sharing the api/v2/patibility prefix on the notice
     * base; the single-drug check further down uses that prefix too.
     */
    String URL_MORE_DRUG_NAME_CHECK = URL_NOTICE_API + "api/v2/patibility/drugNameCheck";
    String URL_PATIBILITY_SINGLE_DRUG_NAME_CHECK_DETAIL_LIST = URL_NOTICE_API + "api/v2/patibility/detailList"; //单味药配伍查询结果
    String URL_PATIBILITY_SINGLE_DRUG_NAME_CHECK_DETAIL = URL_NOTICE_API + "api/v2/patibility/detail"; //单味药配伍查询详情

    /**
     * 该药品的相关说明书信息
     */
    String URL_RELEVANCE_INSTRUCTION_DATA = URL_NOTICE_API + "api/v2/search/relationDetail";

    /** 搜索记录 记录查询关键字 */
    String URL_SEARCH_LOG = DRUG_APP_BASE_SERVER_PATH + "api/drug/drugWeightService.do";

    /** 药品说明书数据 下载 */
    String URL_FOMULARY_DATA_DOWNLOAD = DRUG_APP_BASE_SERVER_PATH + "download/";

    /** 药品说明书，版本检查 */
    String URL_EXPAND_DATA_CHECK = DRUG_APP_BASE_SERVER_PATH + "api/mobile/checkExpandData.do";

    /** 检查应用状态 */
    String URL_CHECK_APP_STATUS = DRUG_APP_BASE_SERVER_PATH + "api/mobile/checkAppStatus.do";

    /** 返回一组热门药品列表 */
    String URL_HOT_DRUGS = DRUG_APP_BASE_SERVER_PATH + "api/mobile/hotDrugs.do";

    /**
     * 认证分配用户access_code的接口
     */
    String URL_USER_ACCESS_APP = "http://www.example/api/auth/user_access_app";

    /** 错误提交 */
    String URL_ERROR_INFO_SUBMIT = DRUG_APP_BASE_SERVER_PATH + "api/mobile/addErrorInfo.do";

    /** 药品信息 提交 */
    String URL_DRUG_SUBMIT = DRUG_APP_BASE_SERVER_PATH + "api/mobile/addDrugInfo.do";

    /** 意见反馈 */
    String URL_FEEDBACK = HTTP_SERVICE_APP_DORVEBEX_CN + "mapi/feedback.php";

    /**
     * 注册和登录
     */
    String URL_USER_REG_MOBILE = URL_USER_BASE + "user_reg_mobile";

    /**
     * 注册发送验证码
     */
    String URL_USER_REG_SEND_SMS = URL_USER_BASE + "user_reg_send_sms";

    /** 返回用户access_code */
    String URL_USER_ACCESS = URL_USER_BASE + "get_access";

    /**
     * 验证用户是否绑定手机
     */
    String URL_USER_MOBILE_BIND_EXIST = URL_USER_BASE + "get_mobile_bind_exist";

    /**
     * 头像
     */
    String URL_USER_AVATAR_GET = URL_USER_DORVEBEX_API + "api/user/avatar.php";
    /**
     * Avatar update script, paired with the read address just above on the same user base.
     */
    String URL_USER_AVATAR_POST = URL_USER_DORVEBEX_API + "api/user/upd_user_avatar.ajax.php";

    /**
     * 发表评论
     */
    String URL_CMS_COMMENT_ADD = URL_DORVEBEX_API_CMS + "add_comment.php";

    /**
     * 评论点赞
     */
    String URL_CMS_COMMENT_LIKE = URL_DORVEBEX_API_CMS + "like_comment.php";

    /**
     * 评论列表
     */
    String URL_CMS_COMMENT_LIST = URL_DORVEBEX_API_CMS + "get_comment.php";

    /**
     * 删除评论
     */
    String URL_CMS_COMMENT_DEL = URL_DORVEBEX_API_CMS + "delete_comment.php";

    /**
     * 获取请求访问权限
     */
    String URL_PRODUCT_USER_AUTH = "http://product.example/api/auth/auth";
    /**
     * Product API root; URL_PRODUCT_USER_AUTH above is written out in full rather than built from
     * it, so changing this does not move that address.
     */
    String URL_PRODUCT_USER_BASE = "http://product.example/api/";

    /**
     * News endpoints share URL_DORVEBEX_API_CMS, which already ends with "cms/".
     */
    String URL_NEWS_DETAIL = URL_DORVEBEX_API_CMS + "get_detail_info.php";

    /**
     * 获取 分享数
     */
    String URL_ADD_SHARE = URL_DORVEBEX_API + "log/share/add";

    /** 第三方授权登录 */
    String URL_USER_THIRD_LOGIN = URL_USER_BASE + "third_login";

    /** 第三方绑定 */
    String URL_USER_THIRD_BIND = URL_USER_BASE + "third_bind";

    /** 判断 用户是否绑定手机号 */
    String URL_GET_USER_BIND_AUTH_CODE = URL_DORVEBEX_API + "user/user_open_mobile_code_v3.php";
    /**
     * Same path as URL_PRODUCT_USER_AUTH_NEW and URL_USER_QUICK_LOGIN_LOGIN, but each is its own
     * concatenation, so editing one leaves the others unchanged.
     */
    String URL_USER_BIND_THIRD = URL_DORVEBEX_API + "user/user_open_mobile_check.php";

    /** 查重 药品名称 */
    String URL_DRUG_NAME_CHECK = URL_NOTICE_API + "api/v2/drugCheck/drugNameCheck";
    /**
     * Single-drug variant of the name duplicate check under the same api/v2/drugCheck path.
     */
    String URL_SINGLE_DRUG_NAME_CHECK = URL_NOTICE_API + "api/v2/drugCheck/singleDrugNameCheck";

    /** 添加搜索记录 */
    String URL_ADD_SEARCH_HISTORY = URL_NOTICE_API + "api/addSearchHistory.do";
    /**
     * Built on the app server base, unlike the search history and result click addresses beside
     * it, which use the notice base.
     */
    String URL_ADD_GRADE = DRUG_APP_BASE_SERVER_PATH + "api/mobile/addGradeInfo.do";

    /** 搜索点击记录 点击反馈结果 */
    String URL_RESULT_CLICK_HISTORY = URL_NOTICE_API + "api/addResultClickHistory.do";

    /** 获取EMR的阅读图文列表信息 */
    String URL_E_MR_ARTICLE_GET = "http://mr-service.example/api/drug/message-drug-tag";

    /**
     *  从我的收藏中移除
     */
    String URL_DEL_COLLECT_LIST = URL_DORVEBEX_API + "collect/del_collect.php";

    /**
     *  收藏详细内容 （判断是否已经收藏到了我的收藏列表中）
     */
    String URL_COLLECT_INFO = URL_DORVEBEX_API + "collect/get_collect_info.php";

    /**
     * 我的收藏列表信息
     */
    String URL_COLLECT_LIST = URL_DORVEBEX_API + "collect/get_collect_list.php";
    /**
     * Adds to the collection; it sits with the delete, info and list scripts under the same
     * collect path.
     */
    String URL_ADD_COLLECT_LIST = URL_DORVEBEX_API + "collect/add_collect.php";

    /** 获取药品新进展 */
    String URL_UPDATED_DRUG_RECENT = URL_NOTICE_API + "api/v2/search/getUpdatedDrugsInRecentLimitNum";

    /**
     * 批量收藏
     */
    String URL_DRUG_BATCH_COLLECT = URL_NOTICE_API + "api/batchCollect4DrugApp.do";

    /** 获取同厂家的药品列表 */
    String URL_COMPANY_RELATED_DETAIL = URL_NOTICE_API + "api/listDrugDetailByCorporation.do";

    /** 获取临床路径相关数据 */
    String URL_CLINICAL_GET_LIST = URL_NOTICE_API + "api/v2/clinicalWay/getList";

    /** 通过临床路径ID获取详细数据 */
    String URL_CLINICAL_DETAIL = URL_NOTICE_API + "api/v2/clinicalWay/getDetail";

    /**
     * 标签
     */
    String URL_TAG_GET = URL_DORVEBEX_API + "adcms/api/tag/getall";

    /** 新闻列表 */
    String URL_NEWS_LIST = URL_DORVEBEX_API_CMS + "get_list_info.php";
    /** 新闻标签 */
    String URL_NEWS_LABEL = URL_DORVEBEX_API_CMS + "get_detail_label.php";

    /**
     * 病例详情
     */
    String URL_MEDCASE_DETAIL = URL_CASE_API + "m/case/";
    /**
     * Video variant of the case detail path, also ending in a slash.
     */
    String URL_MEDCASE_VIDEO_DETAIL = URL_CASE_API + "m/case/video/";

    /**
     * 拍照上传图片 图片公用URL
     */
    String URL_PHOTOGRAPH_URL = DRUG_APP_BASE_SERVER_PATH + "photograph/";
    /** 检查是否通过产品认证URL */
    String URL_PRODUCT_USER_AUTH_NEW = URL_DORVEBEX_API + "user/user_open_mobile_check.php";

    /**
     *	试用接口权限
     */
    String URL_PRODUCT_USER_AUTH_QUICK = URL_DORVEBEX_API + "v2/user/login/joint/login.php";
    /**
     * Read counterpart of the joint login script above, under the same v2 path.
     */
    String URL_GET_PRODUCT_USER_AUTH_QUICK = URL_DORVEBEX_API + "v2/user/login/joint/get.php";

    /** 快捷登录 */
    String URL_USER_QUICK_LOGIN_LOGIN = URL_DORVEBEX_API + "user/user_open_mobile_check.php";
    /**
     * Mobile code request through the slide code path, paired with the mobile check script just
     * above.
     */
    String URL_USER_QUICK_LOGIN_MOBILE_CODE_V3 = URL_DORVEBEX_API + "v2/user/slide_code/user_open_mobile_code.php";

    /**
     * 获取药品特殊人群最新接口
     */
    String URL_NOTICE_SPECIAL_POPULATIONS_NEW = URL_NOTICE_API + "api/v2/notice/noticeSpecialPopulationsUrl";

    /** 相关药品推荐接口 */
    String URL_DRUG_RECOMMEND = URL_NOTICE_API + "api/drugRecommendByDetailId.do";

    /** 相关药品推荐新接口 */
    String URL_DRUG_RECOMMEND_NEW = URL_NOTICE_API + "api/v2/drugRecommend/drugRecommendByDetailId";

    /** 搜索联想 */
    String URL_DRUG_PREFIX_SEARCH = URL_NOTICE_API + "api/v2/searchTip/searchSuggest4Check";

    /** 科室疾病 */
    String URL_DEPT_LIST = URL_NOTICE_API + "api/v2/deptDisease/getDeptNameList";
    /**
     * Disease names; together with the department names above and the drug lists below they share
     * the api/v2/deptDisease prefix.
     */
    String URL_DISEASE_LIST = URL_NOTICE_API + "api/v2/deptDisease/getDiseaseNameList";
    String URL_DISEASE_DRUG_LIST = URL_NOTICE_API + "api/v2/deptDisease/getDrugListInDisease";

    /** 抗菌谱 */
    String URL_ANTIBACTERIAL_SPECTRUM_LIST = URL_NOTICE_API + "api/v2/antibacterialSpectrum/drugNameList";
    /**
     * These spectrum endpoints share the api/v2/antibacterialSpectrum prefix with the drug name
     * list above, so moving that service path means editing each line.
     */
    String URL_ANTIBACTERIAL_SPECTRUM_BACTERIA_LIST = URL_NOTICE_API + "api/v2/antibacterialSpectrum/bacteriaList";
    String URL_ANTIBACTERIAL_SPECTRUM_DRUG_TYPE_LIST = URL_NOTICE_API + "api/v2/antibacterialSpectrum/drugTypeList";
    String URL_ANTIBACTERIAL_SPECTRUM_BY_DRUG_NAME = URL_NOTICE_API + "api/v2/antibacterialSpectrum/getAntibacterialSpectrumByDrugName";
    String URL_ANTIBACTERIAL_SPECTRUM_BY_BACTERIA_NAME_LIST = URL_NOTICE_API + "api/v2/antibacterialSpectrum/getAntibacterialSpectrumByBacteriaName";
    String URL_ANTIBACTERIAL_SPECTRUM_BY_DRUG_TYPE_LIST = URL_NOTICE_API + "api/v2/antibacterialSpectrum/getAntibacterialSpectrumByDrugType";
    String URL_ANTIBACTERIAL_SEARCH_LIST = URL_NOTICE_API + "api/v2/antibacterialSpectrum/searchDrugNameOrBacteriaName";
    /**
     * Recommendation lookups by drug name and by bacteria name under the same prefix.
     */
    String URL_ANTIBACTERIAL_RECOMMENDTION_BY_DRUGNAME = URL_NOTICE_API + "api/v2/antibacterialSpectrum/getAntibacterialRecommendationByDrugName";
    String URL_ANTIBACTERIAL_RECOMMENDTION_BY_BACTERIANAME = URL_NOTICE_API + "api/v2/antibacterialSpectrum/getAntibacterialRecommendationByBacteriaName";

    /**
     * Check-in script on the general API root.
     */
    String URL_CHECK_IN_NOW = URL_DORVEBEX_API + "v2/user/drug_user_checkin_now.php";

    /**
     * Broadcast action name built from the package path; keeping it here lets senders and
     * receivers share one identical string.
     */
    String BROADCAST_DOWNLOAD_EXPAND_DATA = "com.ky.medical.reference.broadcast.BROADCAST_DOWNLOAD_EXPAND_DATA";
    /**
     * 临床用药意见反馈
     */
    String URL_DRUG_FEEDBACK = URL_DORVEBEX_API + "helpcenter/addfeedback2.php";
    /** 举报 */
    String URL_REPORT = URL_DORVEBEX_API + "helpcenter/report.php";
    String CACHE_ONE_FID = "1";

    /**
     * Broadcast action names for activation and favourite changes, prefixed like the download
     * action above.
     */
    String BROADCAST_ACTIVATE_CHANGE = "com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE";
    String BROADCAST_FAVORITE_CHANGE = "com.ky.medical.reference.broadcast.BROADCAST_FAVORITE_CHANGE";
    String URL_UNTOWARD_EFFECT = URL_DORVEBEX_API_CMS + "untoward_effect.php";
    /**
     * Generic drug list by indication on the v2 search path, beside the older .do indication
     * address earlier.
     */
    String URL_GENERIC_DRUG_LIST = URL_NOTICE_API + "api/v2/search/drugListByIndication";
    /**
     * Older .do form of the special-populations address; the v2 form is
     * URL_NOTICE_SPECIAL_POPULATIONS_NEW.
     */
    String URL_NOTICE_SPECIAL_POPULATIONS = URL_NOTICE_API + "api/noticeSpecialPopulationsUrl.do";
    /**
     * Food taboo endpoints share the api/v2/drugFoodTaboo prefix: food list, detail, search, and
     * drug food list by general id.
     */
    String URL_FOOD_LIST_DETAIL = URL_NOTICE_API + "api/v2/drugFoodTaboo/foodList";
    String URL_FOOD_DETAIL_DETAIL = URL_NOTICE_API + "api/v2/drugFoodTaboo/drugFoodDetail";
    String URL_FOOD_SEARCH_DETAIL = URL_NOTICE_API + "api/v2/drugFoodTaboo/drugFoodSearch";
    String URL_DRUG_FOOD_LIST = URL_NOTICE_API + "api/v2/drugFoodTaboo/getDrugFoodListForGeneralId";
    String URL_DRUG_NOTICE_LIST = URL_NOTICE_API + "api/v2/notice/allNoticeList";
    String URL_OFF_LABEL_DETAIL = URL_NOTICE_API + "api/v2/notice/offLabelDetailByAesGeneralId";
    /**
     * Ends with an open id query parameter, so concatenating an id such as 42 yields this
     * notice-base address ending in ?id=42.
     */
    String URL_DRUG_NOTICE_DETAIL = URL_NOTICE_API + "v2/native/notice/dorvebex_index?id=";

    /** 单味药配伍查重 */
    String URL_PATIBILITY_SINGLE_DRUG_NAME_CHECK = URL_NOTICE_API + "api/v2/patibility/singleDrugNameCheck";

    /** 重置密码 */
    String URL_USER_GET_RESET_PWD_CODE = URL_DORVEBEX_API + "user/get_reset_pwd_code.php";
    /**
     * Password edit by mobile, alongside the reset code request just above.
     */
    String URL_USER_RESET_PWD = URL_DORVEBEX_API + "user/pwd/edit_by_mobile.php";
}
