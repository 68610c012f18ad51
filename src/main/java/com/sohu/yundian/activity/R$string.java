package com.sohu.yundian.activity;

/**
 * String IDs of type 0x09. Entries are not in name order: app_error is 2131296256 = 0x7F090000
 * (entry 0), and action_settings is entry 14. Like the other types, these are compile-time
 * constants copied into callers. Look each one up by name, and do not treat the distance between
 * two entries as meaningful.
 */
public final class R$string {
    /**
     * The value is 0x7F09000E. R$id has its own action_settings at 0x7F0C01D1. Passing one where
     * the other is expected names a different resource.
     */
    public static final int action_settings = 2131296270;
    public static final int addadvice_title_text = 2131296379;
    public static final int addblog_contenttext = 2131296311;
    public static final int addblog_maxcontent = 2131296313;
    public static final int addblog_nowcontent = 2131296312;
    public static final int addblog_poitext = 2131296314;
    public static final int addblog_title_text = 2131296309;
    public static final int addblog_titletext = 2131296310;
    public static final int addclub_title_text = 2131296335;
    public static final int advice_content_text = 2131296381;
    public static final int advice_title_text = 2131296380;
    public static final int app_error = 2131296256;
    public static final int app_error_message = 2131296257;
    public static final int app_name = 2131296269;
    public static final int app_run_code_error = 2131296265;
    public static final int backcol_title_text = 2131296412;
    public static final int backimg_title_text = 2131296411;
    public static final int baike_sql = 2131296281;
    public static final int blog_img_text = 2131296291;
    public static final int blog_title_text = 2131296290;
    public static final int blogcomment_title_text = 2131296375;
    public static final int cancel_text = 2131296301;
    public static final int change_img_title_text = 2131296395;
    public static final int check_title_text = 2131296343;
    public static final int choice_city_title_text = 2131296295;
    public static final int choice_text = 2131296287;
    public static final int club_edit_hint = 2131296336;
    public static final int club_img_text = 2131296292;
    public static final int club_title_hint = 2131296337;
    public static final int club_title_text = 2131296303;
    public static final int clubcomment_title_text = 2131296374;
    public static final int collect_blog_title_text = 2131296382;
    public static final int db_name = 2131296272;
    /**
     * errcode_success, errcode_cancel, errcode_deny and errcode_unknown are consecutive entries
     * 150 to 153. Success comes first, at 2131296406.
     */
    public static final int errcode_cancel = 2131296407;
    public static final int errcode_deny = 2131296408;
    public static final int errcode_success = 2131296406;
    public static final int errcode_unknown = 2131296409;
    public static final int height_baby_sex = 2131296353;
    public static final int height_baby_sex_f = 2131296355;
    public static final int height_baby_sex_m = 2131296354;
    public static final int height_father_hint = 2131296352;
    public static final int height_hint = 2131296361;
    public static final int height_mother_hint = 2131296351;
    public static final int height_result = 2131296356;
    public static final int height_title_text = 2131296350;
    public static final int height_unit = 2131296358;
    public static final int hello_world = 2131296271;
    public static final int http_exception_error = 2131296263;
    public static final int http_status_code_error = 2131296262;
    public static final int init_sql = 2131296273;
    public static final int io_exception_error = 2131296261;
    public static final int key_baojian = 2131296371;
    public static final int key_fayu = 2131296369;
    public static final int key_jibing = 2131296370;
    public static final int key_taijiao = 2131296373;
    public static final int key_yinshi = 2131296372;
    public static final int knowledge_title_text = 2131296410;
    public static final int load_ing = 2131296268;
    public static final int login_othertext = 2131296320;
    public static final int login_pptext = 2131296317;
    public static final int login_pwdtext = 2131296318;
    public static final int login_registertext = 2131296316;
    public static final int login_sohupptext = 2131296315;
    public static final int login_title_text = 2131296319;
    public static final int main_itemtop_imagedes = 2131296294;
    public static final int menu_sql = 2131296279;
    public static final int menu_title_text = 2131296322;
    public static final int myblog_none_content = 2131296368;
    public static final int myblog_none_title = 2131296367;
    public static final int network_not_connected = 2131296259;
    public static final int new_data_toast_message = 2131296266;
    public static final int new_data_toast_none = 2131296267;
    public static final int nopic_attention = 2131296364;
    public static final int nopic_education = 2131296366;
    public static final int nopic_nutrition = 2131296363;
    public static final int nopic_suggestion = 2131296365;
    public static final int notification_sql = 2131296277;
    public static final int oauthweb_title_text = 2131296321;
    public static final int predelivery_title_text = 2131296342;
    /**
     * The footer pull labels are entries 120 to 122, apart from the header pull labels at entries
     * 48 to 52. Each set has to be referenced by its own names.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131296377;
    public static final int pull_to_refresh_footer_refreshing_label = 2131296378;
    public static final int pull_to_refresh_footer_release_label = 2131296376;
    public static final int pull_to_refresh_pull_label = 2131296304;
    public static final int pull_to_refresh_refreshing_label = 2131296306;
    public static final int pull_to_refresh_release_label = 2131296305;
    public static final int pull_to_refresh_tap_label = 2131296307;
    public static final int pull_to_refresh_update = 2131296308;
    public static final int quit_text = 2131296302;
    public static final int register_nicknametext = 2131296397;
    public static final int register_pptext = 2131296398;
    public static final int register_pwdtext = 2131296399;
    public static final int register_title_text = 2131296396;
    public static final int return_text = 2131296285;
    public static final int save_text = 2131296284;
    public static final int setExpectDay = 2131296283;
    public static final int setex_text1 = 2131296288;
    public static final int setex_text2 = 2131296289;
    public static final int setex_title_text = 2131296286;
    public static final int sex_age = 2131296344;
    public static final int sex_age_hint = 2131296346;
    public static final int sex_month = 2131296345;
    public static final int sex_month_hint = 2131296347;
    public static final int sex_result_f = 2131296349;
    public static final int sex_result_m = 2131296348;
    public static final int sex_title_text = 2131296341;
    public static final int share_dialog_text = 2131296400;
    public static final int share_other = 2131296405;
    public static final int share_sinawb = 2131296401;
    public static final int share_tencent = 2131296402;
    public static final int share_weixin_friend = 2131296403;
    public static final int share_weixin_session = 2131296404;
    public static final int socket_exception_error = 2131296264;
    public static final int submit_report = 2131296258;
    public static final int sure_text = 2131296300;
    public static final int tool_img_text = 2131296293;
    public static final int tools_button = 2131296340;
    public static final int tools_recipe = 2131296339;
    public static final int tools_title_text = 2131296338;
    public static final int upgrade_baike_sql = 2131296282;
    public static final int upgrade_menu_sql = 2131296280;
    public static final int upgrade_notification_sql = 2131296278;
    public static final int upgrade_sql = 2131296274;
    public static final int upgrade_weekinfo_sql = 2131296276;
    public static final int user_detail_camera = 2131296391;
    public static final int user_detail_library = 2131296390;
    public static final int user_detail_photo = 2131296389;
    public static final int userdetail_birth_text = 2131296388;
    public static final int userdetail_boy = 2131296393;
    public static final int userdetail_boyorgirl = 2131296392;
    public static final int userdetail_city_text = 2131296387;
    public static final int userdetail_girl = 2131296394;
    public static final int userdetail_nickname_text = 2131296385;
    public static final int userdetail_photo_text = 2131296384;
    public static final int userdetail_sex_text = 2131296386;
    public static final int userdetail_title_text = 2131296383;
    public static final int userinfo_about_us = 2131296333;
    public static final int userinfo_diary = 2131296326;
    public static final int userinfo_expect_date = 2131296325;
    public static final int userinfo_favorite = 2131296327;
    public static final int userinfo_feedback = 2131296331;
    public static final int userinfo_guide = 2131296332;
    public static final int userinfo_set = 2131296324;
    public static final int userinfo_sina = 2131296329;
    public static final int userinfo_tencent = 2131296330;
    public static final int userinfo_title_text = 2131296323;
    public static final int userinfo_version = 2131296334;
    public static final int userinfo_warn = 2131296328;
    public static final int warm_date_text = 2131296299;
    public static final int warm_edit_hint = 2131296297;
    public static final int warm_img_text = 2131296296;
    public static final int warm_title_text = 2131296298;
    public static final int weekinfo_sql = 2131296275;
    public static final int weight_hint = 2131296360;
    public static final int weight_result = 2131296362;
    public static final int weight_title_text = 2131296357;
    public static final int weight_unit = 2131296359;
    public static final int xml_parser_failed = 2131296260;
}
