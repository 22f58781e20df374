package quick.com.core;

public final class R {
	private R() {}

	public static final class attr {
		public static int actionSheetBackground = 2130968614;
		public static int actionSheetPadding = 2130968615;
		public static int actionSheetStyle = 2130968616;
		public static int actionSheetTextSize = 2130968617;
		public static int animate = 2130968643;
		public static int backColor = 2130968668;
		public static int backWidth = 2130968670;
		public static int borderWidth = 2130968726;
		public static int cancelButtonBackground = 2130968769;
		public static int cancelButtonMarginTop = 2130968770;
		public static int cancelButtonTextColor = 2130968771;
		public static int loadingText = 2130969492;
		public static int loadingTextAppearance = 2130969493;
		public static int loading_color = 2130969494;
		public static int loading_width = 2130969495;
		public static int offBorderColor = 2130969701;
		public static int offColor = 2130969702;
		public static int onColor = 2130969704;
		public static int otherButtonBottomBackground = 2130969713;
		public static int otherButtonMiddleBackground = 2130969714;
		public static int otherButtonSingleBackground = 2130969715;
		public static int otherButtonSpacing = 2130969716;
		public static int otherButtonTextColor = 2130969717;
		public static int otherButtonTopBackground = 2130969718;
		public static int progColor = 2130969777;
		public static int progFirstColor = 2130969778;
		public static int progStartColor = 2130969779;
		public static int progWidth = 2130969780;
		public static int progress = 2130969781;
		public static int shadow_position = 2130969891;
		public static int spotColor = 2130969953;

		private attr() {}
	}

	public static final class mipmap {
		public static int img_arrow_black_down = 2131689712;
		public static int img_arrow_black_up = 2131689713;
		public static int img_arrow_blue_down = 2131689714;
		public static int img_arrow_blue_up = 2131689715;
		public static int img_back_nav_btn = 2131689716;
		public static int img_back_nav_btn_white = 2131689717;
		public static int img_checked_btn = 2131689718;
		public static int img_default = 2131689719;
		public static int img_exit_btn = 2131689720;
		public static int img_fc_back = 2131689721;
		public static int img_fc_sdcard = 2131689722;
		public static int img_file = 2131689723;
		public static int img_net_none_bg = 2131689730;
		public static int img_net_wrong_bg = 2131689731;
		public static int img_server_wrong_bg = 2131689733;
		public static int img_unchecked_btn = 2131689734;
		public static int med_audio_icon = 2131689738;
		public static int med_audio_icon_bg = 2131689739;
		public static int med_audio_icon_close = 2131689740;
		public static int med_audio_icon_pause = 2131689741;
		public static int med_audio_icon_play = 2131689742;
		public static int new_audio_icon = 2131689743;
		public static int new_audio_icon_close = 2131689744;
		public static int new_audio_icon_left = 2131689745;
		public static int new_audio_icon_pause = 2131689746;
		public static int new_audio_icon_play = 2131689747;

		private mipmap() {}
	}

	public static final class layout {
		public static int float_player_med_view = 2131493120;
		public static int float_player_view = 2131493121;
		public static int frm_base = 2131493151;
		public static int frm_dialog = 2131493152;
		public static int frm_image_dialog = 2131493153;
		public static int frm_list_pop_adapter = 2131493154;
		public static int frm_loading_progress = 2131493155;
		public static int frm_localfilelist_activity = 2131493156;
		public static int frm_localfilelist_adapter = 2131493157;
		public static int frm_nb_style1 = 2131493158;
		public static int frm_prompt = 2131493159;
		public static int frm_scan_activity = 2131493160;
		public static int frm_select_adapter = 2131493161;
		public static int frm_simple_adapter = 2131493162;
		public static int frm_status = 2131493163;

		private layout() {}
	}

	public static final class color {
		public static int black = 2131099687;
		public static int black_transparent = 2131099691;
		public static int c_4D94FF = 2131099703;
		public static int grey_a5a5a5 = 2131099904;
		public static int grey_f6f6f6 = 2131099905;
		public static int header_tab_text_color_s = 2131099909;
		public static int line = 2131099917;
		public static int nbbar_bg = 2131100761;
		public static int nbbar_bg_blue = 2131100762;
		public static int nbbar_text_color = 2131100763;
		public static int status_bar_color_5 = 2131100798;
		public static int text_black = 2131100815;
		public static int text_blue = 2131100816;
		public static int text_grey = 2131100822;
		public static int text_lightgrey = 2131100826;
		public static int touch_bg_grey = 2131100831;
		public static int transparent = 2131100832;
		public static int white = 2131100833;

		private color() {}
	}

