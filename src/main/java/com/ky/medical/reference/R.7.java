package com.ky.medical.reference;

public final class R {

    public static final class string {
        public static int unit_mmolL=2131887236;
        public static int unit_mmolkg=2131887237;
        public static int unit_mosmkg=2131887238;

        public static int unit_name=2131887239;
        public static int unit_percent=2131887240;
        public static int unit_umolL=2131887241;
        public static int updating=2131887243;
        public static int url_agreement_dx=2131887244;
        public static int url_agreement_lt=2131887245;
        public static int url_agreement_yd=2131887246;
        public static int url_disclaimers=2131887247;
        public static int url_privacy_policy=2131887248;
        public static int url_privacy_policy_new=2131887249;
        public static int user_activate_need_tip_1=2131887250;
        public static int user_activate_need_tip_2=2131887251;
        public static int user_activate_need_tip_3=2131887252;
        public static int user_activate_need_tip_4=2131887253;
        public static int user_activate_need_tip_title=2131887254;
        public static int user_auth_sorry=2131887255;
        public static int user_gender=2131887256;
        public static int user_login_success_content=2131887257;
        public static int user_register_hint_auth_code=2131887258;
        public static int user_register_hint_phone=2131887259;
        public static int vip_agreement=2131887260;
        public static int vip_drug_route=2131887261;
        public static int vip_guideline=2131887262;
        public static int vip_incompatible=2131887263;
        public static int vip_instruction=2131887264;
        public static int vip_interaction=2131887265;
        public static int vip_kidney=2131887266;
        public static int vip_liver=2131887267;
        public static int vip_mark=2131887268;
        public static int vip_medical_mechanism=2131887269;
        public static int vip_member=2131887270;
        public static int vip_nursing=2131887271;
        public static int vip_pregnancy=2131887272;
        public static int warn_no_expand_db=2131887273;
        public static int welcome_back_drug=2131887274;
        public static int yedun_onepassid=2131887276;

        private string() {}
    }

    public static final class style {
        public static int AccountAuthCodeStyle=2131951616;

        public static int AccountLoginBtnStyle=2131951617;
        public static int AccountProtocolStyle=2131951618;
        public static int AccountTextAreaStyle=2131951619;

        public static int AdDialogAnim=2131951621;

        public static int AnimationActivity=2131951634;
        public static int AppBaseTheme=2131951635;
        public static int AppBaseThemeMy=2131951636;
        public static int AppTheme=2131951638;
        public static int AppThemeDark=2131951639;
        public static int BottomSheetDialog=2131951921;
        public static int CustomDialog=2131951925;

