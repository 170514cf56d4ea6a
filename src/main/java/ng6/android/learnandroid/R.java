package ng6.android.learnandroid;

public final class R {
    public static final class anim {
        public static final int disappear = 2130968576;
        public static final int grow_from_bottom = 2130968577;
        public static final int grow_from_bottomleft_to_topright = 2130968578;
        public static final int grow_from_bottomright_to_topleft = 2130968579;
        public static final int grow_from_top = 2130968580;
        public static final int grow_from_topleft_to_bottomright = 2130968581;
        public static final int grow_from_topright_to_bottomleft = 2130968582;
        public static final int pump_bottom = 2130968583;
        public static final int pump_top = 2130968584;
        public static final int rail = 2130968585;
        public static final int shrink_from_bottom = 2130968586;
        public static final int shrink_from_bottomleft_to_topright = 2130968587;
        public static final int shrink_from_bottomright_to_topleft = 2130968588;
        public static final int shrink_from_top = 2130968589;
        public static final int shrink_from_topleft_to_bottomright = 2130968590;
        public static final int shrink_from_topright_to_bottomleft = 2130968591;
    }

    public static final class array {
        public static final int Apps = 2131230720;
    }

    public static final class attr {
        public static final int title = 2130771968;
    }

    public static final class color {
        public static final int accdetlist_info_bg = 2131034161;
        public static final int accdetlist_info_fg = 2131034162;
        public static final int actionbar_background_end = 2131034166;
        public static final int actionbar_background_item_pressed_end = 2131034168;
        public static final int actionbar_background_item_pressed_start = 2131034167;
        public static final int actionbar_background_start = 2131034165;
        public static final int actionbar_separator = 2131034163;
        public static final int actionbar_title = 2131034164;
        public static final int asset_bg_e = 2131034141;
        public static final int asset_bg_s = 2131034140;
        public static final int asset_fg = 2131034144;
        public static final int asset_fgd = 2131034143;
        public static final int asset_fgl = 2131034142;
        public static final int detlist_info_bg = 2131034120;
        public static final int detlist_info_fg = 2131034121;
        public static final int detlist_summary_bg = 2131034122;
        public static final int dt_bg = 2131034116;
        public static final int dt_info_bg = 2131034160;
        public static final int dt_item_bg_e = 2131034119;
        public static final int dt_item_bg_s = 2131034118;
        public static final int dt_item_fg = 2131034117;
        public static final int expense_bg_e = 2131034131;
        public static final int expense_bg_s = 2131034130;
        public static final int expense_fg = 2131034134;
        public static final int expense_fgd = 2131034133;
        public static final int expense_fgl = 2131034132;
        public static final int income_bg_e = 2131034136;
        public static final int income_bg_s = 2131034135;
        public static final int income_fg = 2131034139;
        public static final int income_fgd = 2131034138;
        public static final int income_fgl = 2131034137;
        public static final int liability_bg_e = 2131034146;
        public static final int liability_bg_s = 2131034145;
        public static final int liability_fg = 2131034149;
        public static final int liability_fgd = 2131034148;
        public static final int liability_fgl = 2131034147;
        public static final int list_selected_e = 2131034115;
        public static final int list_selected_s = 2131034114;
        public static final int other_bg_e = 2131034151;
        public static final int other_bg_s = 2131034150;
        public static final int other_fg = 2131034154;
        public static final int other_fgd = 2131034153;
        public static final int other_fgl = 2131034152;
        public static final int report_balance_indent0_bg = 2131034128;
        public static final int report_balance_indent0_bgs = 2131034129;
        public static final int report_balance_info_bg = 2131034123;
        public static final int report_balance_info_fg = 2131034124;
        public static final int report_balance_list_bg = 2131034126;
        public static final int report_balance_list_bgs = 2131034127;
        public static final int report_balance_summary_bg = 2131034125;
        public static final int simple_spdd = 2131034113;
        public static final int simple_spitem = 2131034112;
        public static final int unknow_bg_e = 2131034156;
        public static final int unknow_bg_s = 2131034155;
        public static final int unknow_fg = 2131034159;
        public static final int unknow_fgd = 2131034158;
        public static final int unknow_fgl = 2131034157;
    }

    public static final class dimen {
        public static final int actionbar_height = 2131099651;
        public static final int actionbar_item_height = 2131099652;
        public static final int actionbar_item_width = 2131099653;
        public static final int padding_large = 2131099650;
        public static final int padding_medium = 2131099649;
        public static final int padding_small = 2131099648;
    }

