package com.bg.bg_sdk;

public final class R {

    public static final class anim {
        public static final int my_search_enter = 1879113728;
        public static final int my_search_exit = 1879113729;
    }

    public static final class color {
        public static final int bg_pc_title_color = 1879179264;
        public static final int light_gray = 1879179265;
        public static final int white = 1879179266;
    }

    public static final class drawable {
        public static final int bg_back = 1879244800;
        public static final int bg_button_bg = 1879244801;
        public static final int bg_button_bg2 = 1879244802;
        public static final int bg_close = 1879244803;
        public static final int bg_default_icon = 1879244804;
        public static final int bg_delete = 1879244805;
        public static final int bg_dialog_bg = 1879244806;
        public static final int bg_dialog_exit_bg = 1879244807;
        public static final int bg_down = 1879244808;
        public static final int bg_game_logo = 1879244809;
        public static final int bg_icon = 1879244810;
        public static final int bg_id = 1879244811;
        public static final int bg_inputtext_bg = 1879244812;
        public static final int bg_inputtext_bg2 = 1879244813;
        public static final int bg_line = 1879244814;
        public static final int bg_list_bg = 1879244815;
        public static final int bg_loading_dialog = 1879244816;
        public static final int bg_lock = 1879244817;
        public static final int bg_mail = 1879244818;
        public static final int bg_pc_title_bg = 1879244819;
        public static final int bg_phone = 1879244820;
        public static final int bg_pwd_hide = 1879244821;
        public static final int bg_pwd_show = 1879244822;
        public static final int bg_user = 1879244823;
        public static final int ic_dialog_loading = 1879244824;
        public static final int my_account_history_bg = 1879244825;
        public static final int my_back = 1879244826;
        public static final int my_checkbox_style = 1879244827;
        public static final int my_close = 1879244828;
        public static final int my_inpuerror_red = 1879244829;
        public static final int my_login_toast_bg = 1879244830;
    }

    public static final class id {
        public static final int auth = 1879310336;
        public static final int back = 1879310337;
        public static final int bind_phone = 1879310338;
        public static final int cert = 1879310339;
        public static final int cg_account = 1879310340;
        public static final int cg_close = 1879310341;
        public static final int change_account = 1879310342;
        public static final int change_pwd = 1879310343;
        public static final int close = 1879310344;
        public static final int close_webview = 1879310345;
        public static final int current_account = 1879310346;
        public static final int delImage = 1879310347;
        public static final int delete = 1879310348;
        public static final int delete_text = 1879310349;
        public static final int et_account = 1879310350;
        public static final int et_content = 1879310351;
        public static final int et_eye = 1879310352;
        public static final int et_history = 1879310353;
        public static final int et_icon = 1879310354;
        public static final int et_ids = 1879310355;
        public static final int et_line = 1879310356;
        public static final int et_name = 1879310357;
        public static final int et_pwd = 1879310358;
        public static final int find_pwd = 1879310359;
        public static final int fy_dialog_terms_tv_content = 1879310360;
        public static final int fy_dialog_terms_tv_title = 1879310361;
        public static final int fy_item_imageEditText = 1879310362;
        public static final int fy_item_imageEditText_root = 1879310363;
        public static final int game_coin = 1879310364;
        public static final int game_record = 1879310365;
        public static final int icon = 1879310366;
        public static final int imageView = 1879310367;
        public static final int imageView2 = 1879310368;
        public static final int item_text = 1879310369;
        public static final int iv_loading = 1879310370;
        public static final int kefu = 1879310371;
        public static final int kefu_code = 1879310372;
        public static final int kefu_qq = 1879310373;
        public static final int layout_top = 1879310374;
        public static final int linearLayout1 = 1879310375;
        public static final int list = 1879310376;
        public static final int ll_agreement = 1879310377;
        public static final int login = 1879310378;
        public static final int logo = 1879310379;
        public static final int negative = 1879310380;
        public static final int new_phone = 1879310381;
        public static final int new_pwd = 1879310382;
        public static final int noauth = 1879310383;
        public static final int ok = 1879310384;
        public static final int old_pwd = 1879310385;
        public static final int onekey_phone = 1879310386;
        public static final int pb = 1879310387;
        public static final int pc_back = 1879310388;
        public static final int pc_bind = 1879310389;
        public static final int pc_change = 1879310390;
        public static final int pc_close = 1879310391;
        public static final int pc_code = 1879310392;
        public static final int pc_content = 1879310393;
        public static final int pc_layout_top = 1879310394;
        public static final int pc_phone = 1879310395;
        public static final int pc_send = 1879310396;
        public static final int pc_title = 1879310397;
        public static final int pc_unbind = 1879310398;
        public static final int phone_login = 1879310399;
        public static final int phone_num = 1879310400;
        public static final int positive = 1879310401;
        public static final int prompt_text = 1879310402;
        public static final int real_id = 1879310403;
        public static final int realname = 1879310404;
        public static final int realname_cert = 1879310405;
        public static final int register = 1879310406;
        public static final int register_login = 1879310407;
        public static final int send_code = 1879310408;
        public static final int sign_code = 1879310409;
        public static final int textView = 1879310410;
        public static final int textView2 = 1879310411;
        public static final int textView4 = 1879310412;
        public static final int title = 1879310413;
        public static final int tv_agreement = 1879310414;
        public static final int tv_loading = 1879310415;
        public static final int tv_message = 1879310416;
        public static final int unbind_phonenum = 1879310417;
        public static final int user = 1879310418;
        public static final int username = 1879310419;
        public static final int wb = 1879310420;
        public static final int wv = 1879310421;
    }

    public static final class layout {
        public static final int bg_change_account_dialog = 1879375872;
        public static final int bg_click_toast = 1879375873;
        public static final int bg_custom_edittext = 1879375874;
        public static final int bg_find_pwd = 1879375875;
        public static final int bg_layout_top = 1879375876;
        public static final int bg_login = 1879375877;
        public static final int bg_other_login = 1879375878;
        public static final int bg_pc = 1879375879;
        public static final int bg_pc_bind_phone = 1879375880;
        public static final int bg_pc_bind_phone2 = 1879375881;
        public static final int bg_pc_cert_info = 1879375882;
        public static final int bg_pc_change_bind_phone = 1879375883;
        public static final int bg_pc_change_pwd = 1879375884;
        public static final int bg_pc_service = 1879375885;
        public static final int bg_pc_top = 1879375886;
        public static final int bg_pc_user = 1879375887;
        public static final int bg_phone_login = 1879375888;
        public static final int bg_phone_onekey_register = 1879375889;
        public static final int bg_realname = 1879375890;
        public static final int bg_realname_success = 1879375891;
        public static final int bg_register = 1879375892;
        public static final int dialog_loading = 1879375893;
        public static final int my_agreement = 1879375894;
        public static final int my_dialog_delete_name = 1879375895;
        public static final int my_login_toast = 1879375896;
        public static final int my_ly_item_option = 1879375897;
        public static final int my_ly_options = 1879375898;
        public static final int my_pay_exit = 1879375899;
        public static final int my_pay_layout = 1879375900;
        public static final int uhao_layout_user_mall_dialog = 1879375901;
    }

    public static final class style {
        public static final int LoadingDialog = 1879441408;
        public static final int xy_actionSheetAnimation = 1879441409;
        public static final int xy_dialog_theme = 1879441410;
    }
}