        public static int MyTablayoutstyle=2131951967;
        public static int MyTheme=2131951968;
        public static int SloganStyle=2131952094;
        public static int StyleDivider=2131952097;
        public static int StyleMyItemParent=2131952098;
        public static int StyleMyItemText=2131952099;
        public static int TabTextSize=2131952100;
        public static int UpdateDialog=2131952484;
        public static int VipAdDialogTheme=2131952485;
        public static int account_layout_item=2131952908;
        public static int account_layout_item_text=2131952909;
        public static int animation_fade=2131952910;
        public static int app_header_title=2131952911;
        public static int bottomSheetStyleWrapper=2131952912;
        public static int calcu_et_base=2131952913;
        public static int calcu_et_base_float=2131952914;
        public static int calcu_ll_base=2131952915;
        public static int calcu_lv_base=2131952916;
        public static int calcu_lv_normal=2131952917;
        public static int calcu_outer_dsv_base=2131952918;
        public static int calcu_tl_base=2131952919;
        public static int calcu_tr_first=2131952920;
        public static int calcu_tr_normal=2131952921;
        public static int calcu_tr_tv_content=2131952922;
        public static int calcu_tr_tv_content_2=2131952923;
        public static int calcu_tr_tv_unit=2131952924;
        public static int calcu_tv_condition_title=2131952925;
        public static int calcu_tv_const=2131952926;
        public static int calcu_tv_result=2131952927;
        public static int calcu_tv_result_no_outer=2131952928;
        public static int calcu_tv_result_title=2131952929;
        public static int calcu_tv_result_title_no_outer=2131952930;
        public static int calcu_tv_title_base=2131952931;
        public static int content_tab_text=2131952932;
        public static int dialog_bottom_animation_n=2131952935;
        public static int dialog_translucent=2131952936;
        public static int drug_classfication_style=2131952937;
        public static int drug_detail_comment_text=2131952938;
        public static int drug_detail_header_title=2131952939;
        public static int drug_detail_style=2131952940;
        public static int drug_detail_title_container=2131952941;
        public static int drug_detail_title_text=2131952942;
        public static int et_222_14=2131952943;
        public static int et_222_15=2131952944;
        public static int layout_base_bg=2131952947;
        public static int learning_list_title=2131952948;
        public static int learning_news_item_thumb=2131952949;
        public static int learning_news_item_thumb2=2131952950;
        public static int line_style=2131952951;
        public static int lv_item_iv_dot=2131952952;
        public static int lv_item_tv_content_cn=2131952953;
        public static int main_tab_bottom=2131952954;
        public static int news_detail_style=2131952958;
        public static int seek_bar_text_size_chooser=2131952960;
        public static int setting_layout_item=2131952961;
        public static int styleClinicalDetail=2131952962;
        public static int switch_button_tv_n=2131952963;
        public static int text_111_14=2131952964;
        public static int text_111_16=2131952965;
        public static int text_111_17=2131952966;
        public static int text_222_10=2131952967;
        public static int text_222_11=2131952968;
        public static int text_222_12=2131952969;
        public static int text_222_14=2131952970;
        public static int text_222_15=2131952971;
        public static int text_222_16=2131952972;
        public static int text_222_18=2131952973;
        public static int text_222_19=2131952974;
        public static int text_222_20=2131952975;
        public static int text_333_12=2131952976;
        public static int text_333_14=2131952977;
        public static int text_333_15=2131952978;
        public static int text_333_16=2131952979;
        public static int text_333_17=2131952980;
        public static int text_333_18=2131952981;
        public static int text_4B7_14=2131952982;
        public static int text_53C_10=2131952983;
        public static int text_53C_12=2131952984;
        public static int text_53C_14=2131952985;
        public static int text_53C_15=2131952986;
        public static int text_53C_16=2131952987;
        public static int text_63D_12=2131952988;
        public static int text_63D_14=2131952989;
        public static int text_63D_16=2131952990;
        public static int text_666_12=2131952991;
        public static int text_666_14=2131952992;
        public static int text_777_14=2131952993;
        public static int text_999_12=2131952994;
        public static int text_999_14=2131952995;
        public static int text_999_15=2131952996;
        public static int text_9da_11=2131952997;
        public static int text_9da_12=2131952998;
        public static int text_AAA_10=2131952999;
        public static int text_AAA_12=2131953000;
        public static int text_AAA_14=2131953001;
        public static int text_AAA_15=2131953002;
        public static int text_AAA_16=2131953003;
        public static int text_bdc_19=2131953004;
        public static int text_white_10=2131953005;
        public static int text_white_11=2131953006;
        public static int text_white_12=2131953007;
        public static int text_white_13=2131953008;
        public static int text_white_14=2131953009;
        public static int text_white_15=2131953010;
        public static int text_white_16=2131953011;
        public static int text_white_18=2131953012;
        public static int tv_base=2131953013;
        public static int view_line_e5e_0_5=2131953017;
        public static int view_line_eee_0_5=2131953018;
        public static int view_line_eee_1=2131953019;
        public static int view_line_faf_6=2131953020;
        public static int zuoyong_content_text=2131953021;
        public static int zuoyong_title_text=2131953022;

