package com.sohu.yundian.activity;

/**
 * View IDs of type 0x0C. These 466 constants span entries 0 through 465, from aboutus_title_layout
 * at 2131492864 = 0x7F0C0000 up to action_settings at 2131493329 = 0x7F0C01D1. Within this type,
 * the numbers do not follow name order. IDs that share a name prefix are not always adjacent, so
 * always reach a view through its named constant and never through arithmetic on another ID. All
 * values are compile-time constants copied into their callers, so every class that uses them must
 * be rebuilt with this file.
 */
public final class R$id {
    /**
     * This is entry 206 (2131493070 minus 2131492864), far from the choice_city IDs at entries 201
     * to 205. Entry numbers do not group by feature.
     */
    public static final int MyLetterListView01 = 2131493070;
    public static final int ScrollLayout = 2131492899;
    public static final int aboutus_list_view = 2131492867;
    public static final int aboutus_return_btn = 2131492865;
    /**
     * Entry 0 of the type is 0x7F0C0000. The other aboutus IDs follow at entries 1 to 3.
     */
    public static final int aboutus_title_layout = 2131492864;
    public static final int aboutus_title_text = 2131492866;
    /**
     * The value is 2131493329 = 0x7F0C01D1, the highest in this type. R$string has its own
     * action_settings at 0x7F09000E. The shared name does not make the values equal.
     */
    public static final int action_settings = 2131493329;
    public static final int addadvice_add_btn = 2131492871;
    public static final int addadvice_return_btn = 2131492869;
    public static final int addadvice_title_layout = 2131492868;
    public static final int addadvice_title_text = 2131492870;
    public static final int addblog_add_btn = 2131492958;
    public static final int addblog_choice_btn = 2131492957;
    public static final int addblog_content = 2131492960;
    public static final int addblog_count = 2131492965;
    public static final int addblog_ifbaomi = 2131492969;
    public static final int addblog_image = 2131492967;
    public static final int addblog_imagefromroll = 2131492968;
    public static final int addblog_poi = 2131492966;
    public static final int addblog_poi_list = 2131492964;
    public static final int addblog_poi_place = 2131492962;
    public static final int addblog_poi_sperator = 2131492963;
    public static final int addblog_return_btn = 2131492956;
    public static final int addblog_title = 2131492959;
    public static final int addblog_title_layout = 2131492955;
    public static final int addclub_add_btn = 2131492943;
    public static final int addclub_content_layout = 2131492944;
    public static final int addclub_content_text = 2131492946;
    public static final int addclub_return_btn = 2131492941;
    public static final int addclub_time_text = 2131492945;
    public static final int addclub_title_layout = 2131492940;
    public static final int addclub_title_text = 2131492942;
    public static final int addwarm_add_btn = 2131492950;
    public static final int addwarm_content_layout = 2131492951;
    public static final int addwarm_content_text = 2131492954;
    public static final int addwarm_date_btn = 2131492953;
    public static final int addwarm_return_btn = 2131492948;
    public static final int addwarm_time_text = 2131492952;
    public static final int addwarm_title_layout = 2131492947;
    public static final int addwarm_title_text = 2131492949;
    public static final int advice_content_text = 2131492873;
    public static final int advice_title_text = 2131492872;
    public static final int age = 2131493278;
    public static final int alpha = 2131493105;
    /**
     * back_color1 to back_color6 alternate with their _confirm partners as entries 186 to 197. For
     * example, back_color1 is 186, back_color1_confirm is 187, and back_color6_confirm is 197.
     */
    public static final int back_color1 = 2131493050;
    public static final int back_color1_confirm = 2131493051;
    public static final int back_color2 = 2131493052;
    public static final int back_color2_confirm = 2131493053;
    public static final int back_color3 = 2131493054;
    public static final int back_color3_confirm = 2131493055;
    public static final int back_color4 = 2131493056;
    public static final int back_color4_confirm = 2131493057;
    public static final int back_color5 = 2131493058;
    public static final int back_color5_confirm = 2131493059;
    public static final int back_color6 = 2131493060;
    public static final int back_color6_confirm = 2131493061;
    public static final int backcol_title_text = 2131493049;
    public static final int backimg_title_text = 2131493041;
    public static final int baike_bottom_layout = 2131492974;
    public static final int baike_content_collectbtn = 2131492975;
    public static final int baike_content_returnbtn = 2131492971;
    public static final int baike_content_scrollView = 2131492976;
    public static final int baike_content_sharebtn = 2131492973;
    public static final int baike_content_text = 2131492977;
    public static final int baike_content_titleText = 2131492972;
    public static final int baike_content_title_layout = 2131492970;
    public static final int baike_item_name = 2131492978;
    public static final int baike_list_view = 2131492877;
    public static final int baike_return_btn = 2131492875;
    public static final int baike_title_layout = 2131492874;
    public static final int baike_title_text = 2131492876;
    public static final int base_relativelayout = 2131493217;
    public static final int blog_add_btn = 2131492883;
    public static final int blog_cancelbtn = 2131492887;
    public static final int blog_daochubtn = 2131492888;
    public static final int blog_datebg = 2131493008;
    public static final int blog_detail_bgimg = 2131492994;
    public static final int blog_detail_buttomView = 2131492989;
    public static final int blog_detail_collectBtn = 2131492990;
    public static final int blog_detail_commentview = 2131493003;
    public static final int blog_detail_commitbtn = 2131492991;
    public static final int blog_detail_contenttext = 2131493001;
    public static final int blog_detail_datetext = 2131492998;
    public static final int blog_detail_daytext = 2131492996;
    public static final int blog_detail_headimg = 2131492995;
    public static final int blog_detail_middleview = 2131493000;
    public static final int blog_detail_nicknametext = 2131492999;
    public static final int blog_detail_photoimg = 2131493002;
    public static final int blog_detail_returnBtn = 2131493004;
    public static final int blog_detail_scrollview = 2131492992;
    public static final int blog_detail_sharebtn = 2131493006;
    public static final int blog_detail_titletext = 2131493005;
    public static final int blog_detail_topview = 2131492993;
    public static final int blog_detail_weektext = 2131492997;
    public static final int blog_item_content = 2131493012;
    public static final int blog_item_date = 2131493009;
    public static final int blog_item_layout = 2131493007;
    public static final int blog_item_line = 2131493019;
    public static final int blog_item_nickname = 2131493015;
    public static final int blog_item_nopic_title = 2131493018;
    public static final int blog_item_photo = 2131493020;
    public static final int blog_item_pic_title = 2131493021;
    public static final int blog_item_recommentCount = 2131493017;
    public static final int blog_item_seecount = 2131493016;
    public static final int blog_item_title = 2131493011;
    public static final int blog_item_userinfo_photo = 2131493013;
    public static final int blog_item_userinfo_photo_border = 2131493014;
    public static final int blog_item_week = 2131493010;
    public static final int blog_layout = 2131492878;
    public static final int blog_list_view = 2131492885;
    public static final int blog_none_img = 2131492884;
    public static final int blog_return_btn = 2131492880;
    public static final int blog_title_btn = 2131492881;
    public static final int blog_title_layout = 2131492879;
    public static final int blog_title_link = 2131492882;
    public static final int blogcomment_add_btn = 2131492986;
    public static final int blogcomment_content_layout = 2131492987;
    public static final int blogcomment_content_text = 2131492988;
    public static final int blogcomment_contenttext = 2131492982;
    public static final int blogcomment_datetext = 2131492981;
    public static final int blogcomment_nametext = 2131492980;
    public static final int blogcomment_return_btn = 2131492984;
    public static final int blogcomment_title_layout = 2131492983;
    public static final int blogcomment_title_text = 2131492985;
    public static final int btn_datetime_cancel = 2131493238;
    public static final int btn_datetime_sure = 2131493237;
    public static final int buttonlayout = 2131493210;
    public static final int cartoon_detail_imageview = 2131493026;
    public static final int cartoon_detail_return_btn = 2131493023;
    public static final int cartoon_detail_scroll = 2131493025;
    public static final int cartoon_detail_title_layout = 2131493022;
    public static final int cartoon_detail_title_text = 2131493024;
    public static final int cartoon_gridView = 2131493030;
    public static final int cartoon_item_name = 2131493035;
    public static final int cartoon_item_photo = 2131493032;
    public static final int cartoon_item_photo_layout = 2131493031;
    public static final int cartoon_item_progress_bar = 2131493033;
    public static final int cartoon_item_size = 2131493034;
    public static final int cartoon_return_btn = 2131493028;
    public static final int cartoon_title_layout = 2131493027;
    public static final int cartoon_title_text = 2131493029;
    public static final int change_img1_confirm = 2131493043;
    public static final int change_img2_confirm = 2131493045;
    public static final int change_img3_confirm = 2131493047;
    public static final int change_img_confirm_btn = 2131493039;
    public static final int change_img_daoru = 2131493063;
    /**
     * change_img_default1 to 3 alternate with change_img1 to 3 _confirm as entries 178 to 183.
     * change_img_layout2 and change_img_layout3 sit further on, at entries 184 and 198.
     */
    public static final int change_img_default1 = 2131493042;
    public static final int change_img_default2 = 2131493044;
    public static final int change_img_default3 = 2131493046;
    public static final int change_img_layout1 = 2131493040;
    public static final int change_img_layout2 = 2131493048;
    public static final int change_img_layout3 = 2131493062;
    public static final int change_img_paizhao = 2131493064;
    public static final int change_img_return_btn = 2131493037;
    public static final int change_img_title_layout = 2131493036;
    public static final int change_img_title_text = 2131493038;
    public static final int check_return_btn = 2131493240;
    public static final int check_title_layout = 2131493239;
    public static final int check_title_text = 2131493241;
    public static final int choice_city_add_btn = 2131493068;
    public static final int choice_city_list_view = 2131493069;
    public static final int choice_city_return_btn = 2131493066;
    public static final int choice_city_title_layout = 2131493065;
    public static final int choice_city_title_text = 2131493067;
    public static final int club_add_btn = 2131492892;
    public static final int club_detail_buttomView = 2131493077;
    public static final int club_detail_collectbtn = 2131493078;
    public static final int club_detail_commitbtn = 2131493079;
    public static final int club_detail_return = 2131493081;
    public static final int club_detail_sharebtn = 2131493083;
    public static final int club_detail_title_text = 2131493082;
    public static final int club_detail_webview = 2131493080;
    public static final int club_item_content = 2131493086;
    public static final int club_item_nickname = 2131493088;
    public static final int club_item_recommentCount = 2131493089;
    public static final int club_item_title = 2131493085;
    public static final int club_item_userinfo_photo = 2131493087;
    public static final int club_layout = 2131492889;
    public static final int club_list_view = 2131492893;
    public static final int club_page = 2131493084;
    public static final int club_title_layout = 2131492890;
    public static final int club_title_text = 2131492891;
    public static final int clubcomment_add_btn = 2131493074;
    public static final int clubcomment_content_layout = 2131493075;
    public static final int clubcomment_content_text = 2131493076;
    public static final int clubcomment_return_btn = 2131493072;
    public static final int clubcomment_title_layout = 2131493071;
    public static final int clubcomment_title_text = 2131493073;
    public static final int collect_choice_btn = 2131492896;
    public static final int collect_content_text = 2131493091;
    public static final int collect_item_line = 2131493092;
    public static final int collect_list_view = 2131492898;
    public static final int collect_none_img = 2131492897;
    public static final int collect_return_btn = 2131492895;
    public static final int collect_title_layout = 2131492894;
    /**
     * collect_title_text is entry 226, while collect_title_layout is entry 30. A shared prefix
     * does not keep IDs contiguous.
     */
    public static final int collect_title_text = 2131493090;
    public static final int content = 2131493245;
    public static final int daochurizhi_layout = 2131492886;
    public static final int datelayout = 2131493213;
    public static final int day = 2131493234;
    public static final int dialog_item_layout = 2131493093;
    public static final int goback = 2131493296;
    public static final int head_arrowImageView = 2131493099;
    public static final int head_contentLayout = 2131493098;
    public static final int head_lastUpdatedTextView = 2131493102;
    public static final int head_progressBar = 2131493100;
    public static final int head_tipsTextView = 2131493101;
    public static final int height = 2131493288;
    public static final int height_content_layout1 = 2131493253;
    public static final int height_content_layout2 = 2131493255;
    public static final int height_content_layout3 = 2131493257;
    public static final int height_father = 2131493254;
    public static final int height_mother = 2131493256;
    public static final int height_over = 2131493262;
    public static final int height_over_info = 2131493263;
    public static final int height_predict = 2131493261;
    public static final int height_predict_layout = 2131493260;
    public static final int height_return_btn = 2131493251;
    public static final int height_title_layout = 2131493250;
    public static final int height_title_text = 2131493252;
    public static final int horizonMenu = 2131493242;
    public static final int hour = 2131493235;
    public static final int imageView1 = 2131493297;
    public static final int image_cancle_btn = 2131493103;
    public static final int imageshow = 2131492961;
    public static final int large_image = 2131493104;
    /**
     * The value is 2131493109 (entry 245). R$layout also has an information entry, 2130903085
     * (entry 45). One names a view and the other a layout file, and they are not interchangeable.
     */
    public static final int information = 2131493109;
    public static final int knowledge_layout = 2131492901;
    public static final int knowledge_list_item_expandableList = 2131492904;
    public static final int knowledge_title_layout = 2131492902;
    public static final int linearLayoutMenu = 2131493243;
    public static final int listview_foot_more = 2131493115;
    public static final int listview_foot_progress = 2131493114;
    public static final int lng_city = 2131493106;
    public static final int load_more = 2131493097;
    public static final int login_add_btn = 2131493118;
    public static final int login_loginbtn = 2131493125;
    public static final int login_loginlayout = 2131493122;
    public static final int login_othertext = 2131493126;
    public static final int login_qq = 2131493129;
    public static final int login_return_btn = 2131493117;
    public static final int login_sinawb = 2131493128;
    public static final int login_sohuppedit = 2131493123;
    public static final int login_sohupptext = 2131493120;
    public static final int login_sohupwdedit = 2131493124;
    public static final int login_thirdlogin_layout = 2131493127;
    public static final int login_title_layout = 2131493116;
    public static final int login_toregbtn = 2131493121;
    public static final int register_xieyi_layout = 2131493119;
    public static final int lv_group = 2131493108;
    public static final int main_bottom_layout = 2131493130;
    public static final int main_choice_btn = 2131492908;
    public static final int main_item_menu_layout = 2131493135;
    public static final int main_item_myblog_layout = 2131493140;
    public static final int main_item_nopic_layout = 2131493150;
    public static final int main_item_pic_layout = 2131493154;
    public static final int main_item_top_layout = 2131493158;
    public static final int main_itemmenu_buttomimg = 2131493139;
    public static final int main_itemmenu_menulayout = 2131493137;
    public static final int main_itemmenu_title = 2131493136;
    public static final int main_itemmenu_webview = 2131493138;
    public static final int main_itemmymainitem_myblog_title = 2131493141;
    public static final int main_itemnopic_buttomimg = 2131493153;
    public static final int main_itemnopic_title = 2131493151;
    public static final int main_itemnopic_webview = 2131493152;
    public static final int main_itempic_buttomimg = 2131493157;
    public static final int main_itempic_title = 2131493155;
    public static final int main_itempic_webview = 2131493156;
    public static final int main_itemtop_babyleftlefttext = 2131493161;
    public static final int main_itemtop_babyleftrighttext = 2131493163;
    public static final int main_itemtop_babylefttext = 2131493162;
    public static final int main_itemtop_babylefttoptext = 2131493160;
    public static final int main_itemtop_backtoyunzhou = 2131493166;
    public static final int main_itemtop_bgimg = 2131493159;
    public static final int main_itemtop_changebg_btn = 2131493165;
    public static final int main_itemtop_notifybtn = 2131493164;
    public static final int main_list_view = 2131492905;
    /**
     * main_tab_banner is entry 431, far from main_tab_yunqing, main_tab_blog, main_tab_warn and
     * main_tab_club at entries 267 to 270.
     */
    public static final int main_tab_banner = 2131493295;
    public static final int main_tab_blog = 2131493132;
    public static final int main_tab_club = 2131493134;
    public static final int main_tab_warn = 2131493133;
    public static final int main_tab_yunqing = 2131493131;
    public static final int main_title_layout = 2131492906;
    public static final int main_title_link = 2131492909;
    public static final int main_tools_btn = 2131492910;
    public static final int main_userinfo_btn = 2131492907;
    public static final int mainitem_myblog_addblogbtn = 2131493149;
    public static final int mainitem_myblog_allblogbtn = 2131493148;
    public static final int mainitem_myblog_datebg = 2131493143;
    public static final int mainitem_myblog_item_content = 2131493147;
    public static final int mainitem_myblog_item_date = 2131493144;
    public static final int mainitem_myblog_item_photo = 2131493142;
    public static final int mainitem_myblog_item_title = 2131493146;
    public static final int mainitem_myblog_item_week = 2131493145;
    public static final int menu_choice_btn = 2131493177;
    public static final int menu_detail_buttomView = 2131493168;
    public static final int menu_detail_collectbtn = 2131493170;
    public static final int menu_detail_morebtn = 2131493169;
    public static final int menu_detail_returnBtn = 2131493173;
    public static final int menu_detail_sharebtn = 2131493175;
    public static final int menu_detail_webview = 2131493171;
    public static final int menu_item_content = 2131493182;
    public static final int menu_item_mat = 2131493181;
    public static final int menu_item_photo = 2131493179;
    public static final int menu_item_title = 2131493180;
    public static final int menu_item_txt_exit = 2131493112;
    public static final int menu_item_txt_helper = 2131493110;
    public static final int menu_item_txt_sets = 2131493111;
    public static final int menu_list_view = 2131493178;
    public static final int menu_return_btn = 2131493176;
    public static final int menu_title_layout = 2131493172;
    public static final int menu_title_text = 2131493174;
    public static final int message = 2131493191;
    public static final int mins = 2131493236;
    public static final int mode_pop_checked = 2131493184;
    public static final int mode_pop_icon_text = 2131493183;
    public static final int mode_pop_list = 2131493167;
    /**
     * year, month, day, hour and mins run consecutively as entries 368 to 372. btn_datetime_sure
     * and btn_datetime_cancel follow at 373 and 374.
     */
    public static final int month = 2131493233;
    public static final int name = 2131493113;
    public static final int new_data_toast_message = 2131493185;
    public static final int oauthweb_return_btn = 2131493187;
    public static final int oauthweb_title_layout = 2131493186;
    public static final int oauthweb_title_text = 2131493188;
    public static final int oauthweb_webview = 2131493189;
    public static final int popup_layout = 2131493095;
    public static final int popup_text = 2131493094;
    public static final int pull_to_refresh_progress = 2131493096;
    public static final int realdate = 2131493214;
    public static final int register_add_btn = 2131493195;
    public static final int register_layout = 2131493196;
    public static final int register_nicknameedit = 2131493197;
    public static final int register_regbtn = 2131493200;
    public static final int register_return_btn = 2131493193;
    public static final int register_seexieyibtn = 2131493202;
    public static final int register_sohuppedit = 2131493198;
    public static final int register_sohupwdedit = 2131493199;
    public static final int register_title_Text = 2131493194;
    public static final int register_title_layout = 2131493192;
    public static final int register_xieyi_btn = 2131493201;
    public static final int savedate = 2131493215;
    public static final int search_item_edit = 2131493203;
    public static final int set_ex_text1 = 2131493209;
    public static final int setex_return_btn = 2131493205;
    public static final int setex_send_btn = 2131493207;
    public static final int setex_title_layout = 2131493204;
    public static final int setex_title_text = 2131493206;
    public static final int setex_top_layout = 2131493208;
    public static final int setex_ycnbtn = 2131493211;
    public static final int setex_yuejingbtn = 2131493212;
    public static final int sex_content_layout1 = 2131493277;
    public static final int sex_content_layout2 = 2131493279;
    public static final int sex_f = 2131493259;
    public static final int sex_m = 2131493258;
    public static final int sex_over = 2131493282;
    public static final int sex_over_info = 2131493283;
    public static final int sex_predict = 2131493281;
    public static final int sex_predict_layout = 2131493280;
    public static final int sex_return_btn = 2131493275;
    public static final int sex_title_layout = 2131493274;
    public static final int sex_title_text = 2131493276;
    public static final int share_add_btn = 2131493221;
    public static final int share_content = 2131493224;
    public static final int share_contentlayout = 2131493222;
    public static final int share_iamge_btn = 2131493225;
    public static final int share_num_text = 2131493223;
    public static final int share_return_btn = 2131493219;
    public static final int share_title = 2131493218;
    public static final int share_title_Text = 2131493220;
    public static final int show_img_imageview = 2131493227;
    public static final int show_img_layout = 2131493226;
    public static final int showimg_detail_buttomView = 2131493228;
    public static final int showimg_detail_returnbtn = 2131493229;
    public static final int spinnerImageView = 2131493190;
    public static final int startBtn = 2131492900;
    public static final int startup_ProgressBar_Loading = 2131493230;
    public static final int timePicker1 = 2131493231;
    public static final int timeWare = 2131493216;
    /**
     * This is entry 53 of the id type. R$drawable's tools_check_btn is 2130837698, a different
     * type and value.
     */
    public static final int tools_check_btn = 2131492917;
    public static final int tools_expandable_child_count = 2131493249;
    public static final int tools_expandable_child_name = 2131493248;
    public static final int tools_expandable_group_count = 2131493247;
    public static final int tools_expandable_group_name = 2131493246;
    public static final int tools_height_btn = 2131492920;
    public static final int tools_item_line = 2131492979;
    public static final int tools_manhua_btn = 2131492923;
    public static final int tools_menu_btn = 2131492915;
    public static final int tools_needs_btn = 2131492925;
    public static final int tools_newborn_imageview = 2131493268;
    public static final int tools_newborn_return_btn = 2131493265;
    public static final int tools_newborn_scroll = 2131493267;
    public static final int tools_newborn_title_layout = 2131493264;
    public static final int tools_newborn_title_text = 2131493266;
    public static final int tools_predelivery_btn = 2131492924;
    public static final int tools_predelivery_imageview = 2131493273;
    public static final int tools_predelivery_return_btn = 2131493270;
    public static final int tools_predelivery_scroll = 2131493272;
    public static final int tools_predelivery_title_layout = 2131493269;
    public static final int tools_predelivery_title_text = 2131493271;
    public static final int tools_return_btn = 2131492912;
    public static final int tools_sex_btn = 2131492919;
    public static final int tools_title_layout = 2131492911;
    public static final int tools_title_layout1 = 2131492914;
    public static final int tools_title_layout2 = 2131492918;
    public static final int tools_title_layout3 = 2131492922;
    public static final int tools_title_text = 2131492913;
    public static final int tools_warm_btn = 2131492916;
    public static final int tools_weight_btn = 2131492921;
    public static final int tv_group_item = 2131493107;
    public static final int userdetail_confirm_btn = 2131492929;
    public static final int userdetail_item_nopic_content = 2131493299;
    public static final int userdetail_item_nopic_modify = 2131493300;
    public static final int userdetail_item_nopic_name = 2131493298;
    public static final int userdetail_item_pic_modify = 2131493303;
    public static final int userdetail_item_pic_name = 2131493301;
    public static final int userdetail_item_pic_photo = 2131493302;
    public static final int userdetail_list_view = 2131492930;
    public static final int userdetail_return_btn = 2131492927;
    public static final int userdetail_title_layout = 2131492926;
    public static final int userdetail_title_text = 2131492928;
    public static final int userinfo_icon_appcontent = 2131493313;
    public static final int userinfo_icon_appdown = 2131493314;
    public static final int userinfo_icon_appname = 2131493312;
    public static final int userinfo_icon_photo = 2131493311;
    public static final int userinfo_item_logout = 2131493304;
    public static final int userinfo_item_nopic_content = 2131493307;
    public static final int userinfo_item_nopic_name = 2131493306;
    public static final int userinfo_item_nopic_pic = 2131493305;
    public static final int userinfo_item_pic_name = 2131493309;
    public static final int userinfo_item_pic_photo = 2131493310;
    public static final int userinfo_item_pic_pic = 2131493308;
    public static final int userinfo_item_recommend_title = 2131493315;
    public static final int userinfo_item_weibo_name = 2131493317;
    public static final int userinfo_item_weibo_photo = 2131493318;
    public static final int userinfo_item_weibo_pic = 2131493316;
    public static final int userinfo_list_view = 2131492934;
    public static final int userinfo_return_btn = 2131492932;
    public static final int userinfo_title_layout = 2131492931;
    public static final int userinfo_title_text = 2131492933;
    public static final int vPager = 2131493244;
    public static final int warm_add_btn = 2131492937;
    public static final int warm_item_content = 2131493321;
    public static final int warm_item_date = 2131493320;
    public static final int warm_item_photo = 2131493322;
    public static final int warm_item_time = 2131493319;
    public static final int warm_list_view = 2131492939;
    public static final int warm_none_img = 2131492938;
    public static final int warm_return_btn = 2131492936;
    public static final int warm_title_layout = 2131492935;
    /**
     * warm_title_text is entry 39, set among the knowledge IDs, while the other warm_ title and
     * list IDs are entries 71 to 75.
     */
    public static final int warm_title_text = 2131492903;
    public static final int weight = 2131493290;
    public static final int weight_content_layout1 = 2131493287;
    public static final int weight_content_layout2 = 2131493289;
    public static final int weight_over = 2131493293;
    public static final int weight_over_info = 2131493294;
    public static final int weight_predict = 2131493292;
    public static final int weight_predict_layout = 2131493291;
    public static final int weight_return_btn = 2131493285;
    public static final int weight_title_layout = 2131493284;
    public static final int weight_title_text = 2131493286;
    /**
     * year starts the run of picker field IDs described at month.
     */
    public static final int year = 2131493232;
    public static final int yunqing_detail_returnbtn = 2131493324;
    public static final int yunqing_detail_scrollView = 2131493327;
    public static final int yunqing_detail_sharebtn = 2131493326;
    public static final int yunqing_detail_text = 2131493328;
    public static final int yunqing_detail_title_layout = 2131493323;
    public static final int yunqing_detail_title_text = 2131493325;
}
