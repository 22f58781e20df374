package com.ky.medical.reference;

public final class R {

    public static final class anim {
        public static int ad_dialog_enter = 2130771980;
        public static int ad_dialog_exit = 2130771981;

        public static int slide_in_right = 2130772030;
        public static int slide_out_left = 2130772031;
        public static int slide_out_right = 2130772032;

        public static int style_slide_in_left = 2130772033;
        public static int style_slide_in_right = 2130772034;
        public static int style_slide_out_left = 2130772035;
        public static int style_slide_out_right = 2130772036;
        public static int swipe_slide_in_left = 2130772037;
        public static int swipe_slide_out_left = 2130772038;
        public static int swipe_slide_out_right = 2130772039;

        private anim() {
        }
    }

    public static final class array {

        public static int bacteria_one = 2130903040;
        public static int bacteria_three = 2130903041;
        public static int bacteria_two = 2130903042;

        public static int calcu_011_sex_show = 2130903043;
        public static int calcu_011_sex_value = 2130903044;
        public static int calcu_022_sex_show = 2130903045;
        public static int calcu_022_sex_value = 2130903046;
        public static int calcu_038_grade_show = 2130903047;
        public static int calcu_038_signs_symptoms_show = 2130903048;
        public static int calcu_038_signs_symptoms_value = 2130903049;
        public static int calcu_039_gender_show = 2130903050;
        public static int calcu_039_gender_value = 2130903051;
        public static int calcu_047_gender_show = 2130903052;
        public static int calcu_047_gender_value = 2130903053;
        public static int calcu_047_is_black_show = 2130903054;
        public static int calcu_047_is_black_value = 2130903055;
        public static int calcu_062_patient_calculated_creatinine_clearance_show = 2130903056;
        public static int calcu_062_patient_calculated_creatinine_clearance_value = 2130903057;
        public static int calcu_108_systemic_pulmonary_show = 2130903058;
        public static int calcu_108_systemic_pulmonary_value = 2130903059;
        public static int calcu_show_unit = 2130903060;
        public static int calcu_value_unit = 2130903061;
        public static int calcu_week_day_show = 2130903062;
        public static int field_names = 2130903063;
        public static int images_type = 2130903064;
        public static int month_date = 2130903065;

        public static int special_name = 2130903093;
        public static int special_topic_title = 2130903094;
        public static int special_topic_url = 2130903095;
        public static int vip_content = 2130903096;
        public static int vip_title = 2130903097;
        public static int yibao_city = 2130903098;

        private array() {
        }
    }

    public static final class attr {
        public static int activeColor = 2130968620;
        public static int activeType = 2130968622;
        public static int allowHasDefault = 2130968638;

        public static int behindFadeDegree = 2130968717;
        public static int behindFadeEnabled = 2130968718;
        public static int behindOffset = 2130968719;
        public static int behindScrollScale = 2130968720;
        public static int behindWidth = 2130968721;
        public static int centered = 2130968794;

        public static int civ_border_color = 2130968838;
        public static int civ_border_overlay = 2130968839;
        public static int civ_border_width = 2130968840;
        public static int civ_fill_color = 2130968841;

        public static int clipPadding = 2130968844;
        public static int customTypeface = 2130969015;
        public static int dividerColor = 2130969036;
        public static int dividerDrawable = 2130969037;
        public static int dividerMarginBottom = 2130969043;
        public static int dividerMarginTop = 2130969044;
        public static int fadeOut = 2130969157;
        public static int fadeOutDelay = 2130969158;
        public static int fadeOutDuration = 2130969159;
        public static int flow_equally = 2130969189;
        public static int flow_equally_count = 2130969190;
        public static int flow_fold = 2130969195;
        public static int flow_foldLines = 2130969196;

        public static int flow_gravity = 2130969197;
        public static int flow_horizontalSpacing = 2130969201;
        public static int flow_mode = 2130969208;
        public static int flow_verticalSpacing = 2130969213;
        public static int foldline = 2130969216;
        public static int footerColor = 2130969229;
        public static int footerLineHeight = 2130969233;
        public static int footerTriangleHeight = 2130969235;
        public static int inactiveColor = 2130969302;

