package com.callaren.bgsdk;

/**
 * Resource identifiers.
 */

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_enter_anim            =0x7f01000a;
        public static final int dialog_exit_anim             =0x7f01000b;

        private anim() {}
    }

    public static final class attr {
        /** 圆的半径
         */
        public static final int RxProgressBar_radius         =0x7f020003;
        /** 文字大小
         */
        public static final int RxProgressBar_textSize       =0x7f020005;
        /** 开始颜色
         */
        public static final int RxProgressBar_loadingColor   =0x7f020002;
        /** 结束颜色
         */
        public static final int RxProgressBar_finishColor    =0x7f020001;
        /** 停止点颜色
         */
        public static final int RxProgressBar_stopColor      =0x7f020004;
        /** 设置边框的宽度
         */
        public static final int RxProgressBar_borderWidth    =0x7f020000;
        /** 背景色
         */
        public static final int backgroundcolor              =0x7f02003c;
        /** 返回的按钮是否显示的标志
         */
        public static final int backvisibility               =0x7f02003d;
        /** 按钮显示
         */
        public static final int buttonvisibility             =0x7f02004b;
        /** 是否显示关闭图标
         */
        public static final int closevisibility              =0x7f020050;
        /** gif图
         */
        public static final int gif                          =0x7f020084;
        /** 隐藏的视图
         */
        public static final int hideviewvisibility           =0x7f020089;
        /** 输入框默认提示文字
         */
        public static final int hint                         =0x7f02008a;
        /** 显示的图
         */
        public static final int image                        =0x7f020091;
        /** 是否显示图标的标志
         */
        public static final int imagevisibility              =0x7f020093;
        /** 输入框的类型
         */
        public static final int inputType                    =0x7f020096;
        /** 暂停播放
         */
        public static final int paused                       =0x7f0200b6;
        /** EditText前icon图片
         */
        public static final int pay_icon                     =0x7f0200b7;
        /** EditText前icon图片说明
         */
        public static final int pay_icon_desc                =0x7f0200b8;
        /** 标题下logo图片
         */
        public static final int title_logo_layout            =0x7f020100;
        /** 标题内容
         */
        public static final int titlecontent                 =0x7f020101;
        /** 错误警告提示
         */
        public static final int warning                      =0x7f02010b;
        public static final int gifViewStyle                 =0x7f020085;

        private attr() {}
    }

    public static final class color {
        public static final int black                        =0x7f04001e;
        public static final int codebtnclicked               =0x7f040027;
        public static final int codebtndef                   =0x7f040028;
        public static final int gray                         =0x7f040030;
        public static final int input_charge_cursor_color    =0x7f040033;
        public static final int mr_black                     =0x7f040040;
        public static final int mr_cdk_list_divide_color     =0x7f040041;
        public static final int mr_custom_edit_error_color   =0x7f040042;
        public static final int mr_game_gifts_normal_txt_color=0x7f040043;
        public static final int mr_gray_color_background     =0x7f040044;
        public static final int mr_gray_color_ysdk           =0x7f040045;
        public static final int mr_holo_orange_dark          =0x7f040046;
        public static final int mr_light_gray                =0x7f040047;
        public static final int mr_orange                    =0x7f040048;
        public static final int mr_real_name_authentication_error=0x7f040049;
        public static final int mr_real_name_authentication_mark_tc=0x7f04004a;
        public static final int mr_real_name_authentication_success=0x7f04004b;
        public static final int mr_text_color                =0x7f04004c;
        public static final int mr_text_getcode              =0x7f04004d;
        public static final int mr_text_gray                 =0x7f04004e;
        public static final int mr_text_gray_deep            =0x7f04004f;
        public static final int mr_text_web_link             =0x7f040050;
        public static final int mr_white                     =0x7f040051;
        public static final int orange                       =0x7f040055;
        public static final int recent_account_bg            =0x7f04005e;
        public static final int recent_account_text_color    =0x7f04005f;
        public static final int term_color                   =0x7f04006c;
        public static final int user_center_blue             =0x7f04006f;
        public static final int user_center_centent_preseed_bg=0x7f040070;
        public static final int user_center_common_title     =0x7f040071;
        public static final int user_center_contactUs_text_color01=0x7f040072;
        public static final int user_center_contactUs_text_color02=0x7f040073;
        public static final int user_center_content_bg       =0x7f040074;
        public static final int user_center_divide_line      =0x7f040075;
        public static final int user_center_mine_divide_line =0x7f040076;
        public static final int user_center_nav_bg           =0x7f040077;
        public static final int user_center_password_confirm =0x7f040078;
        public static final int user_center_password_grey    =0x7f040079;
        public static final int user_center_set_phoneNum_grey=0x7f04007a;
        public static final int user_center_set_phoneNum_highlight=0x7f04007b;
        public static final int user_center_textcolor_grey   =0x7f04007c;
        public static final int user_center_textcolor_normal =0x7f04007d;

        private color() {}
    }

    public static final class dimen {
        public static final int mr_cdk_ts                    =0x7f050058;
        public static final int mr_custom_button_height      =0x7f050059;
        public static final int mr_custom_edit_height        =0x7f05005a;
        public static final int mr_game_gift_window_width    =0x7f05005b;
        public static final int mr_margin_to_left_edge       =0x7f05005c;
        public static final int user_center_contactUs_item_height=0x7f050074;
        public static final int user_center_contactUs_text01 =0x7f050075;
        public static final int user_center_contactUs_text02 =0x7f050076;
        public static final int user_center_content_item_margin_right=0x7f050077;
        public static final int user_center_detail_width      =0x7f050078;
        public static final int user_center_head_item_height =0x7f050079;
        public static final int user_center_item_content     =0x7f05007a;
        public static final int user_center_item_height      =0x7f05007b;
        public static final int user_center_item_title       =0x7f05007c;
        public static final int user_center_navigation_title =0x7f05007d;
        public static final int user_center_navigation_width =0x7f05007e;
        public static final int user_center_password_textsize01=0x7f05007f;
        public static final int user_center_set_phoneNum_item_height=0x7f050080;
        public static final int user_center_set_phoneNum_textsize01=0x7f050081;
        public static final int user_center_set_phoneNum_textsize02=0x7f050082;
        public static final int user_center_title            =0x7f050083;
        public static final int user_center_view_width       =0x7f050084;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_loading_dialog            =0x7f060053;
        public static final int ic_dialog_loading            =0x7f060054;
        public static final int mr                           =0x7f060055;
        public static final int mr_account_list_down         =0x7f060056;
        public static final int mr_account_list_half_bottom_bg=0x7f060057;
        public static final int mr_account_list_up           =0x7f060058;
        public static final int mr_alert_dialog_cancel_bk    =0x7f060059;
        public static final int mr_alert_dialog_confirm2_bk  =0x7f06005a;
        public static final int mr_alert_dialog_confirm_bk   =0x7f06005b;
        public static final int mr_all_page_bg               =0x7f06005c;
        public static final int mr_back_white                =0x7f06005d;
        public static final int mr_bind_btn_skip_bg          =0x7f06005e;
        public static final int mr_bind_warn_bg              =0x7f06005f;
        public static final int mr_broadcast_content_bg      =0x7f060060;
        public static final int mr_broadcast_dialog_bg       =0x7f060061;
        public static final int mr_button_yellow             =0x7f060062;
        public static final int mr_checkbox2_selector        =0x7f060063;
        public static final int mr_checkbox_checked          =0x7f060064;
        public static final int mr_checkbox_normal           =0x7f060065;
        public static final int mr_code                      =0x7f060066;
        public static final int mr_code_btn_bg               =0x7f060067;
        public static final int mr_code_btn_bg_def           =0x7f060068;
        public static final int mr_code_btn_bg_pressed       =0x7f060069;
        public static final int mr_common_header_close       =0x7f06006a;
        public static final int mr_common_icon_back          =0x7f06006b;
        public static final int mr_container_bg              =0x7f06006c;
        public static final int mr_copy_cdk_btn_selector     =0x7f06006d;
        public static final int mr_corner_circle             =0x7f06006e;
        public static final int mr_customer_service          =0x7f06006f;
        public static final int mr_dialog_bg                 =0x7f060070;
        public static final int mr_dot                       =0x7f060071;
        public static final int mr_down_icon                 =0x7f060072;
        public static final int mr_edit_text_bg              =0x7f060073;
        public static final int mr_edit_text_click_item_bg   =0x7f060074;
        public static final int mr_edittext_bg               =0x7f060075;
        public static final int mr_edittext_top_bg           =0x7f060076;
        public static final int mr_floating_big_view_bg      =0x7f060077;
        public static final int mr_floating_big_view_vip_icon=0x7f060078;
        public static final int mr_gift_cb_selector          =0x7f060079;
        public static final int mr_goback_icon               =0x7f06007a;
        public static final int mr_gray_bg                   =0x7f06007b;
        public static final int mr_icon_account              =0x7f06007c;
        public static final int mr_icon_account_input        =0x7f06007d;
        public static final int mr_icon_clean                =0x7f06007e;
        public static final int mr_icon_code                 =0x7f06007f;
        public static final int mr_icon_eye_off              =0x7f060080;
        public static final int mr_icon_eye_on               =0x7f060081;
        public static final int mr_icon_getcode_off          =0x7f060082;
        public static final int mr_icon_ok                   =0x7f060083;
        public static final int mr_icon_phone                =0x7f060084;
        public static final int mr_icon_phone_input          =0x7f060085;
        public static final int mr_icon_pwd                  =0x7f060086;
        public static final int mr_icon_pwd_input            =0x7f060087;
        public static final int mr_id_card_num               =0x7f060088;
        public static final int mr_login_btn_bg              =0x7f06008a;
        public static final int mr_login_btn_clicked         =0x7f06008b;
        public static final int mr_login_btn_def             =0x7f06008c;
        public static final int mr_logo_gd                   =0x7f06008d;
        public static final int mr_message_activation_code_bg=0x7f06008e;
        public static final int mr_new_msg_red_dot           =0x7f06008f;
        public static final int mr_phone                     =0x7f060090;
        public static final int mr_progressbar_horization    =0x7f060091;
        public static final int mr_pwd_checkbox_selector     =0x7f060092;
        public static final int mr_real_name                 =0x7f060093;
        public static final int mr_real_name_close           =0x7f060094;
        public static final int mr_real_name_dialog_shape    =0x7f060095;
        public static final int mr_real_name_success_img     =0x7f060096;
        public static final int mr_register                  =0x7f060097;
        public static final int mr_register_btn_bg           =0x7f060098;
        public static final int mr_register_btn_bgimg        =0x7f060099;
        public static final int mr_register_btn_bgimg_disable=0x7f06009a;
        public static final int mr_register_btn_bgimg_enable =0x7f06009b;
        public static final int mr_register_btn_clicked      =0x7f06009c;
        public static final int mr_register_btn_def          =0x7f06009d;
        public static final int mr_save_account_bg           =0x7f06009e;
        public static final int mr_selector_blue_bg          =0x7f06009f;
        public static final int mr_selector_orange_bg        =0x7f0600a0;
        public static final int mr_show_password             =0x7f0600a1;
        public static final int mr_splash_land_bg            =0x7f0600a2;
        public static final int mr_splash_port_bg            =0x7f0600a3;
        public static final int mr_update_apk_dialog_background=0x7f0600a4;
        public static final int mr_update_apk_text_view_background=0x7f0600a5;
        public static final int mr_upgrade                   =0x7f0600a6;
        public static final int mr_user                      =0x7f0600a7;
        public static final int mr_user_center               =0x7f0600a8;
        public static final int mr_user_center_account_safe  =0x7f0600a9;
        public static final int mr_user_center_back          =0x7f0600aa;
        public static final int mr_user_center_gift_off      =0x7f0600ab;
        public static final int mr_user_center_gift_on       =0x7f0600ac;
        public static final int mr_user_center_logout_img    =0x7f0600ad;
        public static final int mr_user_center_mine          =0x7f0600ae;
        public static final int mr_user_center_mine_item     =0x7f0600af;
        public static final int mr_user_center_modify_password_img=0x7f0600b0;
        public static final int mr_user_center_news          =0x7f0600b1;
        public static final int mr_user_center_real_name_img =0x7f0600b2;
        public static final int mr_user_center_title_bg      =0x7f0600b3;
        public static final int mr_user_center_xcx_img       =0x7f0600b4;
        public static final int mr_vip_hidden                =0x7f0600b5;
        public static final int mr_vip_icon                  =0x7f0600b6;
        public static final int mr_vip_open                  =0x7f0600b7;
        public static final int mr_warning                   =0x7f0600b8;
        public static final int mr_wrong                     =0x7f0600b9;
        public static final int welcome                      =0x7f0600c8;

        private drawable() {}
    }

    public static final class id {
        public static final int activation_code_tv           =0x7f070019;
        public static final int authentication_confirm       =0x7f07001f;
        public static final int bind_confirm_btn             =0x7f070021;
        public static final int bind_phone                   =0x7f070022;
        public static final int copy_activation_code_btn     =0x7f07002b;
        public static final int drop_list_down_iv            =0x7f070031;
        public static final int exchange_deadline_tv         =0x7f070035;
        public static final int exchange_way_tv              =0x7f070036;
        public static final int floating_big_customer_service=0x7f070039;
        public static final int floating_big_icon_back       =0x7f07003a;
        public static final int floating_big_new_msg_iv      =0x7f07003b;
        public static final int floating_big_user_center     =0x7f07003c;
        public static final int floating_big_view            =0x7f07003d;
        public static final int floating_big_vip_open        =0x7f07003e;
        public static final int floating_small_new_msg_iv_left=0x7f07003f;
        public static final int floating_small_new_msg_iv_right=0x7f070040;
        public static final int floating_small_vip           =0x7f070041;
        public static final int gift_content_tv              =0x7f070043;
        public static final int identity_card_num_et         =0x7f070048;
        public static final int imageView4                   =0x7f07004b;
        public static final int image_location               =0x7f07004c;
        public static final int input_linearlayout           =0x7f07004e;
        public static final int is_show_next_time            =0x7f07004f;
        public static final int ivDelete                     =0x7f070051;
        public static final int iv_loading                   =0x7f070052;
        public static final int layoutDelete                 =0x7f070053;
        public static final int loading_Wx_code_frame_layout =0x7f070058;
        public static final int lvAccountList                =0x7f07005a;
        public static final int message_item_gift_icon       =0x7f07005d;
        public static final int message_list_item_content    =0x7f07005e;
        public static final int message_list_item_title      =0x7f07005f;
        public static final int message_list_item_title_time =0x7f070060;
        public static final int mr_account_login_nav_layout  =0x7f070062;
        public static final int mr_account_nav_line          =0x7f070063;
        public static final int mr_account_nav_text          =0x7f070064;
        public static final int mr_account_need_reset        =0x7f070065;
        public static final int mr_alert_dialog_cancel       =0x7f070066;
        public static final int mr_alert_dialog_content      =0x7f070067;
        public static final int mr_alert_dialog_line         =0x7f070068;
        public static final int mr_alert_dialog_submit       =0x7f070069;
        public static final int mr_alert_dialog_title        =0x7f07006a;
        public static final int mr_anti_close_iv             =0x7f07006b;
        public static final int mr_anti_confirm_btn          =0x7f07006c;
        public static final int mr_anti_layout01             =0x7f07006d;
        public static final int mr_anti_layout02             =0x7f07006e;
        public static final int mr_anti_msg_tv               =0x7f07006f;
        public static final int mr_anti_switch_acc_btn       =0x7f070070;
        public static final int mr_authentication_error_tv   =0x7f070071;
        public static final int mr_back_layout               =0x7f070072;
        public static final int mr_bind_confirm_btn          =0x7f070073;
        public static final int mr_bind_skip_btn             =0x7f070074;
        public static final int mr_binded_phone_num_tv       =0x7f070075;
        public static final int mr_broadcast_confirm         =0x7f070076;
        public static final int mr_broadcast_dialog_webview  =0x7f070077;
        public static final int mr_btn_reset_password        =0x7f070078;
        public static final int mr_btn_user_register         =0x7f070079;
        public static final int mr_ckb_user_agreement        =0x7f07007a;
        public static final int mr_close                     =0x7f07007b;
        public static final int mr_contact_us_webview        =0x7f07007c;
        public static final int mr_continue_game_btn         =0x7f07007d;
        public static final int mr_dot                       =0x7f07007e;
        public static final int mr_et_head_icon              =0x7f07007f;
        public static final int mr_et_icon_clean             =0x7f070080;
        public static final int mr_et_icon_code              =0x7f070081;
        public static final int mr_et_icon_layout            =0x7f070082;
        public static final int mr_et_icon_list              =0x7f070083;
        public static final int mr_et_input                  =0x7f070084;
        public static final int mr_et_pwd_icon_clean         =0x7f070085;
        public static final int mr_et_pwd_icon_eye           =0x7f070086;
        public static final int mr_et_pwd_icon_head_icon     =0x7f070087;
        public static final int mr_et_pwd_icon_layout        =0x7f070088;
        public static final int mr_et_pwd_input              =0x7f070089;
        public static final int mr_et_root_view              =0x7f07008a;
        public static final int mr_gift_message_detail_view  =0x7f07008b;
        public static final int mr_go_login                  =0x7f07008c;
        public static final int mr_go_phone_login            =0x7f07008d;
        public static final int mr_go_register_account       =0x7f07008e;
        public static final int mr_go_to_bind_phone_btn      =0x7f07008f;
        public static final int mr_has_account_login         =0x7f070090;
        public static final int mr_identity_card_num_et      =0x7f070091;
        public static final int mr_identity_card_num_tv      =0x7f070092;
        public static final int mr_login_account             =0x7f070093;
        public static final int mr_login_account_part        =0x7f070094;
        public static final int mr_login_code                =0x7f070095;
        public static final int mr_login_phone               =0x7f070096;
        public static final int mr_login_phone_part          =0x7f070097;
        public static final int mr_login_pwd                 =0x7f070098;
        public static final int mr_login_switch_nav          =0x7f070099;
        public static final int mr_login_user_agreement_layout=0x7f07009a;
        public static final int mr_permission_dialog_cancel  =0x7f07009b;
        public static final int mr_permission_dialog_confirm =0x7f07009c;
        public static final int mr_permission_dialog_msg     =0x7f07009d;
        public static final int mr_phone_login_nav_layout    =0x7f07009e;
        public static final int mr_phone_nav_line            =0x7f07009f;
        public static final int mr_phone_nav_text            =0x7f0700a0;
        public static final int mr_pwd                       =0x7f0700a1;
        public static final int mr_real_name_close_iv        =0x7f0700a2;
        public static final int mr_real_name_et              =0x7f0700a3;
        public static final int mr_real_name_ok_btn          =0x7f0700a4;
        public static final int mr_real_name_tv              =0x7f0700a5;
        public static final int mr_register_account         =0x7f0700a6;
        public static final int mr_register_pwd              =0x7f0700a7;
        public static final int mr_register_user_agreement_layout=0x7f0700a8;
        public static final int mr_save_account_account      =0x7f0700a9;
        public static final int mr_save_account_btn_ok       =0x7f0700aa;
        public static final int mr_save_account_info         =0x7f0700ab;
        public static final int mr_save_account_pwd          =0x7f0700ac;
        public static final int mr_save_account_success      =0x7f0700ad;
        public static final int mr_system_message_detail_webview=0x7f0700ae;
        public static final int mr_title_jump                =0x7f0700af;
        public static final int mr_title_logo                =0x7f0700b0;
        public static final int mr_tv_agree_register_service =0x7f0700b1;
        public static final int mr_tv_go_find_pwd            =0x7f0700b2;
        public static final int mr_tv_register_service       =0x7f0700b3;
        public static final int mr_webview                   =0x7f0700b4;
        public static final int mr_webview_back              =0x7f0700b5;
        public static final int mr_webview_title             =0x7f0700b6;
        public static final int news_red_dot                 =0x7f0700b9;
        public static final int ok_btn                       =0x7f0700bf;
        public static final int r2_background_color          =0x7f0700c3;
        public static final int r2_bind_code_et              =0x7f0700c4;
        public static final int r2_bind_phone_et             =0x7f0700c5;
        public static final int r2_bind_pwd_et               =0x7f0700c6;
        public static final int r2_et                        =0x7f0700c7;
        public static final int r2_et_code_btn               =0x7f0700c8;
        public static final int r2_et_img                    =0x7f0700c9;
        public static final int r2_et_warning_img            =0x7f0700ca;
        public static final int r2_et_warning_layout         =0x7f0700cb;
        public static final int r2_et_warning_tv             =0x7f0700cc;
        public static final int r2_pwd_code_et               =0x7f0700cd;
        public static final int r2_pwd_phone_et              =0x7f0700ce;
        public static final int r2_pwd_reset_btn             =0x7f0700cf;
        public static final int r2_pwd_resetpwd_et           =0x7f0700d0;
        public static final int r2_term_content_wv           =0x7f0700d1;
        public static final int r2_tv                        =0x7f0700d2;
        public static final int real_name_et                 =0x7f0700d4;
        public static final int recent_login_account         =0x7f0700d5;
        public static final int request_code_promote_info    =0x7f0700d6;
        public static final int step_content                 =0x7f0700f2;
        public static final int tvAccount                    =0x7f070100;
        public static final int tv_loading                   =0x7f070101;
        public static final int update_downOrpause_tv        =0x7f070104;
        public static final int update_notification_tv       =0x7f070105;
        public static final int update_rxprogressbar         =0x7f070106;
        public static final int user_center_account_info_item=0x7f070108;
        public static final int user_center_account_safe_item=0x7f070109;
        public static final int user_center_authentication_back=0x7f07010a;
        public static final int user_center_bind_back        =0x7f07010b;
        public static final int user_center_bind_phone_success_back=0x7f07010c;
        public static final int user_center_contact_us_back  =0x7f07010d;
        public static final int user_center_content_container=0x7f07010e;
        public static final int user_center_cur_account      =0x7f07010f;
        public static final int user_center_follow_wx_back   =0x7f070110;
        public static final int user_center_logout_account_info_item=0x7f070111;
        public static final int user_center_logout_back      =0x7f070112;
        public static final int user_center_logout_btn       =0x7f070113;
        public static final int user_center_logout_item      =0x7f070114;
        public static final int user_center_message_detail_back=0x7f070115;
        public static final int user_center_modify_password_item=0x7f070116;
        public static final int user_center_news_item        =0x7f070117;
        public static final int user_center_news_list_back   =0x7f070118;
        public static final int user_center_news_list_view   =0x7f070119;
        public static final int user_center_password_back    =0x7f07011a;
        public static final int user_center_real_name_back   =0x7f07011b;
        public static final int user_center_real_name_item   =0x7f07011c;
        public static final int user_center_realname_success_back=0x7f07011d;
        public static final int user_center_userId           =0x7f07011e;
        public static final int user_center_username         =0x7f07011f;
        public static final int user_center_versionCode      =0x7f070120;
        public static final int user_center_view_show        =0x7f070121;
        public static final int user_center_wechat_item      =0x7f070122;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_loading               =0x7f09001c;
        public static final int mr_alert_dialog              =0x7f09001d;
        public static final int mr_anti_addiction_layout     =0x7f09001e;
        public static final int mr_anti_addiction_warn_layout=0x7f09001f;
        public static final int mr_bind_warn                 =0x7f090020;
        public static final int mr_broadcast_dialog          =0x7f090021;
        public static final int mr_custom_edit_pwd           =0x7f090022;
        public static final int mr_custom_edit_text          =0x7f090023;
        public static final int mr_custom_edittext           =0x7f090024;
        public static final int mr_custom_text               =0x7f090025;
        public static final int mr_edit_spinner              =0x7f090026;
        public static final int mr_floating_window_big_view  =0x7f090027;
        public static final int mr_floating_window_small_view=0x7f090028;
        public static final int mr_forget_pwd_layout         =0x7f090029;
        public static final int mr_login_after_bind_phone    =0x7f09002a;
        public static final int mr_login_layout              =0x7f09002b;
        public static final int mr_login_switch_layout       =0x7f09002c;
        public static final int mr_permission_dialog         =0x7f09002d;
        public static final int mr_pop_account_list          =0x7f09002e;
        public static final int mr_pop_item_account_list     =0x7f09002f;
        public static final int mr_real_name_authentication  =0x7f090030;
        public static final int mr_recent_login_item         =0x7f090031;
        public static final int mr_register_layout            =0x7f090032;
        public static final int mr_save_account             =0x7f090033;
        public static final int mr_splash_dialog_layout      =0x7f090034;
        public static final int mr_term                      =0x7f090035;
        public static final int mr_top_title_layout          =0x7f090036;
        public static final int mr_update_apk                =0x7f090037;
        public static final int mr_user_center_authentication=0x7f090038;
        public static final int mr_user_center_bind          =0x7f090039;
        public static final int mr_user_center_bind_phone_success=0x7f09003a;
        public static final int mr_user_center_contact_us     =0x7f09003b;
        public static final int mr_user_center_follow_wx_layout=0x7f09003c;
        public static final int mr_user_center_logout        =0x7f09003d;
        public static final int mr_user_center_message_detail=0x7f09003e;
        public static final int mr_user_center_message_list_item=0x7f09003f;
        public static final int mr_user_center_message_list_layout=0x7f090040;
        public static final int mr_user_center_mine          =0x7f090041;
        public static final int mr_user_center_modify_password=0x7f090042;
        public static final int mr_user_center_real_name_authentication=0x7f090043;
        public static final int mr_user_center_real_name_success=0x7f090044;
        public static final int mr_user_center_view          =0x7f090045;
        public static final int mr_webview_page              =0x7f090046;
        public static final int splash                       =0x7f090059;

        private layout() {}
    }

    public static final class string {
        public static final int app_name                     =0x7f0b001f;
        public static final int mr_account_login_text        =0x7f0b0020;
        public static final int mr_account_need_reset        =0x7f0b0021;
        public static final int mr_agree_register_service    =0x7f0b0022;
        public static final int mr_alert_dialog_cancel       =0x7f0b0023;
        public static final int mr_alert_dialog_confirm      =0x7f0b0024;
        public static final int mr_anti_exit_game            =0x7f0b0025;
        public static final int mr_anti_goto_real_name       =0x7f0b0026;
        public static final int mr_anti_switch_account       =0x7f0b0027;
        public static final int mr_anti_title                =0x7f0b0028;
        public static final int mr_bind_phone                =0x7f0b0029;
        public static final int mr_bind_phone_success        =0x7f0b002a;
        public static final int mr_bind_phone_warn           =0x7f0b002b;
        public static final int mr_continue                  =0x7f0b002c;
        public static final int mr_forget_pwd                =0x7f0b002d;
        public static final int mr_game_broadcast            =0x7f0b002e;
        public static final int mr_game_broadcast_not_hint   =0x7f0b002f;
        public static final int mr_game_gift                 =0x7f0b0030;
        public static final int mr_game_gifts_warehouse      =0x7f0b0031;
        public static final int mr_get_code                  =0x7f0b0032;
        public static final int mr_gift                      =0x7f0b0033;
        public static final int mr_guest_register            =0x7f0b0034;
        public static final int mr_input_identity_card_error =0x7f0b0035;
        public static final int mr_input_identity_card_num   =0x7f0b0036;
        public static final int mr_input_real_name           =0x7f0b0037;
        public static final int mr_input_real_name_empty     =0x7f0b0038;
        public static final int mr_input_real_name_error     =0x7f0b0039;
        public static final int mr_is_have_account           =0x7f0b003a;
        public static final int mr_login                     =0x7f0b003b;
        public static final int mr_logout                    =0x7f0b003c;
        public static final int mr_news_list                 =0x7f0b003d;
        public static final int mr_normal_register           =0x7f0b003e;
        public static final int mr_pay_center                =0x7f0b003f;
        public static final int mr_phone_login_text          =0x7f0b0040;
        public static final int mr_please_enter_account      =0x7f0b0041;
        public static final int mr_please_enter_phone_num    =0x7f0b0042;
        public static final int mr_please_enter_pwd          =0x7f0b0043;
        public static final int mr_please_enter_verify_code  =0x7f0b0044;
        public static final int mr_pwd_to_reset              =0x7f0b0045;
        public static final int mr_quick_authentication      =0x7f0b0046;
        public static final int mr_real_name_authentication  =0x7f0b0047;
        public static final int mr_real_name_authentication_mark=0x7f0b0048;
        public static final int mr_real_name_success         =0x7f0b0049;
        public static final int mr_register                  =0x7f0b004a;
        public static final int mr_register_account_tips     =0x7f0b004b;
        public static final int mr_register_pwd_tips         =0x7f0b004c;
        public static final int mr_register_service          =0x7f0b004d;
        public static final int mr_reset_pwd                 =0x7f0b004e;
        public static final int mr_save_account_enter_game   =0x7f0b004f;
        public static final int mr_save_account_hint         =0x7f0b0050;
        public static final int mr_save_account_none         =0x7f0b0051;
        public static final int mr_save_account_success      =0x7f0b0052;
        public static final int mr_save_account_text         =0x7f0b0053;
        public static final int mr_save_pwd_text             =0x7f0b0054;
        public static final int mr_title_back_text           =0x7f0b0055;
        public static final int mr_title_jump_text           =0x7f0b0056;
        public static final int mr_update_download           =0x7f0b0057;
        public static final int mr_update_download_hint      =0x7f0b0058;
        public static final int mr_update_title              =0x7f0b0059;
        public static final int mr_user_center_account       =0x7f0b005a;
        public static final int mr_user_center_authentication=0x7f0b005b;
        public static final int mr_user_center_bind          =0x7f0b005c;
        public static final int mr_user_center_bind_phone    =0x7f0b005d;
        public static final int mr_user_center_bind_phone_warm=0x7f0b005e;
        public static final int mr_user_center_binded_phone  =0x7f0b005f;
        public static final int mr_user_center_binded_phoneNum=0x7f0b0060;
        public static final int mr_user_center_confirm       =0x7f0b0061;
        public static final int mr_user_center_contactUs_qq_title01=0x7f0b0062;
        public static final int mr_user_center_contactUs_qq_title02=0x7f0b0063;
        public static final int mr_user_center_contactUs_qq_value01=0x7f0b0064;
        public static final int mr_user_center_contactUs_qq_value02=0x7f0b0065;
        public static final int mr_user_center_contact_us    =0x7f0b0066;
        public static final int mr_user_center_gift          =0x7f0b0067;
        public static final int mr_user_center_goto_bind_mark01=0x7f0b0068;
        public static final int mr_user_center_goto_bind_mark02=0x7f0b0069;
        public static final int mr_user_center_id            =0x7f0b006a;
        public static final int mr_user_center_logout        =0x7f0b006b;
        public static final int mr_user_center_logout_item_msg=0x7f0b006c;
        public static final int mr_user_center_logout_item_title=0x7f0b006d;
        public static final int mr_user_center_mine          =0x7f0b006e;
        public static final int mr_user_center_modify_password=0x7f0b006f;
        public static final int mr_user_center_modify_phoneNum=0x7f0b0070;
        public static final int mr_user_center_modify_phoneNum_mark=0x7f0b0071;
        public static final int mr_user_center_new_password  =0x7f0b0072;
        public static final int mr_user_center_no_account    =0x7f0b0073;
        public static final int mr_user_center_obtain_validate_code=0x7f0b0074;
        public static final int mr_user_center_password_title=0x7f0b0075;
        public static final int mr_user_center_phone         =0x7f0b0076;
        public static final int mr_user_center_phoneNum_hint =0x7f0b0077;
        public static final int mr_user_center_phone_validate_code=0x7f0b0078;
        public static final int mr_user_center_set_finish    =0x7f0b0079;
        public static final int mr_user_center_set_phoneNum  =0x7f0b007a;
        public static final int mr_user_center_set_phoneNum_mark=0x7f0b007b;
        public static final int mr_user_center_unbind_binded_account=0x7f0b007c;
        public static final int mr_user_center_unbind_mark   =0x7f0b007d;
        public static final int mr_user_center_unbind_modify =0x7f0b007e;
        public static final int mr_user_center_unbind_warm_promote=0x7f0b007f;
        public static final int mr_user_center_unbind_your_phoneNum=0x7f0b0080;
        public static final int mr_user_center_validateCode_hint=0x7f0b0081;
        public static final int mr_user_center_version       =0x7f0b0082;
        public static final int mr_wx_code_step_content      =0x7f0b0083;
        public static final int mr_wx_code_title             =0x7f0b0084;
        public static final int mr_wx_code_warn              =0x7f0b0085;
        public static final int mr_ysdk_pay_title            =0x7f0b0086;
        public static final int r2_account_confirm_pwd_hint  =0x7f0b0087;
        public static final int r2_account_login             =0x7f0b0088;
        public static final int r2_account_pwd_hint          =0x7f0b0089;
        public static final int r2_account_register          =0x7f0b008a;
        public static final int r2_account_username_hint     =0x7f0b008b;
        public static final int r2_ali_icon_desc             =0x7f0b008c;
        public static final int r2_bind                      =0x7f0b008d;
        public static final int r2_bind_code_hint            =0x7f0b008e;
        public static final int r2_bind_confirm              =0x7f0b008f;
        public static final int r2_bind_phone_hint           =0x7f0b0090;
        public static final int r2_bind_pwd_hint             =0x7f0b0091;
        public static final int r2_bind_skip                 =0x7f0b0092;
        public static final int r2_bind_success              =0x7f0b0093;
        public static final int r2_code_login                =0x7f0b0094;
        public static final int r2_code_login_warn           =0x7f0b0095;
        public static final int r2_err_account_abnormal      =0x7f0b0096;
        public static final int r2_err_account_empty         =0x7f0b0097;
        public static final int r2_err_account_exist         =0x7f0b0098;
        public static final int r2_err_account_format        =0x7f0b0099;
        public static final int r2_err_account_no_exist      =0x7f0b009a;
        public static final int r2_err_account_or_password_null=0x7f0b009b;
        public static final int r2_err_api_no_exist          =0x7f0b009c;
        public static final int r2_err_code                  =0x7f0b009d;
        public static final int r2_err_code_empty            =0x7f0b009e;
        public static final int r2_err_code_send_multi       =0x7f0b009f;
        public static final int r2_err_current_account_already_bound=0x7f0b00a0;
        public static final int r2_err_current_phone_already_bound=0x7f0b00a1;
        public static final int r2_err_login_error_multi     =0x7f0b00a2;
        public static final int r2_err_network               =0x7f0b00a3;
        public static final int r2_err_password_confirm      =0x7f0b00a4;
        public static final int r2_err_password_empty        =0x7f0b00a5;
        public static final int r2_err_password_error        =0x7f0b00a6;
        public static final int r2_err_password_format       =0x7f0b00a7;
        public static final int r2_err_pay                   =0x7f0b00a8;
        public static final int r2_err_phone_empty           =0x7f0b00a9;
        public static final int r2_err_phone_exist           =0x7f0b00aa;
        public static final int r2_err_phone_format          =0x7f0b00ab;
        public static final int r2_err_phone_no_exist        =0x7f0b00ac;
        public static final int r2_err_place_order           =0x7f0b00ad;
        public static final int r2_err_query_item            =0x7f0b00ae;
        public static final int r2_err_system_busy           =0x7f0b00af;
        public static final int r2_err_system_internal_error =0x7f0b00b0;
        public static final int r2_err_token_error           =0x7f0b00b1;
        public static final int r2_go_to_login               =0x7f0b00b2;
        public static final int r2_has_account               =0x7f0b00b3;
        public static final int r2_item_charge               =0x7f0b00b4;
        public static final int r2_item_desc                 =0x7f0b00b5;
        public static final int r2_item_name                 =0x7f0b00b6;
        public static final int r2_login                     =0x7f0b00b7;
        public static final int r2_login_find_pwd            =0x7f0b00b8;
        public static final int r2_login_pwd_hint            =0x7f0b00b9;
        public static final int r2_login_username_hint       =0x7f0b00ba;
        public static final int r2_pay_ali_channel           =0x7f0b00bb;
        public static final int r2_pay_choose_way            =0x7f0b00bc;
        public static final int r2_pay_confirm_pay           =0x7f0b00bd;
        public static final int r2_pay_fail                  =0x7f0b00be;
        public static final int r2_pay_fail_back_pay         =0x7f0b00bf;
        public static final int r2_pay_fail_completed        =0x7f0b00c0;
        public static final int r2_pay_input_charge          =0x7f0b00c1;
        public static final int r2_pay_input_charge_toast    =0x7f0b00c2;
        public static final int r2_pay_success               =0x7f0b00c3;
        public static final int r2_pay_success_back_game     =0x7f0b00c4;
        public static final int r2_pay_success_completed     =0x7f0b00c5;
        public static final int r2_pay_title                 =0x7f0b00c6;
        public static final int r2_pay_wechat_channel        =0x7f0b00c7;
        public static final int r2_permission_explain        =0x7f0b00c8;
        public static final int r2_permission_req            =0x7f0b00c9;
        public static final int r2_phone_register            =0x7f0b00ca;
        public static final int r2_popup_window_current_user_name=0x7f0b00cb;
        public static final int r2_popup_window_no_roles_text=0x7f0b00cc;
        public static final int r2_popup_window_roles        =0x7f0b00cd;
        public static final int r2_pwd_code_hint             =0x7f0b00ce;
        public static final int r2_pwd_phone_hint            =0x7f0b00cf;
        public static final int r2_pwd_resetpwd              =0x7f0b00d0;
        public static final int r2_pwd_resetpwd_hint         =0x7f0b00d1;
        public static final int r2_reg_fast_register         =0x7f0b00d2;
        public static final int r2_register                  =0x7f0b00d3;
        public static final int r2_register_code_hint        =0x7f0b00d4;
        public static final int r2_register_getcode          =0x7f0b00d5;
        public static final int r2_register_other_ways       =0x7f0b00d6;
        public static final int r2_register_phone_hint       =0x7f0b00d7;
        public static final int r2_register_pwd_hint         =0x7f0b00d8;
        public static final int r2_switchbyphone             =0x7f0b00d9;
        public static final int r2_switchbyphone_phone_hint  =0x7f0b00da;
        public static final int r2_switchbyphone_pwd_hint    =0x7f0b00db;
        public static final int r2_term_clickable_text       =0x7f0b00dc;
        public static final int r2_term_confirm              =0x7f0b00dd;
        public static final int r2_term_text                 =0x7f0b00de;
        public static final int r2_term_title                =0x7f0b00df;
        public static final int r2_unionpay_icon_desc        =0x7f0b00e0;
        public static final int r2_wechat_icon_desc          =0x7f0b00e1;

        private string() {}
    }

    public static final class style {
        /** <pre>
         *   弹框style
         * </pre>
         */
        public static final int LoadingDialog                =0x7f0c00a3;
        public static final int WidgetGifView                =0x7f0c016d;
        /** <pre>
         *  弹出窗口效果样式
         * </pre>
         */
        public static final int dialogWindowAnim             =0x7f0c016e;
        /** <pre>
         *  弹框style
         * </pre>
         */
        public static final int loadingDialogStyle           =0x7f0c016f;
        /** <pre>
         *   水平滚动条
         * </pre>
         */
        public static final int mProgress_horizontal         =0x7f0c0170;
        /** <pre>
         *  弹框style
         * </pre>
         */
        public static final int mrFcmDialog                  =0x7f0c0171;
        /** <pre>
         *  alert弹框style
         * </pre>
         */
        public static final int mr_alert_dialog_style        =0x7f0c0172;
        public static final int mr_checkbox_style            =0x7f0c0173;
        public static final int mr_edittext_style            =0x7f0c0174;
        /** <pre>
         *  用户中心弹框
         * </pre>
         */
        public static final int userCenterDialogStyle        =0x7f0c0175;

        private style() {}
    }

    public static final class xml {
        public static final int filepaths                    =0x7f0e0000;

        private xml() {}
    }

    public static final class styleable {
        /**  自定义控件属性集合
         */
        public static final int[] CustomTheme                = { 0x7f020085 };
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#gifViewStyle}
          attribute's value can be found in the {@link #CustomTheme} array.
         */
        public static final int CustomTheme_gifViewStyle     = 0;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#gif}
          attribute's value can be found in the {@link #GifView} array.
         */
        public static final int GifView_gif                  = 0;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#paused}
          attribute's value can be found in the {@link #GifView} array.
         */
        public static final int GifView_paused               = 1;
        /** <pre>
         * 	GifView 属性集合
         * </pre>
         */
        public static final int[] GifView                    = {
            0x7f020084, 0x7f0200b6
        };
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#backgroundcolor}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_backgroundcolor           = 0;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#backvisibility}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_backvisibility            = 1;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#buttonvisibility}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_buttonvisibility          = 2;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#closevisibility}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_closevisibility           = 3;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#hideviewvisibility}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_hideviewvisibility        = 4;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#hint}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_hint                      = 5;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#image}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_image                     = 6;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#imagevisibility}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_imagevisibility           = 7;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#inputType}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_inputType                 = 8;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#pay_icon}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_pay_icon                  = 9;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#pay_icon_desc}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_pay_icon_desc             = 10;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#title_logo_layout}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_title_logo_layout         = 11;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#titlecontent}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_titlecontent              = 12;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#warning}
          attribute's value can be found in the {@link #RT} array.
         */
        public static final int RT_warning                   = 13;
        /** <pre>
         * 	R2系列属性集合
         * </pre>
         */
        public static final int[] RT                         = {
            0x7f02003c, 0x7f02003d, 0x7f02004b, 0x7f020050, 0x7f020089,
            0x7f02008a, 0x7f020091, 0x7f020093, 0x7f020096, 0x7f0200b7,
            0x7f0200b8, 0x7f020100, 0x7f020101, 0x7f02010b
        };
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#RxProgressBar_borderWidth}
          attribute's value can be found in the {@link #RxProgressBar} array.
         */
        public static final int RxProgressBar_RxProgressBar_borderWidth = 0;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#RxProgressBar_finishColor}
          attribute's value can be found in the {@link #RxProgressBar} array.
         */
        public static final int RxProgressBar_RxProgressBar_finishColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#RxProgressBar_loadingColor}
          attribute's value can be found in the {@link #RxProgressBar} array.
         */
        public static final int RxProgressBar_RxProgressBar_loadingColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#RxProgressBar_radius}
          attribute's value can be found in the {@link #RxProgressBar} array.
         */
        public static final int RxProgressBar_RxProgressBar_radius = 3;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#RxProgressBar_stopColor}
          attribute's value can be found in the {@link #RxProgressBar} array.
         */
        public static final int RxProgressBar_RxProgressBar_stopColor = 4;
        /**
          <p>This symbol is the offset where the {@link com.callaren.bgsdk.R.attr#RxProgressBar_textSize}
          attribute's value can be found in the {@link #RxProgressBar} array.
         */
        public static final int RxProgressBar_RxProgressBar_textSize = 5;
        /** <pre>
         * 	RxProgressBar 属性集合
         * </pre>
         */
        public static final int[] RxProgressBar              = {
            0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004,
            0x7f020005
        };

        private styleable() {}
    }
}
