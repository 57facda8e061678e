/*
 * Holds int constants that name the library's mipmap image resources, so other code can refer to
 * an image by a fixed name instead of a raw number wherever Android expects a resource ID. The
 * class holds no state and has no behaviour beyond these constants.
 */
package com.meltezo.adsdkgroup;

/**
 * Final with a private constructor, so it acts only as a namespace for static constants and can be
 * neither subclassed nor instantiated.
 */
public final class R$mipmap {
  /**
   * Every value here is unique, and the values rise in the alphabetical order of the names. These
   * static final ints are set from constants, so Java copies their values into the code that reads
   * them; changing a value here does not change callers that are already compiled.
   */
  public static final int adq_close=0x7f0d0005;

  public static final int ic_launcher=0x7f0d0042;

  public static final int reward_tip=0x7f0d0060;

  public static final int sdk_ad_close=0x7f0d0061;

  public static final int sdk_arrow_left_color=0x7f0d0062;

  public static final int sdk_bg_apk_task_remain=0x7f0d0063;

  /**
   * The five numbered variants take consecutive IDs, 0x7f0d0064 through 0x7f0d0068, in the order
   * of their numbers 1 to 5.
   */
  public static final int sdk_bg_app_no_icon_1=0x7f0d0064;

  public static final int sdk_bg_app_no_icon_2=0x7f0d0065;

  public static final int sdk_bg_app_no_icon_3=0x7f0d0066;

  public static final int sdk_bg_app_no_icon_4=0x7f0d0067;

  public static final int sdk_bg_app_no_icon_5=0x7f0d0068;

  public static final int sdk_bg_download_task_title=0x7f0d0069;

  public static final int sdk_bg_download_task_top=0x7f0d006a;

  public static final int sdk_bg_task_top=0x7f0d006b;

  public static final int sdk_bg_task_wall_bt_bl=0x7f0d006c;

  public static final int sdk_bg_task_wall_bt_gray=0x7f0d006d;

  public static final int sdk_bg_task_wall_bt_or=0x7f0d006e;

  public static final int sdk_bg_task_wall_game_xsg=0x7f0d006f;

  public static final int sdk_bg_task_wall_label=0x7f0d0070;

  public static final int sdk_bg_task_wall_mini_pro=0x7f0d0071;

  public static final int sdk_bg_task_wall_share=0x7f0d0072;

  public static final int sdk_bg_usagestatus=0x7f0d0073;

  public static final int sdk_bg_usagestatus_klsj=0x7f0d0074;

  public static final int sdk_bg_usagestatus_ssp=0x7f0d0075;

  public static final int sdk_bg_usagestatus_tjh=0x7f0d0076;

  public static final int sdk_box_gold_icon=0x7f0d0077;

  public static final int sdk_close=0x7f0d0078;

  public static final int sdk_gold_icon_40px=0x7f0d0079;

  public static final int sdk_icon_avatar_small=0x7f0d007a;

  public static final int sdk_icon_close_red=0x7f0d007b;

  public static final int sdk_icon_download_blue=0x7f0d007c;

  public static final int sdk_icon_draw_video_close=0x7f0d007d;

  public static final int sdk_icon_finish_qq=0x7f0d007e;

  public static final int sdk_icon_finish_wx=0x7f0d007f;

  public static final int sdk_icon_qq=0x7f0d0080;

  public static final int sdk_icon_qq_small=0x7f0d0081;

  public static final int sdk_icon_stars=0x7f0d0082;

  public static final int sdk_icon_task_wall_back=0x7f0d0083;

  public static final int sdk_icon_task_wall_horn=0x7f0d0084;

  /**
   * The gray and red packs come in matching numbers 1 to 3; the gray set spans 0x7f0d0085 to
   * 0x7f0d0087 and the red set spans 0x7f0d0088 to 0x7f0d008a, so each red ID equals its gray
   * counterpart plus 3.
   */
  public static final int sdk_icon_task_wall_pack_gray1=0x7f0d0085;

  public static final int sdk_icon_task_wall_pack_gray2=0x7f0d0086;

  public static final int sdk_icon_task_wall_pack_gray3=0x7f0d0087;

  public static final int sdk_icon_task_wall_pack_red1=0x7f0d0088;

  public static final int sdk_icon_task_wall_pack_red2=0x7f0d0089;

  public static final int sdk_icon_task_wall_pack_red3=0x7f0d008a;

  public static final int sdk_icon_usagestatus_close=0x7f0d008b;

  public static final int sdk_icon_wechat_small=0x7f0d008c;

  public static final int sdk_icon_wx=0x7f0d008d;

  public static final int sdk_read_task_tip_no=0x7f0d008e;

  public static final int sdk_read_task_tip_yes=0x7f0d008f;

  public static final int sdk_reward_bg=0x7f0d0090;

  public static final int sdk_reward_coin=0x7f0d0091;

  public static final int sdk_reward_coin_no_text=0x7f0d0092;

  public static final int sdk_share_icon=0x7f0d0093;

  /**
   * Private, so no instance can exist and all access goes through the static fields.
   */
  private R$mipmap() {
  }
}
