package com.zenmerel.zenmerel;

public final class R {

    public static final class anim {
        public static int dialog_enter = 2130771997;
        public static int dialog_exit = 2130771998;

        private anim() {
        }
    }

    public static final class attr {
        public static int progressColor = 2130969725;
        public static int progressHeight = 2130969726;

        private attr() {
        }
    }

    public static final class color {
        public static int base_window_bg = 2131099681;
        public static int black = 2131099682;
        public static int black_16 = 2131099683;
        public static int black_46 = 2131099684;
        public static int color_bottom_12 = 2131099703;
        public static int color_bottom_3 = 2131099704;
        public static int color_follow_btn = 2131099705;
        public static int color_second_catalog_text = 2131099706;
        public static int color_set_speed_text = 2131099707;
        public static int color_top_catalog_text = 2131099708;
        public static int content_text_color = 2131099709;
        public static int content_text_color2 = 2131099710;
        public static int episode_block_dart_text_color = 2131099757;
        public static int episode_block_light_text_color = 2131099758;
        public static int episode_dark_text_color = 2131099759;
        public static int episode_light_text_color = 2131099760;
        public static int gray_184 = 2131099774;
        public static int gray_209 = 2131099775;
        public static int gray_54 = 2131099776;
        public static int hint_text_color = 2131099779;
        public static int icon_normal = 2131099780;
        public static int main_color = 2131100217;
        public static int origin_150 = 2131100440;
        public static int origin_224 = 2131100441;
        public static int purple_200 = 2131100452;
        public static int purple_500 = 2131100453;
        public static int purple_700 = 2131100454;
        public static int sub_text_color = 2131100464;
        public static int teal_200 = 2131100471;
        public static int teal_700 = 2131100472;
        public static int title_text_color = 2131100476;
        public static int transparent = 2131100480;
        public static int white = 2131100482;

        private color() {
        }
    }