        private style() {}
    }
    public static final class styleable {
        public static int[] CircleFlowIndicator = {2130968620, 2130968622, 2130968794, 2130969157, 2130969302, 2130969303, 2130969818};
        public static int CircleFlowIndicator_activeColor = 0;
        public static int CircleFlowIndicator_activeType = 1;
        public static int CircleFlowIndicator_centered = 2;
        public static int CircleFlowIndicator_fadeOut = 3;
        public static int CircleFlowIndicator_inactiveColor = 4;
        public static int CircleFlowIndicator_inactiveType = 5;
        public static int CircleFlowIndicator_radius = 6;
        public static int[] CircleImageView = {2130968838, 2130968839, 2130968840, 2130968841};
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_fill_color = 3;
        public static int[] CornerListView = {2130970315};
        public static int CornerListView_viewSelectState = 0;
        public static int[] FastIndexLayout = {2130969867, 2130970186};
        public static int FastIndexLayout_selected_color = 0;
        public static int FastIndexLayout_text_size = 1;
        public static int[] FlowLayout = {2130969189, 2130969190, 2130969195, 2130969196, 2130969197, 2130969201, 2130969213, 2130969279, 2130969473};
        public static int FlowLayout_flow_equally = 0;
        public static int FlowLayout_flow_equally_count = 1;
        public static int FlowLayout_flow_fold = 2;
        public static int FlowLayout_flow_foldLines = 3;
        public static int FlowLayout_flow_gravity = 4;
        public static int FlowLayout_flow_horizontalSpacing = 5;
        public static int FlowLayout_flow_verticalSpacing = 6;
        public static int FlowLayout_horizontalItemSpacing = 7;
        public static int FlowLayout_lineSpacing = 8;
        public static int[] FolderTextView = {2130969216};
        public static int FolderTextView_foldline = 0;
        public static int[] IndexView = {16842901, 2130970352};
        public static int IndexView_android_textSize = 0;
        public static int IndexView_words_background_color = 1;
        public static int[] SlidingMenu = {2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130969623, 2130969876, 2130969877, 2130969889, 2130969890, 2130970256, 2130970312, 2130970313};
        public static int SlidingMenu_behindFadeDegree = 0;
        public static int SlidingMenu_behindFadeEnabled = 1;
        public static int SlidingMenu_behindOffset = 2;
        public static int SlidingMenu_behindScrollScale = 3;
        public static int SlidingMenu_behindWidth = 4;
        public static int SlidingMenu_mode = 5;
        public static int SlidingMenu_selectorDrawable = 6;
        public static int SlidingMenu_selectorEnabled = 7;
        public static int SlidingMenu_shadowDrawable = 8;
        public static int SlidingMenu_shadowWidth = 9;
        public static int SlidingMenu_touchModeAbove = 10;
        public static int SlidingMenu_viewAbove = 11;
        public static int SlidingMenu_viewBehind = 12;
        public static int[] StatusBarHeightView = {2130970308};
        public static int StatusBarHeightView_use_type = 0;
        public static int[] SwitchButton = {2130968638, 2130969866, 2130970180, 2130970183, 2130970184, 2130970185};
        public static int SwitchButton_allowHasDefault = 0;
        public static int SwitchButton_selectedValue = 1;
        public static int SwitchButton_textShowArrayID = 2;
        public static int SwitchButton_textValueArrayID = 3;
        public static int SwitchButton_textViewHeight = 4;
        public static int SwitchButton_textViewWidth = 5;
        public static int[] TagFlowLayout = {2130968667, 2130969208, 2130969245, 2130969573};
        public static int TagFlowLayout_auto_select_effect = 0;
        public static int TagFlowLayout_flow_mode = 1;
        public static int TagFlowLayout_gravity = 2;
        public static int TagFlowLayout_max_select = 3;
        public static int[] TitleFlowIndicator = {2130968844, 2130969015, 2130969229, 2130969233, 2130969235, 2130969863, 2130969864, 2130969865, 2130970181, 2130970232};
        public static int TitleFlowIndicator_clipPadding = 0;
        public static int TitleFlowIndicator_customTypeface = 1;
        public static int TitleFlowIndicator_footerColor = 2;
        public static int TitleFlowIndicator_footerLineHeight = 3;
        public static int TitleFlowIndicator_footerTriangleHeight = 4;
        public static int TitleFlowIndicator_selectedBold = 5;
        public static int TitleFlowIndicator_selectedColor = 6;
        public static int TitleFlowIndicator_selectedSize = 7;
        public static int TitleFlowIndicator_textSize = 8;
        public static int TitleFlowIndicator_titlePadding = 9;
        public static int[] ViewFlow = {2130969932};
        public static int ViewFlow_sidebuffer = 0;
        public static int[] drugref = {2130969036, 2130969037, 2130969043, 2130969044, 2130969158, 2130969159, 2130969468, 2130969469, 2130969470, 2130969471, 2130969719, 2130970161, 2130970164};
        public static int drugref_dividerColor = 0;
        public static int drugref_dividerDrawable = 1;
        public static int drugref_dividerMarginBottom = 2;
        public static int drugref_dividerMarginTop = 3;
        public static int drugref_fadeOutDelay = 4;
        public static int drugref_fadeOutDuration = 5;
        public static int drugref_lineColor = 6;
        public static int drugref_lineColorSelected = 7;
        public static int drugref_lineHeight = 8;
        public static int drugref_lineHeightSelected = 9;
        public static int drugref_outsideOffset = 10;
        public static int drugref_textColor = 11;
        public static int drugref_textColorSelected = 12;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082693;
        public static int provider_paths = 2132082694;

        private xml() {
        }
    }
}
