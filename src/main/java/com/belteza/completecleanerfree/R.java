package com.belteza.completecleanerfree;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int list_layout_controller=0x7f040002;
        public static final int list_layout_controller_customised=0x7f040003;
        public static final int list_layout_controller_zoom_in=0x7f040004;
        public static final int scale=0x7f040005;
        public static final int scale_customised=0x7f040006;
        public static final int scale_zoom_in=0x7f040007;
        public static final int slide_in_bottom=0x7f040008;
        public static final int slide_in_left=0x7f040009;
        public static final int slide_in_right=0x7f04000a;
        public static final int slide_in_top=0x7f04000b;
        public static final int slide_out_bottom=0x7f04000c;
        public static final int slide_out_left=0x7f04000d;
        public static final int slide_out_right=0x7f04000e;
        public static final int slide_out_top=0x7f04000f;
    }
    public static final class attr {
        public static final int fromDegrees=0x7f010000;
        public static final int toDegrees=0x7f010001;
        public static final int childSize=0x7f010002;
        public static final int leftHolderWidth=0x7f010003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int menuFromDegrees=0x7f050002;
        public static final int menuToDegrees=0x7f050003;
        public static final int menuChildSize=0x7f050004;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int app_icon_about=0x7f020001;
        public static final int back_button=0x7f020002;
        public static final int background_plain=0x7f020003;
        public static final int background_texture=0x7f020004;
        public static final int big_call_log=0x7f020005;
        public static final int big_clipboard=0x7f020006;
        public static final int big_sms=0x7f020007;
        public static final int bookmark=0x7f020008;
        public static final int button_circle=0x7f020009;
        public static final int button_round_c=0x7f02000a;
        public static final int c_shrink=0x7f02000b;
        public static final int cache=0x7f02000c;
        public static final int cache_alert_round=0x7f02000d;
        public static final int call_log=0x7f02000e;
        public static final int clipboard=0x7f02000f;
        public static final int colors_logo_with_c=0x7f020010;
        public static final int contact_us=0x7f020011;
        public static final int custom_checkbox_design=0x7f020012;
        public static final int custom_single_dot=0x7f020013;
        public static final int delete=0x7f020014;
        public static final int donate=0x7f020015;
        public static final int dots=0x7f020016;
        public static final int help=0x7f020017;
        public static final int history=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int ic_launcher_free=0x7f02001a;
        public static final int ic_launcher_pro=0x7f02001b;
        public static final int image_background=0x7f02001c;
        public static final int ios_blue_background=0x7f02001d;
        public static final int ios_button_stroke=0x7f02001e;
        public static final int ios_button_stroke_filled=0x7f02001f;
        public static final int ios_button_stroke_orange=0x7f020020;
        public static final int ios_button_stroke_orange_pressed=0x7f020021;
        public static final int ios_button_stroke_pressed_blue=0x7f020022;
        public static final int ios_button_stroke_pressed_white=0x7f020023;
        public static final int ios_button_stroke_white_normal=0x7f020024;
        public static final int ios_orange_background=0x7f020025;
        public static final int ios_white_background=0x7f020026;
        public static final int layout_background=0x7f020027;
        public static final int layout_normal=0x7f020028;
        public static final int layout_pressed=0x7f020029;
        public static final int legend_bar_button=0x7f02002a;
        public static final int like=0x7f02002b;
        public static final int more_apps=0x7f02002c;
        public static final int normal=0x7f02002d;
        public static final int normal_settings=0x7f02002e;
        public static final int onetouchclean=0x7f02002f;
        public static final int pressed=0x7f020030;
        public static final int pressed_settings=0x7f020031;
        public static final int round=0x7f020032;
        public static final int round_normal=0x7f020033;
        public static final int round_pressed=0x7f020034;
        public static final int settings=0x7f020035;
        public static final int settings_btn_round_c=0x7f020036;
        public static final int shaded_button=0x7f020037;
        public static final int sms=0x7f020038;
        public static final int triangles=0x7f020039;
        public static final int triangles_tiled=0x7f02003a;
        public static final int whatsapp_checked_checkbox=0x7f02003b;
        public static final int whatsapp_empty_checkbox=0x7f02003c;
    }
    public static final class id {
        public static final int From=0x7f090049;
        public static final int action_settings=0x7f09004c;
        public static final int adView=0x7f090041;
        public static final int arc_menu_2=0x7f09001e;
        public static final int btn_cancel=0x7f09003d;
        public static final int btn_clean_action=0x7f090021;
        public static final int btn_clear_cache=0x7f09003b;
        public static final int btn_delete_cache=0x7f090007;
        public static final int btn_delete_clip_board=0x7f09000b;
        public static final int btn_delete_selected=0x7f09001b;
        public static final int btn_open_app=0x7f09003a;
        public static final int btn_uninstall=0x7f09003c;
        public static final int cb_one_touch_bookmark=0x7f090011;
        public static final int cb_one_touch_cache=0x7f09000e;
        public static final int cb_one_touch_call_log=0x7f09001a;
        public static final int cb_one_touch_history=0x7f090014;
        public static final int cb_one_touch_sms=0x7f090017;
        public static final int control_hint=0x7f090034;
        public static final int control_layout=0x7f090033;
        public static final int dialogButtonCancel=0x7f090046;
        public static final int dialogButtonOK=0x7f090045;
        public static final int ib_about_us=0x7f090025;
        public static final int ib_back=0x7f09003f;
        public static final int ib_contact_us=0x7f09002b;
        public static final int ib_help=0x7f090023;
        public static final int ib_like_us=0x7f09002e;
        public static final int ib_more_apps=0x7f090028;
        public static final int ib_settings=0x7f09003e;
        public static final int icon=0x7f090048;
        public static final int image=0x7f090038;
        public static final int imageView1=0x7f090001;
        public static final int item_layout=0x7f090032;
        public static final int ivIconListView=0x7f090047;
        public static final int iv_one_touch_bookmark=0x7f090010;
        public static final int iv_one_touch_cache=0x7f09000d;
        public static final int iv_one_touch_call_log=0x7f090019;
        public static final int iv_one_touch_history=0x7f090013;
        public static final int iv_one_touch_sms=0x7f090016;
        public static final int list_cache_apps=0x7f090006;
        public static final int list_information=0x7f090020;
        public static final int llHistory=0x7f09001f;
        public static final int ll_dialog=0x7f090043;
        public static final int ll_header=0x7f09001d;
        public static final int ll_layout=0x7f090035;
        public static final int ll_parent=0x7f090005;
        public static final int lv_clean_call_log=0x7f090009;
        public static final int lv_clean_sms=0x7f090031;
        public static final int lv_see_call_log=0x7f090008;
        public static final int lv_see_sms=0x7f090030;
        public static final int parent=0x7f090000;
        public static final int rl_about_us=0x7f090024;
        public static final int rl_bookmark=0x7f09000f;
        public static final int rl_cache=0x7f09000c;
        public static final int rl_call_log=0x7f090018;
        public static final int rl_contact_us=0x7f09002a;
        public static final int rl_help=0x7f090022;
        public static final int rl_history=0x7f090012;
        public static final int rl_image=0x7f090037;
        public static final int rl_like_us=0x7f09002d;
        public static final int rl_more_apps=0x7f090027;
        public static final int rl_sms=0x7f090015;
        public static final int rl_title=0x7f090036;
        public static final int subject=0x7f09004a;
        public static final int text=0x7f09004b;
        public static final int textView1=0x7f090002;
        public static final int textView2=0x7f090003;
        public static final int textView3=0x7f090004;
        public static final int title=0x7f090039;
        public static final int tv_about_us=0x7f090026;
        public static final int tv_clean_all=0x7f090044;
        public static final int tv_clip_data=0x7f09000a;
        public static final int tv_contact_us=0x7f09002c;
        public static final int tv_help=0x7f09001c;
        public static final int tv_like_us=0x7f09002f;
        public static final int tv_more_apps=0x7f090029;
        public static final int tv_title=0x7f090040;
        public static final int tv_title_cleaner=0x7f090042;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_cache_cleaner_home=0x7f030001;
        public static final int activity_call_log_cleaner_home=0x7f030002;
        public static final int activity_clipboard_cleaner_home=0x7f030003;
        public static final int activity_complete_cleaner_one_click_home=0x7f030004;
        public static final int activity_help=0x7f030005;
        public static final int activity_main_circular_complete_cleaner_dashboard=0x7f030006;
        public static final int activity_multi_cleaner_home=0x7f030007;
        public static final int activity_settings=0x7f030008;
        public static final int activity_sms_cleaner_home=0x7f030009;
        public static final int activity_splash_nature_soft=0x7f03000a;
        public static final int arc_menu=0x7f03000b;
        public static final int cache_alert=0x7f03000c;
        public static final int chn_action_bar=0x7f03000d;
        public static final int chn_ad_bar=0x7f03000e;
        public static final int chn_navigation_inner_screen=0x7f03000f;
        public static final int chn_navigation_settings=0x7f030010;
        public static final int clean_custom_dialog=0x7f030011;
        public static final int empty_cache_activity=0x7f030012;
        public static final int list_item=0x7f030013;
        public static final int list_item_cache=0x7f030014;
        public static final int ray_menu=0x7f030015;
        public static final int total_cache_alert=0x7f030016;
    }
    public static final class menu {
        public static final int ultimate_cleaner_home=0x7f080000;
    }
    public static final class string {
        public static final int about_us=0x7f06001c;
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int are_you_sure=0x7f060019;
        public static final int bookmark_clean_hint=0x7f060023;
        public static final int by_belteza=0x7f060020;
        public static final int cache_clean_hint=0x7f060021;
        public static final int call_log_clean_hint=0x7f060025;
        public static final int call_log_cleared=0x7f060013;
        public static final int can_not_open_app=0x7f060009;
        public static final int cancel=0x7f060006;
        public static final int clean=0x7f060003;
        public static final int clean_bookmark=0x7f060016;
        public static final int clean_cache=0x7f060004;
        public static final int clean_call_log=0x7f06000f;
        public static final int clean_clipboard=0x7f060017;
        public static final int clean_history=0x7f060015;
        public static final int clean_now=0x7f06000d;
        public static final int clean_sms=0x7f060011;
        public static final int clip_data=0x7f060012;
        public static final int contact_us=0x7f06001e;
        public static final int empty=0x7f06000b;
        public static final int help=0x7f06001b;
        public static final int history_clean_hint=0x7f060022;
        public static final int like_us=0x7f06001f;
        public static final int mail_subject=0x7f060026;
        public static final int more_apps=0x7f06001d;
        public static final int nature_soft=0x7f060000;
        public static final int ok=0x7f06000c;
        public static final int one_touch=0x7f060018;
        public static final int open=0x7f060007;
        public static final int please_select=0x7f06001a;
        public static final int please_wait=0x7f060005;
        public static final int see_call_log=0x7f06000e;
        public static final int see_sms=0x7f060010;
        public static final int sms_clean_hint=0x7f060024;
        public static final int sms_cleaned=0x7f060014;
        public static final int total_cache=0x7f06000a;
        public static final int uninstall=0x7f060008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class styleable {
        public static final int ArcLayout_fromDegrees = 0;
        public static final int ArcLayout_toDegrees = 1;
        public static final int ArcLayout_childSize = 2;
        public static final int ArcMenu_fromDegrees = 0;
        public static final int ArcMenu_toDegrees = 1;
        public static final int ArcMenu_childSize = 2;
        public static final int RayLayout_leftHolderWidth = 0;
        public static final int[] ArcLayout = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int[] ArcMenu = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int[] RayLayout = {
            0x7f010003
        };
    }
}
