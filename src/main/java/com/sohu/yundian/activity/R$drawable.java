package com.sohu.yundian.activity;

/**
 * Drawable IDs. Every value here packs package, type and entry as 0xPPTTEEEE. For example,
 * aboutus_bg is 2130837504 = 0x7F020000: package 0x7F, type 0x02, entry 0. Because these are
 * static final int fields with constant values, Java copies the number into every class that reads
 * them. A changed value therefore reaches only callers compiled against it. Look each ID up by
 * name. No ordering between names is guaranteed beyond what the numbers below show.
 */
public final class R$drawable {
    public static final int aboutus_bg = 2130837504;
    public static final int add_btn_img = 2130837505;
    public static final int addwarm_bg = 2130837506;
    /**
     * appluncher1 through appluncher7 are consecutive, 2130837507 to 2130837513 (entries 3 to 9).
     */
    public static final int appluncher1 = 2130837507;
    public static final int appluncher2 = 2130837508;
    public static final int appluncher3 = 2130837509;
    public static final int appluncher4 = 2130837510;
    public static final int appluncher5 = 2130837511;
    public static final int appluncher6 = 2130837512;
    public static final int appluncher7 = 2130837513;
    public static final int appluncher_btn = 2130837514;
    public static final int baby_boy = 2130837515;
    public static final int baby_boy_choice = 2130837516;
    public static final int baby_girl = 2130837517;
    public static final int baby_girl_choice = 2130837518;
    /**
     * baike_mark IDs alternate down and up for each mark number. Entry 15 is mark 1 down, entry 16
     * is mark 1 up, and so on up to mark 5 up at entry 24.
     */
    public static final int baike_mark_1_down = 2130837519;
    public static final int baike_mark_1_up = 2130837520;
    public static final int baike_mark_2_down = 2130837521;
    public static final int baike_mark_2_up = 2130837522;
    public static final int baike_mark_3_down = 2130837523;
    public static final int baike_mark_3_up = 2130837524;
    public static final int baike_mark_4_down = 2130837525;
    public static final int baike_mark_4_up = 2130837526;
    public static final int baike_mark_5_down = 2130837527;
    public static final int baike_mark_5_up = 2130837528;
    public static final int bg_color_choice = 2130837529;
    public static final int bg_img_choice = 2130837530;
    public static final int blog_add_cell = 2130837531;
    public static final int blog_add_content = 2130837532;
    public static final int blog_detail_collect_btn = 2130837533;
    public static final int blog_detail_collect_choice_btn = 2130837534;
    public static final int blog_detail_commentedit = 2130837535;
    public static final int blog_detail_returnbtn = 2130837536;
    public static final int blog_detail_sharebtn = 2130837537;
    public static final int blog_detailcommentbg = 2130837538;
    public static final int blog_list_datebg = 2130837539;
    public static final int blog_recomment_img = 2130837540;
    public static final int blog_see_img = 2130837541;
    public static final int blue_arrow = 2130837542;
    public static final int buttom_bg = 2130837543;
    public static final int change_bg_1 = 2130837544;
    public static final int change_bg_2 = 2130837545;
    public static final int changepage_img = 2130837546;
    public static final int cityhot_edittext_bg = 2130837547;
    public static final int click = 2130837548;
    public static final int club_cellbg = 2130837549;
    public static final int collect_null = 2130837550;
    public static final int custom_dialog_cancel_bg = 2130837551;
    public static final int custom_dialog_cancel_bg_normal = 2130837552;
    public static final int custom_dialog_normal_bg = 2130837553;
    public static final int custom_dialog_normal_bg_normal = 2130837554;
    public static final int custom_dialog_normal_bg_pressed = 2130837555;
    public static final int custom_dialog_special_bg = 2130837556;
    public static final int custom_dialog_special_bg_normal = 2130837557;
    public static final int custom_dialog_special_bg_pressed = 2130837558;
    public static final int delete_phote_normal = 2130837559;
    public static final int diary_delete = 2130837560;
    public static final int diary_null = 2130837561;
    public static final int group_bg = 2130837562;
    public static final int grouplist_item_bg_normal = 2130837563;
    /**
     * headimg1 to headimg3 are consecutive entries 60 to 62.
     */
    public static final int headimg1 = 2130837564;
    public static final int headimg2 = 2130837565;
    public static final int headimg3 = 2130837566;
    public static final int hover_button_bg = 2130837567;
    public static final int hover_choice = 2130837568;
    public static final int hover_default = 2130837569;
    public static final int ic_citylist_gps = 2130837570;
    public static final int ic_launcher = 2130837571;
    public static final int ic_pulltorefresh_arrow_up = 2130837572;
    public static final int icon = 2130837573;
    public static final int images_border_radius = 2130837574;
    public static final int indicator = 2130837575;
    public static final int layout_bg = 2130837576;
    /**
     * loading_0 to loading_7 are consecutive, 2130837577 to 2130837584 (entries 73 to 80).
     * Single-digit suffixes sort the same as their numbers, so this run is in frame order.
     */
    public static final int loading_0 = 2130837577;
    public static final int loading_1 = 2130837578;
    public static final int loading_2 = 2130837579;
    public static final int loading_3 = 2130837580;
    public static final int loading_4 = 2130837581;
    public static final int loading_5 = 2130837582;
    public static final int loading_6 = 2130837583;
    public static final int loading_7 = 2130837584;
    public static final int loadingimage = 2130837585;
    public static final int loding_icon = 2130837586;
    public static final int login_log_btn = 2130837587;
    public static final int login_otherbg = 2130837588;
    public static final int login_sohubg = 2130837589;
    public static final int main_backtomyyz = 2130837590;
    public static final int main_cellbuttom = 2130837591;
    public static final int main_cellimg_broder = 2130837592;
    public static final int main_celltop = 2130837593;
    public static final int main_changeexdate = 2130837594;
    public static final int main_changetopimg_btn_1 = 2130837595;
    public static final int main_changetopimg_btn_2 = 2130837596;
    public static final int main_dh_btn1 = 2130837597;
    public static final int main_dh_btn1_choice = 2130837598;
    public static final int main_dh_btn2 = 2130837599;
    public static final int main_dh_btn2_choice = 2130837600;
    public static final int main_dh_btn3 = 2130837601;
    public static final int main_dh_btn3_choice = 2130837602;
    public static final int main_dh_btn4 = 2130837603;
    public static final int main_dh_btn4_choice = 2130837604;
    public static final int main_diary_btnleft = 2130837605;
    public static final int main_diary_btnright = 2130837606;
    public static final int main_gundongbg = 2130837607;
    public static final int main_myselfbtn = 2130837608;
    public static final int main_myselfbtn_choice_new = 2130837609;
    public static final int main_myselfbtn_new = 2130837610;
    public static final int main_myselfbutton_bg = 2130837611;
    public static final int main_toolsbtn = 2130837612;
    public static final int main_toolsbtn_choice = 2130837613;
    public static final int main_toolsbtn_choice_new = 2130837614;
    public static final int main_toolsbtn_new = 2130837615;
    public static final int main_toolsbutton_bg = 2130837616;
    public static final int menu_bg = 2130837617;
    public static final int menu_seemore = 2130837618;
    public static final int new_data_toast = 2130837619;
    public static final int newneeds_bg = 2130837620;
    public static final int package_bg = 2130837621;
    public static final int photo_noimage = 2130837622;
    public static final int pop_menu_bg = 2130837623;
    public static final int progress_hud_bg = 2130837624;
    public static final int progressbar_bg = 2130837625;
    public static final int publisher_at_button = 2130837626;
    public static final int publisher_at_button_disable = 2130837627;
    public static final int publisher_button_bg = 2130837628;
    public static final int publisher_buttons_area_bg = 2130837629;
    public static final int publisher_emotion_area_bg = 2130837630;
    public static final int publisher_emotion_button = 2130837631;
    public static final int publisher_emotion_button_disable = 2130837632;
    public static final int publisher_emotion_item_bg = 2130837633;
    public static final int publisher_emotion_item_focus_bg = 2130837634;
    public static final int publisher_emotion_item_unfocus_bg = 2130837635;
    public static final int publisher_image_baomi = 2130837636;
    public static final int publisher_image_button = 2130837637;
    public static final int publisher_image_button_on = 2130837638;
    public static final int publisher_image_gongkai = 2130837639;
    public static final int publisher_imageroll_button = 2130837640;
    public static final int publisher_imageroll_button_on = 2130837641;
    public static final int publisher_pad_button = 2130837642;
    public static final int publisher_poi_active_icon = 2130837643;
    public static final int publisher_poi_area_sperator = 2130837644;
    public static final int publisher_poi_button = 2130837645;
    public static final int publisher_poi_button_on = 2130837646;
    public static final int publisher_poi_icon = 2130837647;
    public static final int publisher_poi_list_icon = 2130837648;
    public static final int publisher_voice_button = 2130837649;
    public static final int register_cellbg = 2130837650;
    public static final int register_checkbtn = 2130837651;
    public static final int register_no_checkbtn = 2130837652;
    public static final int register_reg_btn = 2130837653;
    public static final int return_btn_img = 2130837654;
    /**
     * self_icon entries follow text order of the suffix, not numeric order. self_icon_1 is entry
     * 151 and self_icon_10 is entry 152, while self_icon_2 is entry 155. No 6 or 7 exists, so icon
     * N is not self_icon_1 plus an offset.
     */
    public static final int self_icon_1 = 2130837655;
    public static final int self_icon_10 = 2130837656;
    public static final int self_icon_11 = 2130837657;
    public static final int self_icon_12 = 2130837658;
    public static final int self_icon_2 = 2130837659;
    public static final int self_icon_3 = 2130837660;
    public static final int self_icon_4 = 2130837661;
    public static final int self_icon_5 = 2130837662;
    public static final int self_icon_8 = 2130837663;
    public static final int self_icon_9 = 2130837664;
    public static final int send_btn_img = 2130837665;
    public static final int setex_choice = 2130837666;
    public static final int setex_no_choice = 2130837667;
    public static final int setyj_choice = 2130837668;
    public static final int setyj_no_choice = 2130837669;
    public static final int share_contentbg = 2130837670;
    public static final int share_message = 2130837671;
    public static final int share_message_btn = 2130837672;
    public static final int share_sinalong_btn = 2130837673;
    public static final int share_sinawb = 2130837674;
    public static final int share_txlong_btn = 2130837675;
    public static final int share_txwb = 2130837676;
    public static final int share_wxfriend = 2130837677;
    public static final int share_wxfriend_btn = 2130837678;
    public static final int share_wxsession = 2130837679;
    public static final int share_wxsession_btn = 2130837680;
    public static final int shareview_bg = 2130837681;
    /**
     * Spinner frames are numbered in text order: spinner_0 is entry 178, spinner_1 is 179,
     * spinner_10 is 180, spinner_11 is 181 and spinner_2 is 182. Adding k to spinner_0 does not
     * give frame k for k of 2 or more.
     */
    public static final int spinner_0 = 2130837682;
    public static final int spinner_1 = 2130837683;
    public static final int spinner_10 = 2130837684;
    public static final int spinner_11 = 2130837685;
    public static final int spinner_2 = 2130837686;
    public static final int spinner_3 = 2130837687;
    public static final int spinner_4 = 2130837688;
    public static final int spinner_5 = 2130837689;
    public static final int spinner_6 = 2130837690;
    public static final int spinner_7 = 2130837691;
    public static final int spinner_8 = 2130837692;
    public static final int spinner_9 = 2130837693;
    public static final int start_up = 2130837694;
    public static final int start_up_new = 2130837695;
    public static final int sync_olddiary_bg = 2130837696;
    public static final int title_bar_background = 2130837697;
    /**
     * The same name in R$id has a different value, 2131492917. Each type numbers its own entries.
     */
    public static final int tools_check_btn = 2130837698;
    public static final int tools_heightbtn = 2130837699;
    public static final int tools_manhua_btn = 2130837700;
    public static final int tools_menu_btn = 2130837701;
    public static final int tools_menubtn = 2130837702;
    public static final int tools_needs_btn = 2130837703;
    public static final int tools_package_btn = 2130837704;
    public static final int tools_sexbtn = 2130837705;
    public static final int tools_warm_btn = 2130837706;
    public static final int tools_weightbtn = 2130837707;
    public static final int top_change_sanjiao = 2130837708;
    public static final int topview_bg = 2130837709;
    public static final int userbase_bindwb = 2130837710;
    public static final int userbase_download = 2130837711;
    public static final int userbase_no_bindwb = 2130837712;
    public static final int userbase_user = 2130837713;
    public static final int warm_cellbg = 2130837714;
    public static final int warm_null = 2130837715;
    public static final int wb_btn_off_normal = 2130837716;
    public static final int wb_city_search_bg = 2130837717;
    public static final int wb_search_icon = 2130837718;
    public static final int wheel_bg = 2130837719;
    public static final int wheel_val = 2130837720;
    public static final int window_bg_new = 2130837721;
    public static final int window_bg_old = 2130837722;
    /**
     * yunajiao is entry 219, the last one in name order.
     */
    public static final int yunajiao = 2130837723;
    /**
     * white comes after yunajiao as entry 220 (0x7F0200DC), out of name order. It is a separate ID
     * from color white (0x7F070002).
     */
    public static final int white = 2130837724;
}