	public static final class string {
		public static int album = 2131886229;
		public static int baiduMap_ak = 2131886239;
		public static int cancel = 2131886407;
		public static int close = 2131886427;
		public static int confirm = 2131886432;
		public static int copy = 2131886433;
		public static int date_format = 2131886444;
		public static int delete = 2131886448;
		public static int file_cannot_open = 2131886472;
		public static int file_local = 2131886473;
		public static int file_name = 2131886474;
		public static int file_no_app_open = 2131886475;
		public static int file_no_sdcard = 2131886476;
		public static int file_not_found = 2131886477;
		public static int file_sdcard = 2131886478;
		public static int file_too_large = 2131886479;
		public static int file_unknow_type = 2131886480;
		public static int loading = 2131886524;
		public static int pick_date = 2131886714;
		public static int pick_time = 2131886715;
		public static int save = 2131886758;
		public static int scan_title = 2131886759;
		public static int search = 2131886760;
		public static int send = 2131886767;
		public static int status_data_error = 2131887079;
		public static int status_hide_error = 2131887080;
		public static int status_network_error = 2131887081;
		public static int status_page_error = 2131887082;
		public static int status_page_refresh = 2131887083;
		public static int status_page_reload = 2131887084;
		public static int status_request_error = 2131887085;
		public static int status_server_error = 2131887086;
		public static int status_server_timeout = 2131887087;
		public static int status_show_error = 2131887088;
		public static int take_photo = 2131887096;
		public static int toast_gps_not_open = 2131887155;
		public static int toast_location_fail = 2131887156;
		public static int toast_no_permission = 2131887157;
		public static int update_immediately = 2131887242;

		private string() {}
	}

	public static final class dimen {
		public static int frm_nb_bg_height = 2131165732;
		public static int frm_nb_ico_size = 2131165733;
		public static int frm_nb_ico_width = 2131165734;
		public static int frm_nb_tab_height = 2131165735;
		public static int frm_nb_tab_width = 2131165736;
		public static int frm_nb_title2_size = 2131165737;
		public static int frm_nb_title_size = 2131165738;

		private dimen() {}
	}

	public static final class drawable {
		public static int actionsheet_bottom_normal = 2131230875;
		public static int actionsheet_bottom_pressed = 2131230876;
		public static int actionsheet_middle_normal = 2131230877;
		public static int actionsheet_middle_pressed = 2131230878;
		public static int actionsheet_single_normal = 2131230879;
		public static int actionsheet_single_pressed = 2131230880;
		public static int actionsheet_top_normal = 2131230881;
		public static int actionsheet_top_pressed = 2131230882;
		public static int frm_as_ios7_cancel_bt = 2131231094;
		public static int frm_as_ios7_other_bt_bottom = 2131231095;
		public static int frm_as_ios7_other_bt_middle = 2131231096;
		public static int frm_as_ios7_other_bt_single = 2131231097;
		public static int frm_as_ios7_other_bt_top = 2131231098;
		public static int frm_blue_btn_bg = 2131231099;
		public static int frm_click_dialog_left_btn_bg = 2131231100;
		public static int frm_click_dialog_right_btn_bg = 2131231101;
		public static int frm_click_dialog_single_btn_bg = 2131231102;
		public static int frm_click_dialog_update_bg = 2131231103;
		public static int frm_dialog_bg = 2131231104;
		public static int frm_dialog_btn_bg = 2131231105;
		public static int frm_dialog_btn_press_bg = 2131231106;
		public static int frm_dialog_left_btn_bg = 2131231107;
		public static int frm_dialog_left_btn_press_bg = 2131231108;
		public static int frm_dialog_right_btn_bg = 2131231109;
		public static int frm_dialog_right_btn_press_bg = 2131231110;
		public static int frm_dialog_title_bg = 2131231111;
		public static int frm_dialog_updatebtn_bg = 2131231112;
		public static int frm_dialog_updatebtn_press_bg = 2131231113;
		public static int frm_edittext_bg = 2131231114;
		public static int frm_edittext_cursor_color = 2131231115;
		public static int frm_nav_tab_bg = 2131231116;
		public static int frm_nav_tab_btn_bg = 2131231117;
		public static int img_back_nav_btn = 2131231218;
		public static int img_close = 2131231219;
		public static int pb_loading_ring = 2131231513;
		public static int shape_white_dddddd_round0and30_bg = 2131231583;
		public static int shape_white_dddddd_round12_bg = 2131231584;

		private drawable() {}
	}

	public static final class style {
		public static int ActionSheetStyleIOS7 = 2131951620;
		public static int AlertDialogCustom = 2131951624;
		public static int FrmNbBarImageBg = 2131951926;
		public static int FrmNbBarTextBg = 2131951927;
		public static int Line_Horizontal = 2131951930;
		public static int Line_Vertical = 2131951931;
		public static int SpinnerDatePicker = 2131952096;
		public static int imgStyleCircle = 2131952946;
		public static int quick_dialog = 2131952959;

		private style() {}
	}

