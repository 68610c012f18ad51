package com.sohu.yundian.activity;

/**
 * Layout IDs of type 0x03. Entries ascend in name order from activity_about_main at 2130903040 =
 * 0x7F030000 to yunqing_detail_layout at entry 93 (0x7F03005D), with no gaps in between.
 */
public final class R$layout {
    public static final int activity_about_main = 2130903040;
    public static final int activity_advice_main = 2130903041;
    public static final int activity_baike_main = 2130903042;
    public static final int activity_blog_main = 2130903043;
    public static final int activity_club_main = 2130903044;
    public static final int activity_collect_main = 2130903045;
    public static final int activity_guide_main = 2130903046;
    public static final int activity_knowledge_main = 2130903047;
    public static final int activity_main = 2130903048;
    public static final int activity_tools_main = 2130903049;
    public static final int activity_userdetail_main = 2130903050;
    public static final int activity_userinfo_main = 2130903051;
    public static final int activity_warm_main = 2130903052;
    public static final int add_club_layout = 2130903053;
    public static final int add_warm_layout = 2130903054;
    public static final int addblog_layout = 2130903055;
    public static final int baike_item_content = 2130903056;
    public static final int baike_list_item = 2130903057;
    public static final int blog_comment_itemlayout = 2130903058;
    public static final int blog_comment_layout = 2130903059;
    public static final int blog_detail_layout = 2130903060;
    public static final int blog_list_item_nopic = 2130903061;
    public static final int blog_list_item_nopic_top = 2130903062;
    public static final int blog_list_item_pic = 2130903063;
    public static final int blog_list_item_pic_top = 2130903064;
    public static final int cartoon_detail_layout = 2130903065;
    public static final int cartoon_layout = 2130903066;
    public static final int cartoon_list_item = 2130903067;
    public static final int change_topimg_layout = 2130903068;
    public static final int choice_city_main = 2130903069;
    public static final int club_comment_layout = 2130903070;
    public static final int club_detail_layout = 2130903071;
    public static final int club_list_item = 2130903072;
    public static final int collect_list_item = 2130903073;
    public static final int custom_dialog_cancel = 2130903074;
    public static final int custom_dialog_layout = 2130903075;
    public static final int custom_dialog_normal = 2130903076;
    public static final int custom_dialog_special = 2130903077;
    public static final int custom_dialog_title = 2130903078;
    public static final int custom_more = 2130903079;
    public static final int customrefresh_head = 2130903080;
    public static final int dialog_photo_entry = 2130903081;
    public static final int frist_list_item = 2130903082;
    public static final int group_item = 2130903083;
    public static final int group_list = 2130903084;
    /**
     * This is layout entry 45. R$id has a separate information view ID, 2131493109.
     */
    public static final int information = 2130903085;
    public static final int layout_custom_menu = 2130903086;
    public static final int list_item = 2130903087;
    public static final int listview_footer = 2130903088;
    public static final int login_layout = 2130903089;
    /**
     * The layout main is 0x7F030032. The menu main in R$menu is 0x7F0B0000. Pass each one only to
     * the call that expects its own type.
     */
    public static final int main = 2130903090;
    public static final int main_item_menu = 2130903091;
    public static final int main_item_myblog = 2130903092;
    public static final int main_item_nopic = 2130903093;
    public static final int main_item_pic = 2130903094;
    public static final int main_item_top = 2130903095;
    public static final int main_modepopwindow = 2130903096;
    public static final int menu_detail_layout = 2130903097;
    public static final int menu_layout = 2130903098;
    public static final int menu_list_item = 2130903099;
    public static final int mode_popupwindow = 2130903100;
    public static final int mode_popupwindow_item = 2130903101;
    /**
     * This is layout entry 62. R$drawable's new_data_toast is entry 115 of the drawable type.
     */
    public static final int new_data_toast = 2130903102;
    public static final int oauthweb_layout = 2130903103;
    public static final int overlay = 2130903104;
    public static final int progress_hud = 2130903105;
    public static final int register_layout = 2130903106;
    public static final int search_item = 2130903107;
    public static final int set_expected_data = 2130903108;
    public static final int setup = 2130903109;
    public static final int share_blog_view = 2130903110;
    public static final int showimg_layout = 2130903111;
    public static final int startup = 2130903112;
    public static final int time_layout = 2130903113;
    public static final int tools_check_layout = 2130903114;
    public static final int tools_check_page_item = 2130903115;
    public static final int tools_expandable_group = 2130903116;
    public static final int tools_expandable_group_child = 2130903117;
    public static final int tools_height_layout = 2130903118;
    public static final int tools_newborn_layout = 2130903119;
    public static final int tools_predelivery_layout = 2130903120;
    public static final int tools_sex_layout = 2130903121;
    public static final int tools_weight_layout = 2130903122;
    public static final int tt = 2130903123;
    public static final int userdetail_list_item_nopic = 2130903124;
    public static final int userdetail_list_item_pic = 2130903125;
    public static final int userinfo_list_item_logout = 2130903126;
    public static final int userinfo_list_item_nopic = 2130903127;
    public static final int userinfo_list_item_pic = 2130903128;
    public static final int userinfo_list_item_recommend = 2130903129;
    public static final int userinfo_list_item_recommend_title = 2130903130;
    public static final int userinfo_list_item_weibo = 2130903131;
    public static final int warm_list_item = 2130903132;
    public static final int yunqing_detail_layout = 2130903133;
}