    public static final class drawable {
        public static int checkbox_selector = 2131230861;
        public static int ic_bottom_light_line = 2131230948;
        public static int ic_checkbox_selected = 2131230955;
        public static int ic_checkbox_unselect = 2131230956;
        public static int ic_checking_logo = 2131230957;
        public static int ic_close = 2131230960;
        public static int ic_collect_video = 2131230961;
        public static int ic_continue_playing = 2131230962;
        public static int ic_custom_service = 2131230963;
        public static int ic_dark_back = 2131230964;
        public static int ic_dark_search = 2131230965;
        public static int ic_default_avatar = 2131230966;
        public static int ic_detail_play_speed = 2131230967;
        public static int ic_dialog_close = 2131230968;
        public static int ic_exchange_vip_title = 2131230969;
        public static int ic_feedback = 2131230970;
        public static int ic_follow = 2131230971;
        public static int ic_go_next = 2131230972;
        public static int ic_heart = 2131230973;
        public static int ic_heart_selected = 2131230974;
        public static int ic_home = 2131230975;
        public static int ic_home_selected = 2131230976;
        public static int ic_image_default = 2131230977;
        public static int ic_invite_code_bg = 2131230978;
        public static int ic_invite_code_divider = 2131230979;
        public static int ic_last_continue_watch = 2131230981;
        public static int ic_launch_icon = 2131230982;
        public static int ic_launch_slogan = 2131230983;
        public static int ic_launch_slogan2 = 2131230984;
        public static int ic_launcher = 2131230985;
        public static int ic_light_back = 2131230986;
        public static int ic_light_search = 2131230987;
        public static int ic_like = 2131230988;
        public static int ic_loading_failed = 2131230989;
        public static int ic_mine = 2131230993;
        public static int ic_mine_selected = 2131230994;
        public static int ic_next_video_title = 2131230999;
        public static int ic_notice = 2131231000;
        public static int ic_play = 2131231001;
        public static int ic_play_detail_bottom_logo = 2131231002;
        public static int ic_play_speed = 2131231003;
        public static int ic_ranking_rise = 2131231004;
        public static int ic_ranking_search = 2131231005;
        public static int ic_ranking_top_1 = 2131231006;
        public static int ic_ranking_top_2 = 2131231007;
        public static int ic_ranking_top_3 = 2131231008;
        public static int ic_ranking_top_others = 2131231009;
        public static int ic_search_result_empty = 2131231011;
        public static int ic_setting = 2131231012;
        public static int ic_setting_speed = 2131231013;
        public static int ic_star = 2131231014;
        public static int ic_star_selected = 2131231015;
        public static int ic_stop = 2131231016;
        public static int ic_theater = 2131231017;
        public static int ic_theater_selected = 2131231018;
        public static int ic_top_catalog_cell_bg = 2131231019;
        public static int ic_user_vip = 2131231020;
        public static int ic_video_empty = 2131231021;
        public static int ic_vip_benefit_bottom_img = 2131231022;
        public static int ic_vip_top_img = 2131231023;
        public static int ic_weichat_share = 2131231024;
        public static int img_checking_bg = 2131231025;
        public static int img_launch_bg = 2131231026;
        public static int img_light_search_top_bg = 2131231027;
        public static int img_login_bg = 2131231028;
        public static int img_user_page_bg = 2131231029;
        public static int img_video_list_mask = 2131231030;
        public static int launch_bg = 2131231032;
        public static int selector_episode_dark_bg = 2131231105;
        public static int selector_episode_light_bg = 2131231106;
        public static int selector_follow = 2131231107;
        public static int selector_follow_btn = 2131231108;
        public static int selector_like = 2131231109;
        public static int selector_one = 2131231111;
        public static int selector_second_catalog_bg = 2131231112;
        public static int selector_speed_bg = 2131231113;
        public static int selector_three = 2131231114;
        public static int selector_top_catalog_bg = 2131231115;
        public static int selector_two = 2131231116;
        public static int shape_login_btn_bg = 2131231117;
        public static int shape_video_title_bg = 2131231118;
        public static int top_catalog_unselect_bg = 2131231122;
        public static int umeng_socialize_fav = 2131231123;
        public static int umeng_socialize_wechat = 2131231124;
        public static int umeng_socialize_wxcircle = 2131231125;
        public static int video_progressbar_progress = 2131231127;
        public static int video_seekbar_progress = 2131231128;
        public static int video_seekbar_thumb = 2131231129;

        private drawable() {
        }
    }