	public static final class id_2 {
		public static int baseContent = 2131296437;
		public static int btn = 2131296457;
		public static int btnRefresh = 2131296462;
		public static int btn_error = 2131296471;
		public static int btn_negative = 2131296476;
		public static int btn_positive = 2131296483;
		public static int csRootFloatPlayer = 2131296735;
		public static int et = 2131296841;
		public static int fc_img = 2131296879;
		public static int fc_title = 2131296880;
		public static int flAudio = 2131296900;
		public static int iv = 2131297095;
		public static int ivExpansion = 2131297096;
		public static int ivIcon = 2131297098;
		public static int ivPlayerClose = 2131297099;
		public static int ivPlayerControl = 2131297100;
		public static int ivStatus = 2131297102;
		public static int iv_arrow = 2131297106;
		public static int iv_back = 2131297110;
		public static int iv_cancel = 2131297113;
		public static int iv_selected = 2131297133;
		public static int line = 2131297264;
		public static int llTitle = 2131297292;
		public static int ll_bg = 2131297294;
		public static int ll_content = 2131297295;
		public static int ll_negative = 2131297299;
		public static int ll_title = 2131297308;
		public static int lv = 2131297321;
		public static int nbCustomTitleLayout = 2131297433;
		public static int nbLeftIv1 = 2131297434;
		public static int nbLeftIv2 = 2131297435;
		public static int nbLeftTv1 = 2131297436;
		public static int nbLeftTv2 = 2131297437;
		public static int nbRightIv1 = 2131297438;
		public static int nbRightIv2 = 2131297439;
		public static int nbRightIv3 = 2131297440;
		public static int nbRightIv4 = 2131297441;
		public static int nbRightTv1 = 2131297442;
		public static int nbRightTv2 = 2131297443;
		public static int nbRoot = 2131297444;
		public static int nbTitle = 2131297445;
		public static int nbTitle2 = 2131297446;
		public static int progressPlay = 2131297545;
		public static int progressPrepared = 2131297546;
		public static int progress_bar = 2131297547;
		public static int rl_title = 2131297634;
		public static int root_layout = 2131297638;
		public static int sivPlayerCover = 2131297738;
		public static int statusItem = 2131297792;
		public static int sv = 2131297806;
		public static int tv = 2131297990;
		public static int tvAudioProgress = 2131297992;
		public static int tvAudioTitle = 2131297993;
		public static int tvIcon = 2131297998;
		public static int tvStatus = 2131298011;
		public static int tv_error = 2131298061;
		public static int tv_message = 2131298093;
		public static int tv_title = 2131298149;
		public static int zxing_barcode_scanner = 2131298288;

		private id_2() {}
	}

	public static final class styleable {
		public static int[] ActionSheet = {
			2130968614, 2130968615, 2130968617, 2130968769, 2130968770, 2130968771,
			2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718
		};
		public static int ActionSheet_actionSheetBackground = 0;
		public static int ActionSheet_actionSheetPadding = 1;
		public static int ActionSheet_actionSheetTextSize = 2;
		public static int ActionSheet_cancelButtonBackground = 3;
		public static int ActionSheet_cancelButtonMarginTop = 4;
		public static int ActionSheet_cancelButtonTextColor = 5;
		public static int ActionSheet_otherButtonBottomBackground = 6;
		public static int ActionSheet_otherButtonMiddleBackground = 7;
		public static int ActionSheet_otherButtonSingleBackground = 8;
		public static int ActionSheet_otherButtonSpacing = 9;
		public static int ActionSheet_otherButtonTextColor = 10;
		public static int ActionSheet_otherButtonTopBackground = 11;
		public static int[] ActionSheets = {
			2130968616
		};
		public static int ActionSheets_actionSheetStyle = 0;
		public static int[] CircularProgressView = {
			2130968668, 2130968670, 2130969777, 2130969778, 2130969779, 2130969780,
			2130969781
		};
		public static int CircularProgressView_backColor = 0;
		public static int CircularProgressView_backWidth = 1;
		public static int CircularProgressView_progColor = 2;
		public static int CircularProgressView_progFirstColor = 3;
		public static int CircularProgressView_progStartColor = 4;
		public static int CircularProgressView_progWidth = 5;
		public static int CircularProgressView_progress = 6;
		public static int[] LoadingView = {
			2130969492, 2130969493
		};
		public static int LoadingView_loadingText = 0;
		public static int LoadingView_loadingTextAppearance = 1;
		public static int[] RotateLoading = {
			2130969494, 2130969495, 2130969891
		};
		public static int RotateLoading_loading_color = 0;
		public static int RotateLoading_loading_width = 1;
		public static int RotateLoading_shadow_position = 2;
		public static int[] ToggleButton = {
			2130968643, 2130968726, 2130969701, 2130969702, 2130969704, 2130969953
		};
		public static int ToggleButton_animate = 0;
		public static int ToggleButton_borderWidth = 1;
		public static int ToggleButton_offBorderColor = 2;
		public static int ToggleButton_offColor = 3;
		public static int ToggleButton_onColor = 4;
		public static int ToggleButton_spotColor = 5;

		private styleable() {}
	}
}
