package com.telrivan.chlname;

public final class R {
    public static final class style{
        public static final int LoadingDialog=com.callaren.bgsdk.R.style.LoadingDialog;
    }
    public static final class layout{
        public static final int dialog_loading=com.callaren.bgsdk.R.layout.dialog_loading;
        public static final int splash=com.callaren.bgsdk.R.layout.splash;
    }
    public static final class id{
        public static final int imageView4 = com.callaren.bgsdk.R.id.imageView4;
        public static final int iv_loading=com.callaren.bgsdk.R.id.iv_loading;
        public static final int tv_loading=com.callaren.bgsdk.R.id.tv_loading;
    }
    public static final class drawable{
        public static final int bg_loading_dialog=com.callaren.bgsdk.R.drawable.bg_loading_dialog;
        public static final int ic_dialog_loading=com.callaren.bgsdk.R.drawable.ic_dialog_loading;
        public static final int welcome=com.callaren.bgsdk.R.drawable.welcome;
    }
    public static final class string{
        public static final int app_name=com.callaren.bgsdk.R.string.app_name;
    }
}