        public static int inactiveType = 2130969303;
        public static int lineColor = 2130969468;
        public static int lineColorSelected = 2130969469;
        public static int lineHeight = 2130969470;
        public static int lineHeightSelected = 2130969471;
        public static int mode = 2130969623;
        public static int outsideOffset = 2130969719;
        public static int radius = 2130969818;
        public static int selectedBold = 2130969863;
        public static int selectedColor = 2130969864;
        public static int selectedSize = 2130969865;
        public static int selectedValue = 2130969866;
        public static int selected_color = 2130969867;
        public static int selectorDrawable = 2130969876;
        public static int selectorEnabled = 2130969877;
        public static int shadowDrawable = 2130969889;
        public static int shadowWidth = 2130969890;
        public static int sidebuffer = 2130969932;
        public static int textColor = 2130970161;
        public static int textColorSelected = 2130970164;
        public static int textShowArrayID = 2130970180;
        public static int textSize = 2130970181;
        public static int textValueArrayID = 2130970183;
        public static int textViewHeight = 2130970184;
        public static int textViewWidth = 2130970185;
        public static int text_size = 2130970186;
        public static int titlePadding = 2130970232;

        public static int touchModeAbove = 2130970256;
        public static int use_type = 2130970308;
        public static int viewAbove = 2130970312;
        public static int viewBehind = 2130970313;
        public static int viewSelectState = 2130970315;
        public static int words_background_color = 2130970352;

        private attr() {
        }
    }

    public static final class color {
        public static int account_home_text_color = 2131099675;
        public static int app_bg_color = 2131099678;
        public static int app_header_bg = 2131099679;
        public static int base_background = 2131099684;
        public static int base_text_color = 2131099685;
        public static int base_youdianhui_bg = 2131099686;
        public static int black = 2131099687;
        public static int black_50 = 2131099688;
        public static int black_blue_text_color = 2131099689;
        public static int black_gray = 2131099690;
        public static int blue = 2131099692;
        public static int blue_green = 2131099693;
        public static int c_80000000 = 2131099704;
        public static int c_803614 = 2131099705;
        public static int c_9D9D9D = 2131099706;
        public static int c_A7673D = 2131099707;
        public static int c_c8000000 = 2131099709;
        public static int calcu_result_tv = 2131099710;
        public static int col_A5AEBB = 2131099717;
        public static int col_F6F7F8 = 2131099718;
        public static int col_faq_success = 2131099720;
        public static int col_faq_wrong = 2131099721;
        public static int col_status_bar = 2131099722;
        public static int col_text_aux = 2131099723;
        public static int col_text_title = 2131099724;
        public static int color080 = 2131099725;
        public static int color0D2 = 2131099726;
        public static int color111 = 2131099727;
        public static int color168 = 2131099728;
        public static int color1F2 = 2131099729;
        public static int color1FB = 2131099730;
        public static int color222 = 2131099731;
        public static int color2D6 = 2131099732;
        public static int color2c2 = 2131099733;
        public static int color333 = 2131099734;
        public static int color335 = 2131099735;
        public static int color3ED = 2131099736;
        public static int color425 = 2131099737;
        public static int color4B7 = 2131099738;
        public static int color52B = 2131099739;
        public static int color537 = 2131099740;
        public static int color53C = 2131099741;
        public static int color56C = 2131099742;
        public static int color63D = 2131099743;
        public static int color63D_10 = 2131099744;
        public static int color663 = 2131099745;
        public static int color666 = 2131099746;
        public static int color6DD = 2131099747;
        public static int color777 = 2131099748;
        public static int color7ff = 2131099749;
        public static int color8E9 = 2131099750;
        public static int color999 = 2131099751;
        public static int color9DA = 2131099752;
        public static int colorAAA = 2131099753;
        public static int colorAD9 = 2131099754;