    public static final class id {
        public static int LLSearchRecord = 2131361809;
        public static int bottom_tab_widget = 2131361925;
        public static int cb_ad_recommend = 2131361931;
        public static int cb_argument = 2131361932;
        public static int cb_notice = 2131361933;
        public static int cb_video_recommend = 2131361934;
        public static int clBottomAction = 2131361946;
        public static int contentView = 2131361957;
        public static int etDesc = 2131362010;
        public static int et_code = 2131362011;
        public static int et_input = 2131362012;
        public static int et_keyword = 2131362013;
        public static int et_phone = 2131362014;
        public static int fl_about_us = 2131362081;
        public static int fl_account = 2131362082;
        public static int fl_ad_recommend = 2131362083;
        public static int fl_app_ipc = 2131362084;
        public static int fl_check_upgrade = 2131362085;
        public static int fl_clear_cache = 2131362086;
        public static int fl_collect_information_list = 2131362087;
        public static int fl_contact_us = 2131362088;
        public static int fl_content = 2131362089;
        public static int fl_feedback = 2131362090;
        public static int fl_fragment_container = 2131362091;
        public static int fl_guess_like = 2131362092;
        public static int fl_image = 2131362093;
        public static int fl_notice = 2131362094;
        public static int fl_ranking_container = 2131362095;
        public static int fl_seekbar = 2131362096;
        public static int fl_share_information_list = 2131362097;
        public static int fl_teenager = 2131362098;
        public static int fl_texture_root = 2131362099;
        public static int fl_user_policy = 2131362100;
        public static int fl_user_rule = 2131362101;
        public static int fl_version = 2131362102;
        public static int fl_video_info = 2131362103;
        public static int fl_video_recommend = 2131362104;
        public static int fl_watch_history = 2131362105;
        public static int flowLayoutRecord = 2131362108;
        public static int flow_layout = 2131362109;
        public static int fragment_container = 2131362111;
        public static int guide = 2131362123;
        public static int home_view_pager = 2131362130;
        public static int icon = 2131362133;
        public static int includeNextVideo = 2131362142;
        public static int included_075 = 2131362143;
        public static int included_100 = 2131362144;
        public static int included_150 = 2131362145;
        public static int included_200 = 2131362146;
        public static int included_last_watched = 2131362147;
        public static int included_search_title = 2131362148;
        public static int included_title_view = 2131362149;
        public static int ivClose = 2131362157;
        public static int ivSearch = 2131362158;
        public static int ivTopImage = 2131362159;
        public static int ivVipFlag = 2131362160;
        public static int iv_avatar = 2131362161;
        public static int iv_back = 2131362162;
        public static int iv_close = 2131362163;
        public static int iv_cover = 2131362164;
        public static int iv_icon = 2131362165;
        public static int iv_image = 2131362166;
        public static int iv_play = 2131362167;
        public static int iv_search = 2131362168;
        public static int iv_setting = 2131362169;
        public static int llEpisode = 2131362183;
        public static int llId = 2131362184;
        public static int llSearch = 2131362185;
        public static int ll_collect_video = 2131362186;
        public static int ll_continue_playing = 2131362187;
        public static int ll_speed = 2131362188;
        public static int ll_tab_container = 2131362189;
        public static int llayout = 2131362190;
        public static int llayout_1 = 2131362191;
        public static int llayout_2 = 2131362192;
        public static int llayout_3 = 2131362193;
        public static int llayout_4 = 2131362194;
        public static int loading_view = 2131362203;
        public static int name = 2131362266;
        public static int pb_progress = 2131362312;
        public static int playerview = 2131362316;
        public static int progress_bar = 2131362326;
        public static int rbType1 = 2131362332;
        public static int rbType2 = 2131362333;
        public static int rbType3 = 2131362334;
        public static int rgType = 2131362341;
        public static int rl_bottom_info = 2131362347;
        public static int rv_episode_block = 2131362350;
        public static int rv_episode_gird = 2131362351;
        public static int rv_episode_list = 2131362352;
        public static int rv_guess_like = 2131362353;
        public static int rv_images = 2131362354;
        public static int rv_list = 2131362355;
        public static int rv_second_category = 2131362356;
        public static int rv_top_category = 2131362357;
        public static int seek_bar = 2131362378;
        public static int statue_bar_view = 2131362412;
        public static int sub_view_pager = 2131362416;
        public static int tab_second_category = 2131362422;
        public static int tab_top_category = 2131362423;
        public static int tag_1 = 2131362424;
        public static int tag_2 = 2131362425;
        public static int tag_3 = 2131362426;
        public static int text_view1 = 2131362450;
        public static int text_view2 = 2131362451;
        public static int tv1 = 2131362481;
        public static int tvAgree = 2131362482;
        public static int tvAgreement = 2131362483;
        public static int tvAppIpc = 2131362484;
        public static int tvCode1 = 2131362485;
        public static int tvCode1State = 2131362486;
        public static int tvCode2 = 2131362487;
        public static int tvCode2State = 2131362488;
        public static int tvCode3 = 2131362489;
        public static int tvCode3State = 2131362490;
        public static int tvCopyCode = 2131362491;
        public static int tvDisAgree = 2131362492;
        public static int tvGenInviteCode = 2131362493;
        public static int tvGotoResource = 2131362494;
        public static int tvPlotsummary2 = 2131362495;
        public static int tvSearch = 2131362496;
        public static int tvSubmit = 2131362497;
        public static int tvUserAgreement = 2131362498;
        public static int tvViewPeoples = 2131362499;
        public static int tv_075 = 2131362500;
        public static int tv_100 = 2131362501;
        public static int tv_150 = 2131362502;
        public static int tv_200 = 2131362503;
        public static int tv_actor = 2131362504;
        public static int tv_back = 2131362505;
        public static int tv_content = 2131362506;
        public static int tv_continue_watch = 2131362507;
        public static int tv_desc = 2131362508;
        public static int tv_episode = 2131362509;
        public static int tv_feedback = 2131362510;
        public static int tv_finish_tag = 2131362511;
        public static int tv_follow = 2131362512;
        public static int tv_follower_num = 2131362513;
        public static int tv_get_code = 2131362514;
        public static int tv_home_page = 2131362515;
        public static int tv_hot_state = 2131362516;
        public static int tv_id = 2131362517;
        public static int tv_like = 2131362518;
        public static int tv_login = 2131362519;
        public static int tv_logout = 2131362520;
        public static int tv_message = 2131362521;
        public static int tv_more = 2131362522;
        public static int tv_name = 2131362523;
        public static int tv_new_tag = 2131362525;
        public static int tv_nickname = 2131362526;
        public static int tv_other = 2131362527;
        public static int tv_phone = 2131362528;
        public static int tv_play_count = 2131362529;
        public static int tv_plot_summary = 2131362530;
        public static int tv_policy_agreement = 2131362531;
        public static int tv_position = 2131362532;
        public static int tv_ranking_title = 2131362533;
        public static int tv_recommend_text = 2131362534;
        public static int tv_search = 2131362536;
        public static int tv_service = 2131362537;
        public static int tv_share = 2131362538;
        public static int tv_speed = 2131362539;
        public static int tv_tags = 2131362540;
        public static int tv_text = 2131362541;
        public static int tv_theater = 2131362542;
        public static int tv_time = 2131362543;
        public static int tv_title = 2131362544;
        public static int tv_top_catalog = 2131362545;
        public static int tv_update_latest = 2131362546;
        public static int tv_update_state = 2131362547;
        public static int tv_user = 2131362548;
        public static int tv_version = 2131362549;
        public static int tv_video_name = 2131362550;
        public static int tv_video_num = 2131362551;
        public static int tv_view_all = 2131362552;
        public static int tv_watch_num = 2131362553;
        public static int tv_watch_video = 2131362554;
        public static int view_commend_tag = 2131362566;
        public static int view_following_tag = 2131362567;
        public static int view_image_mask = 2131362568;
        public static int view_pager = 2131362570;
        public static int view_status_bar = 2131362571;
        public static int web_view = 2131362578;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about_us = 2131558429;
        public static int activity_account_security = 2131558430;
        public static int activity_app_ipc = 2131558431;
        public static int activity_feedback = 2131558432;
        public static int activity_following = 2131558433;
        public static int activity_launch = 2131558434;
        public static int activity_login = 2131558435;
        public static int activity_main = 2131558436;
        public static int activity_market_checking = 2131558437;
        public static int activity_notice_detail = 2131558438;
        public static int activity_play_video = 2131558439;
        public static int activity_search = 2131558440;
        public static int activity_set_play_speed = 2131558441;
        public static int activity_setting = 2131558442;
        public static int activity_video_detail = 2131558444;
        public static int activity_video_info = 2131558445;
        public static int activity_vip_benefits = 2131558446;
        public static int activity_web = 2131558447;
        public static int dialog_invite_code = 2131558469;
        public static int dialog_launch_user_agreement = 2131558470;
        public static int dialog_setting_speed = 2131558472;
        public static int dialog_video_episode_grid_list = 2131558473;
        public static int fragment_all_category_video = 2131558484;
        public static int fragment_following_video = 2131558485;
        public static int fragment_guess_like = 2131558486;
        public static int fragment_home_page = 2131558487;
        public static int fragment_home_recommed_video = 2131558488;
        public static int fragment_like_video = 2131558489;
        public static int fragment_other_mumber_login = 2131558490;
        public static int fragment_play_video = 2131558491;
        public static int fragment_search_input = 2131558492;
        public static int fragment_theater_page = 2131558493;
        public static int fragment_user_page = 2131558494;
        public static int fragment_video_category = 2131558495;
        public static int fragment_video_episode_list = 2131558496;
        public static int fragment_video_info = 2131558497;
        public static int item_episode = 2131558500;
        public static int item_episode_block = 2131558501;
        public static int item_flow_tag = 2131558502;
        public static int item_notice = 2131558503;
        public static int item_play_video = 2131558504;
        public static int item_ranking = 2131558505;
        public static int item_ranklist_block = 2131558506;
        public static int item_search_result = 2131558507;
        public static int item_video_list = 2131558508;
        public static int item_watch_history = 2131558509;
        public static int item_watch_history_user = 2131558510;
        public static int layout_home_action_title = 2131558511;
        public static int layout_home_bottom_tab = 2131558512;
        public static int layout_home_tag = 2131558513;
        public static int layout_last_watched = 2131558514;
        public static int layout_next_video = 2131558516;
        public static int layout_playview = 2131558517;
        public static int layout_search_action_title = 2131558518;
        public static int layout_search_result_empty = 2131558519;
        public static int layout_second_catalog_cell = 2131558520;
        public static int layout_teenager_hint = 2131558521;
        public static int layout_top_catalog_cell = 2131558522;
        public static int layout_user_page_watch_empty = 2131558523;
        public static int layout_video_list_empty = 2131558524;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_us = 2131886107;
        public static int account_and_security = 2131886108;
        public static int app_name = 2131886110;
        public static int app_name_title = 2131886111;
        public static int call_custom_server = 2131886125;
        public static int clear_cache = 2131886136;
        public static int click_login = 2131886138;
        public static int collect_video = 2131886139;
        public static int continue_playing = 2131886140;
        public static int continue_watch = 2131886141;
        public static int double_speed = 2131886142;
        public static int feedback_suggestion = 2131886203;
        public static int follow_video = 2131886204;
        public static int followed_video = 2131886205;
        public static int following_video = 2131886206;
        public static int get_verify_code = 2131886207;
        public static int guess_you_like = 2131886208;
        public static int home_page = 2131886210;
        public static int hot_search = 2131886211;
        public static int like = 2131886214;
        public static int log_out_account = 2131886215;
        public static int login_immediately = 2131886216;
        public static int more = 2131886255;
        public static int my_following = 2131886318;
        public static int my_like = 2131886319;
        public static int my_page = 2131886320;
        public static int my_phone_number_one_key_login = 2131886321;
        public static int new_video = 2131886322;
        public static int notice_center = 2131886323;
        public static int notice_detail = 2131886324;
        public static int notification = 2131886325;
        public static int personalized_ads = 2131886331;
        public static int personalized_content = 2131886332;
        public static int please_input_phone_num = 2131886333;
        public static int please_input_verify_code = 2131886334;
        public static int plot_summary = 2131886335;
        public static int recommend = 2131886336;
        public static int search = 2131886337;
        public static int select_episode = 2131886342;
        public static int selecting_episode = 2131886343;
        public static int setting_speed = 2131886344;
        public static int share = 2131886345;
        public static int slogan = 2131886348;
        public static int slogan_no_name = 2131886349;
        public static int support_and_feedback = 2131886351;
        public static int teenager_mode = 2131886352;
        public static int theater = 2131886353;
        public static int update_latest_version = 2131886354;
        public static int version_name = 2131886355;
        public static int video_finished = 2131886356;
        public static int view_history = 2131886357;
        public static int watch_history = 2131886358;
        public static int watch_total_episode = 2131886359;

        private string() {
        }
    }

    private R() {
    }

    public static final class style {
        public static int AgreementDialogTheme = 2131951616;
        public static int BottomDialog = 2131951904;
        public static int Theme_Zenmerel = 2131952256;
        public static int Theme_Zenmerel_launch = 2131952257;
        public static int VideoProgressBarStyle = 2131952449;
        public static int VideoSeekBarStyle = 2131952450;
        public static int dialog_animation = 2131952840;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;

        private xml() {
        }
    }
}