    public static final class drawable {
        public static final int action_about = 2130837504;
        public static final int action_about_white = 2130837505;
        public static final int action_help = 2130837506;
        public static final int action_item_btn = 2130837507;
        public static final int action_item_selected = 2130837508;
        public static final int action_rating = 2130837509;
        public static final int action_search = 2130837510;
        public static final int action_settings = 2130837511;
        public static final int actionbar_back_indicator = 2130837512;
        public static final int actionbar_background = 2130837513;
        public static final int actionbar_btn = 2130837514;
        public static final int actionbar_btn_normal = 2130837515;
        public static final int actionbar_btn_pressed = 2130837516;
        public static final int arrow_down = 2130837517;
        public static final int arrow_up = 2130837518;
        public static final int back_2 = 2130837519;
        public static final int bookmark2_add = 2130837520;
        public static final int bookmark_delete = 2130837521;
        public static final int bookmark_red = 2130837522;
        public static final int btn_default_small = 2130837523;
        public static final int btn_default_small_normal = 2130837524;
        public static final int btn_default_small_pressed = 2130837525;
        public static final int btn_default_small_selected = 2130837526;
        public static final int collections_view_list = 2130837527;
        public static final int copy_balck = 2130837528;
        public static final int focused = 2130837567;
        public static final int gnome_view_sort_descending = 2130837529;
        public static final int good_mark = 2130837530;
        public static final int home = 2130837531;
        public static final int home_trans = 2130837532;
        public static final int ic_action_search = 2130837533;
        public static final int ic_launcher = 2130837534;
        public static final int icon = 2130837535;
        public static final int icon_hdmi = 2130837536;
        public static final int icon_ldpi = 2130837537;
        public static final int icon_mdpi = 2130837538;
        public static final int learn_android_app_icon = 2130837539;
        public static final int map_pin = 2130837540;
        public static final int navigation_back = 2130837541;
        public static final int ng6splashimage = 2130837542;
        public static final int popup = 2130837543;
        public static final int popup_arrow_down = 2130837544;
        public static final int popup_arrow_up = 2130837545;
        public static final int quickaction_arrow_down = 2130837546;
        public static final int quickaction_arrow_up = 2130837547;
        public static final int quickaction_background = 2130837548;
        public static final int quickaction_bottom_frame = 2130837549;
        public static final int quickaction_slider_background = 2130837550;
        public static final int quickaction_slider_btn_normal = 2130837551;
        public static final int quickaction_slider_btn_on = 2130837552;
        public static final int quickaction_slider_btn_pressed = 2130837553;
        public static final int quickaction_slider_btn_selected = 2130837554;
        public static final int quickaction_slider_grip_left = 2130837555;
        public static final int quickaction_slider_grip_right = 2130837556;
        public static final int quickaction_top_frame = 2130837557;
        public static final int row_star = 2130837558;
        public static final int selected = 2130837568;
        public static final int share_2_icon = 2130837559;
        public static final int star_fav = 2130837560;
        public static final int star_fav_empty = 2130837561;
        public static final int star_outline_32 = 2130837562;
        public static final int star_rating_empty = 2130837563;
        public static final int star_rating_full = 2130837564;
        public static final int ticker = 2130837565;
        public static final int titeoption_icon_email_light = 2130837566;
        public static final int white = 2130837569;
    }

    public static final class id {
        public static final int Button01 = 2131427381;
        public static final int ImageView01 = 2131427378;
        public static final int LikeImage = 2131427353;
        public static final int ReadImage = 2131427390;
        public static final int Resources = 2131427349;
        public static final int ScrollView01 = 2131427379;
        public static final int TextView01 = 2131427380;
        public static final int Videos = 2131427348;
        public static final int actionbar = 2131427342;
        public static final int actionbar_actions = 2131427338;
        public static final int actionbar_home = 2131427333;
        public static final int actionbar_home_bg = 2131427335;
        public static final int actionbar_home_btn = 2131427336;
        public static final int actionbar_home_is_back = 2131427337;
        public static final int actionbar_home_logo = 2131427334;
        public static final int actionbar_item = 2131427341;
        public static final int actionbar_progress = 2131427339;
        public static final int actionbar_title = 2131427340;
        public static final int adView = 2131427352;
        public static final int answer = 2131427358;
        public static final int appNameText = 2131427396;
        public static final int arrow_down = 2131427386;
        public static final int arrow_up = 2131427385;
        public static final int bookmarks = 2131427346;
        public static final int bottomLayout = 2131427351;
        public static final int contentslist = 2131427344;
        public static final int data_layout = 2131427372;
        public static final int explanation = 2131427359;
        public static final int footer = 2131427389;
        public static final int header2 = 2131427387;
        public static final int helpLayout = 2131427362;
        public static final int helpTxt = 2131427363;
        public static final int icon = 2131427328;
        public static final int image = 2131427357;
        public static final int imagesLayout = 2131427361;
        public static final int imgbg = 2131427371;
        public static final int item_txt = 2131427373;
        public static final int iv_icon = 2131427330;
        public static final int label = 2131427391;
        public static final int linearLayout1 = 2131427343;
        public static final int menu_settings = 2131427399;
        public static final int more = 2131427345;
        public static final int moreoptions = 2131427350;
        public static final int mylist = 2131427376;
        public static final int price = 2131427375;
        public static final int price_txt = 2131427374;
        public static final int q_ratingbar_txt = 2131427394;
        public static final int q_views = 2131427395;
        public static final int question = 2131427356;
        public static final int radio0 = 2131427365;
        public static final int radio2 = 2131427366;
        public static final int radioGroup1 = 2131427364;
        public static final int rateTxt = 2131427368;
        public static final int rating = 2131427354;
        public static final int ratingBar = 2131427369;
        public static final int ratingLayout = 2131427367;
        public static final int row_LikeImage = 2131427393;
        public static final int row_favImage = 2131427392;
        public static final int row_layout = 2131427370;
        public static final int screen = 2131427332;
        public static final int scroll = 2131427388;
        public static final int scroller = 2131427383;
        public static final int searchTerm = 2131427377;
        public static final int sourceCode = 2131427360;
        public static final int starred = 2131427347;
        public static final int title = 2131427329;
        public static final int tracks = 2131427384;
        public static final int tv_title = 2131427331;
        public static final int txt1 = 2131427382;
        public static final int version_txt = 2131427397;
        public static final int views = 2131427355;
        public static final int webview = 2131427398;
    }