        public static int colorB1B = 2131099756;
        public static int colorB3B = 2131099757;
        public static int colorBDC = 2131099758;
        public static int colorC59 = 2131099759;
        public static int colorC5E = 2131099760;
        public static int colorC88 = 2131099761;
        public static int colorCCC_40 = 2131099762;
        public static int colorCCE = 2131099763;
        public static int colorD31 = 2131099764;
        public static int colorDB4 = 2131099765;
        public static int colorDB9 = 2131099766;
        public static int colorDDD = 2131099767;
        public static int colorDE7 = 2131099768;
        public static int colorE16 = 2131099769;
        public static int colorE5E = 2131099770;
        public static int colorE5F = 2131099771;
        public static int colorEB2 = 2131099772;
        public static int colorEBC = 2131099773;
        public static int colorEBF = 2131099774;
        public static int colorEEE = 2131099775;
        public static int colorEFF = 2131099776;
        public static int colorEFF7 = 2131099777;
        public static int colorEFF_80 = 2131099778;
        public static int colorF0F = 2131099779;
        public static int colorF44 = 2131099780;
        public static int colorF5D = 2131099781;
        public static int colorF5F = 2131099782;
        public static int colorF6F = 2131099783;
        public static int colorF6F6 = 2131099784;
        public static int colorF6F7 = 2131099785;
        public static int colorF7F = 2131099786;
        public static int colorF7F8 = 2131099787;
        public static int colorF7F9 = 2131099788;
        public static int colorF8F = 2131099789;
        public static int colorF8F8 = 2131099790;
        public static int colorF9F = 2131099791;
        public static int colorFAE = 2131099792;
        public static int colorFAF = 2131099793;
        public static int colorFCE_60 = 2131099794;
        public static int colorFEC = 2131099795;
        public static int colorFFA = 2131099796;
        public static int colorFFC = 2131099797;
        public static int colorFFD = 2131099798;
        public static int colorFFE = 2131099799;
        public static int colorFFEA = 2131099800;
        public static int colorFFEC = 2131099801;
        public static int colorFFED = 2131099802;
        public static int colorFFEE = 2131099803;
        public static int colorPrimary = 2131099804;
        public static int colorPrimaryDark = 2131099805;
        public static int color_DDDDDD = 2131099806;
        public static int color_border_edittext = 2131099807;
        public static int color_captcha_bg = 2131099808;
        public static int color_captcha_text = 2131099809;

        public static int colorfF8D = 2131099812;
        public static int datetime = 2131099813;
        public static int datetime_bg = 2131099814;

        public static int dialog_line = 2131099856;
        public static int divider_color = 2131099862;
        public static int drug_detail_mask = 2131099886;
        public static int drug_detail_title = 2131099887;
        public static int drug_name_search_text_39 = 2131099888;
        public static int drug_name_search_text_corporation = 2131099889;
        public static int drugcrop = 2131099890;
        public static int eclass_header_bg = 2131099891;
        public static int eclass_header_text_color = 2131099892;

        public static int feichanghui = 2131099898;

        public static int gift_hint_gray = 2131099901;
        public static int gray_20 = 2131099902;
        public static int green = 2131099903;
        public static int guide_line = 2131099906;
        public static int header_tab_text_color = 2131099907;
        public static int header_tab_text_color_n = 2131099908;
        public static int header_tab_text_color_s = 2131099909;
        public static int hint_color = 2131099912;
        public static int home_item_bg_color = 2131099913;
        public static int light = 2131099915;
        public static int light_gray = 2131099916;
        public static int line = 2131099917;
        public static int lv_divider_color = 2131099918;
        public static int main_color = 2131100525;

        public static int main_tab_text_color = 2131100527;
        public static int main_tab_top_border = 2131100528;
        public static int main_top_bg = 2131100529;
        public static int main_top_bg_new = 2131100530;
        public static int more_pressed_end = 2131100702;
        public static int my_text_color = 2131100760;
        public static int pressed_end = 2131100767;
        public static int pressed_start = 2131100768;
        public static int purple_200 = 2131100782;
        public static int purple_500 = 2131100783;
        public static int purple_700 = 2131100784;
        public static int red = 2131100785;
        public static int reset_bt = 2131100786;
        public static int shape_gradient_end_color_s = 2131100793;
        public static int shape_gradient_start_color_s = 2131100794;
        public static int shape_solid_color_n = 2131100795;
        public static int shape_stroke_color_n = 2131100796;
        public static int slogan_text_color = 2131100797;
        public static int status_bar_color_5 = 2131100798;

        public static int sure_bt = 2131100801;

        public static int tab_color_n = 2131100808;
        public static int tab_color_s = 2131100809;
        public static int tab_text_corlor_n = 2131100810;
        public static int tab_text_corlor_s = 2131100811;
        public static int teal_200 = 2131100812;
        public static int teal_700 = 2131100813;
        public static int text_accent_color = 2131100814;
        public static int text_color = 2131100818;
        public static int text_color_credit = 2131100819;
        public static int text_dosages_color = 2131100820;
        public static int text_dosages_hint_color = 2131100821;
        public static int text_hint_color = 2131100823;
        public static int text_light_black_color = 2131100824;
        public static int text_light_color = 2131100825;

        public static int toast_bg_color = 2131100828;
        public static int transparent = 2131100832;
        public static int white = 2131100833;
        public static int white_50 = 2131100834;
        public static int youdianhui = 2131100836;

        private color() {
        }
    }

    private R() {
    }
}