    public static final class layout {
        public static final int action_item = 2130903040;
        public static final int action_item_horizontal = 2130903041;
        public static final int action_item_vertical = 2130903042;
        public static final int actionbar = 2130903043;
        public static final int actionbar_item = 2130903044;
        public static final int activity_main = 2130903045;
        public static final int detailview = 2130903046;
        public static final int gallery_row = 2130903047;
        public static final int horiz_separator = 2130903048;
        public static final int list_actionitem = 2130903049;
        public static final int listview = 2130903050;
        public static final int listview_header = 2130903051;
        public static final int maindialog = 2130903052;
        public static final int message = 2130903053;
        public static final int popup = 2130903054;
        public static final int popup_horizontal = 2130903055;
        public static final int popup_vertical = 2130903056;
        public static final int quick_actionitem = 2130903057;
        public static final int quickaction = 2130903058;
        public static final int rowlayout = 2130903059;
        public static final int splashscreen = 2130903060;
        public static final int webview = 2130903061;
    }

    public static final class menu {
        public static final int activity_main = 2131361792;
    }

    public static final class string {
        public static final int aboutcourse = 2131165194;
        public static final int app_name = 2131165184;
        public static final int bookmarks = 2131165191;
        public static final int cact_cancel = 2131165197;
        public static final int cact_ok = 2131165196;
        public static final int cmsg_busy = 2131165199;
        public static final int cmsg_error = 2131165198;
        public static final int continue1 = 2131165193;
        public static final int customize = 2131165195;
        public static final int dtitem_how2use = 2131165202;
        public static final int hello_world = 2131165185;
        public static final int interview = 2131165189;
        public static final int label_what_is_new = 2131165203;
        public static final int menu_settings = 2131165186;
        public static final int moreoptions = 2131165190;
        public static final int path_about = 2131165201;
        public static final int path_how2use = 2131165200;
        public static final int qa = 2131165188;
        public static final int starred = 2131165192;
        public static final int title_activity_main = 2131165187;
    }

    public static final class style {
        public static final int ActionBar = 2131296268;
        public static final int ActionBarHomeItem = 2131296270;
        public static final int ActionBarHomeLogo = 2131296271;
        public static final int ActionBarItem = 2131296269;
        public static final int ActionBarProgressBar = 2131296272;
        public static final int Animations = 2131296257;
        public static final int Animations_PopDownMenu = 2131296258;
        public static final int Animations_PopDownMenu_Center = 2131296259;
        public static final int Animations_PopDownMenu_Left = 2131296260;
        public static final int Animations_PopDownMenu_Reflect = 2131296262;
        public static final int Animations_PopDownMenu_Right = 2131296261;
        public static final int Animations_PopUpMenu = 2131296263;
        public static final int Animations_PopUpMenu_Center = 2131296264;
        public static final int Animations_PopUpMenu_Left = 2131296265;
        public static final int Animations_PopUpMenu_Reflect = 2131296267;
        public static final int Animations_PopUpMenu_Right = 2131296266;
        public static final int AppTheme = 2131296273;
        public static final int Theme_Password = 2131296256;
    }

    public static final class styleable {
        public static final int[] ActionBar = {2130771968};
        public static final int ActionBar_title = 0;
    }
}
