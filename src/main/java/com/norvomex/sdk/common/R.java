package com.norvomex.sdk.common;

public final class R {
  private R() {}

  public static final class anim {
    public static final int push_bottom_in = 0x7f01004c;

    public static final int push_bottom_out = 0x7f01004d;

    public static final int push_bottom_silent = 0x7f01004e;

    private anim() {}
  }

  public static final class color {
    public static final int colorAccent = 0x7f05003f;

    public static final int colorPrimary = 0x7f050040;

    public static final int colorPrimaryDark = 0x7f050041;

    public static final int color_grey = 0x7f050042;

    public static final int color_text_black = 0x7f050043;

    private color() {}
  }

  public static final class drawable {
    public static final int background_button = 0x7f0700a1;

    public static final int background_circle = 0x7f0700a2;

    public static final int bannerword = 0x7f0700a3;

    public static final int bg_auth_dialog_bottom = 0x7f0700a4;

    public static final int bg_auth_dialog_top = 0x7f0700a5;

    public static final int bg_round_button = 0x7f0700a6;

    public static final int bg_round_button_cancel = 0x7f0700a7;

    public static final int bg_round_edittext = 0x7f0700a8;

    public static final int bt_skip_style = 0x7f0700a9;

    public static final int delicious_ad = 0x7f0700b2;

    public static final int gdt_ic_back = 0x7f0700b3;

    public static final int gdt_ic_browse = 0x7f0700b4;

    public static final int gdt_ic_download = 0x7f0700b5;

    public static final int gdt_ic_enter_fullscreen = 0x7f0700b6;

    public static final int gdt_ic_exit_fullscreen = 0x7f0700b7;

    public static final int gdt_ic_express_back_to_port = 0x7f0700b8;

    public static final int gdt_ic_express_close = 0x7f0700b9;

    public static final int gdt_ic_express_enter_fullscreen = 0x7f0700ba;

    public static final int gdt_ic_express_pause = 0x7f0700bb;

    public static final int gdt_ic_express_play = 0x7f0700bc;

    public static final int gdt_ic_express_volume_off = 0x7f0700bd;

    public static final int gdt_ic_express_volume_on = 0x7f0700be;

    public static final int gdt_ic_pause = 0x7f0700c3;

    public static final int gdt_ic_play = 0x7f0700c4;

    public static final int gdt_ic_progress_thumb_normal = 0x7f0700c5;

    public static final int gdt_ic_replay = 0x7f0700c6;

    public static final int gdt_ic_seekbar_background = 0x7f0700c7;

    public static final int gdt_ic_seekbar_progress = 0x7f0700c8;

    public static final int gdt_ic_volume_off = 0x7f0700ca;

    public static final int gdt_ic_volume_on = 0x7f0700cb;

    public static final int gdt_splash_logo = 0x7f0700cc;

    public static final int gdt_union = 0x7f0700cd;

    public static final int gdticon = 0x7f0700ce;

    public static final int ic_launcher = 0x7f0700cf;

    public static final int ic_launcher_background = 0x7f0700d0;

    public static final int ic_launcher_foreground = 0x7f0700d1;

    public static final int icon_aliypay = 0x7f0700d2;

    public static final int icon_big_anonymous = 0x7f0700d3;

    public static final int icon_big_taptap = 0x7f0700d4;

    public static final int icon_big_wechat = 0x7f0700d5;

    public static final int icon_close = 0x7f0700d6;

    public static final int icon_pay_selected = 0x7f0700d7;

    public static final int icon_pay_unselect = 0x7f0700d8;

    public static final int icon_pcredit = 0x7f0700d9;

    public static final int icon_small_qq = 0x7f0700da;

    public static final int icon_small_wechat = 0x7f0700db;

    public static final int icon_small_weibo = 0x7f0700dc;

    public static final int icon_wallet = 0x7f0700dd;

    public static final int icon_wechat = 0x7f0700de;

    public static final int img_splash = 0x7f0700df;

    public static final int img_splash_land = 0x7f0700e0;

    public static final int ivy_auth_dialog_shape = 0x7f0700e1;

    public static final int logo_ivymobile = 0x7f070223;

    public static final int payactivity_close = 0x7f070230;

    public static final int payactivity_textview_style = 0x7f070231;

    public static final int selector_pay_choose_channel_text = 0x7f070233;

    public static final int shape_pay_card = 0x7f070234;

    public static final int shape_payment_btn = 0x7f070235;

    public static final int splash_holder = 0x7f070236;

    private drawable() {}
  }

  public static final class id {
    public static final int alipay = 0x7f0800fb;

    public static final int bt_idcard_cancel = 0x7f080121;

    public static final int bt_idcard_confirm = 0x7f080122;

    public static final int bt_promotion_skip = 0x7f080123;

    public static final int btnCancel = 0x7f080124;

    public static final int btnGoPay = 0x7f080125;

    public static final int btnPay = 0x7f080126;

    public static final int company_logo = 0x7f080149;

    public static final int desc = 0x7f08016d;

    public static final int divider = 0x7f080181;

    public static final int divider1 = 0x7f080182;

    public static final int et_idcard_id = 0x7f08018c;

    public static final int et_idcard_name = 0x7f08018d;

    public static final int image_login_anonymous = 0x7f0801cd;

    public static final int image_login_big_taptap = 0x7f0801ce;

    public static final int image_login_big_wechat = 0x7f0801cf;

    public static final int image_login_qq = 0x7f0801d0;

    public static final int image_login_small_wechat = 0x7f0801d1;

    public static final int image_login_weibo = 0x7f0801d2;

    public static final int iv_promotion_image = 0x7f0801ea;

    public static final int ivAliPay = 0x7f0801e2;

    public static final int ivClose = 0x7f0801e3;

    public static final int ivHuabeiPay = 0x7f0801e4;

    public static final int ivWechat = 0x7f0801e5;

    public static final int ll_domestic_pay_amount_content = 0x7f08021f;

    public static final int llAliPay = 0x7f08021a;

    public static final int llHuabeiPay = 0x7f08021b;

    public static final int llWechatPay = 0x7f08021c;

    public static final int loginBackgroundImg = 0x7f080223;

    public static final int price = 0x7f08026b;

    public static final int rbAliPay = 0x7f080285;

    public static final int rbHuabeiPay = 0x7f080286;

    public static final int rbWechatPay = 0x7f080287;

    public static final int realCard = 0x7f080288;

    public static final int realName = 0x7f080289;

    public static final int rgPay = 0x7f08029a;

    public static final int rl_content = 0x7f08029e;

    public static final int rl_login_big_anonymous = 0x7f08029f;

    public static final int rl_login_big_taptap = 0x7f0802a0;

    public static final int rl_login_big_wechat = 0x7f0802a1;

    public static final int tvAliPayAvailable = 0x7f08031b;

    public static final int tvAliPayAvailable2 = 0x7f08031c;

    public static final int tvHuabeiPayAvailable = 0x7f08031d;

    public static final int tvPayMoney = 0x7f08031e;

    public static final int tvPayMoneyLabel = 0x7f08031f;

    public static final int tvWechatAvailable = 0x7f080320;

    public static final int tv_show_content = 0x7f080330;

    public static final int tv_show_msg = 0x7f080331;

    public static final int verifyMessage = 0x7f080345;

    public static final int wxpay = 0x7f08035e;

    private id() {}
  }

  public static final class layout {
    public static final int activity_dialog_pay_custom = 0x7f0b001c;

    public static final int activity_first = 0x7f0b001d;

    public static final int activity_splash = 0x7f0b001e;

    public static final int dialog_full_loading = 0x7f0b0076;

    public static final int dialog_idcard_check = 0x7f0b0077;

    public static final int dialog_pre_pay = 0x7f0b0078;

    public static final int dialog_third_login = 0x7f0b0079;

    public static final int layout_full_cross = 0x7f0b007a;

    public static final int verifyid_dialog = 0x7f0b00ea;

    private layout() {}
  }

  public static final class mipmap {
    public static final int alipay = 0x7f0d0000;

    public static final int ic_launcher = 0x7f0d0003;

    public static final int ic_launcher_round = 0x7f0d0004;

    public static final int img_info = 0x7f0d0005;

    public static final int wxpay = 0x7f0d0008;

    private mipmap() {}
  }

  public static final class string {
    public static final int alipay_sdk_version_is = 0x7f0f0074;

    public static final int app_name = 0x7f0f0076;

    public static final int auth_failed = 0x7f0f0078;

    public static final int auth_success = 0x7f0f0079;

    public static final int auth_with_alipay = 0x7f0f007a;

    public static final int check_sdk_version = 0x7f0f007b;

    public static final int click_login_with_dialog = 0x7f0f007c;

    public static final int click_login_with_qq = 0x7f0f007d;

    public static final int click_login_with_wechat = 0x7f0f007e;

    public static final int click_login_with_weibo = 0x7f0f007f;

    public static final int click_to_skip = 0x7f0f0080;

    public static final int confirm = 0x7f0f0081;

    public static final int demo_info_text = 0x7f0f0084;

    public static final int desc_qq_icon = 0x7f0f0085;

    public static final int desc_taptap_icon = 0x7f0f0086;

    public static final int desc_wechat_icon = 0x7f0f0087;

    public static final int desc_weibo_icon = 0x7f0f0088;

    public static final int error = 0x7f0f008d;

    public static final int error_auth_missing_partner_appid_rsa_private_target_id = 0x7f0f008e;

    public static final int error_missing_appid_rsa_private = 0x7f0f008f;

    public static final int error_missing_global_partner_seller_rsa_private = 0x7f0f0090;

    public static final int error_missing_h5_pay_url = 0x7f0f0091;

    public static final int error_missing_hk_partner_seller_rsa_private = 0x7f0f0092;

    public static final int gdtslogan = 0x7f0f0097;

    public static final int idcard_auth = 0x7f0f009d;

    public static final int idcard_check_msg = 0x7f0f009e;

    public static final int idcard_id_hint = 0x7f0f009f;

    public static final int idcard_name_hint = 0x7f0f00a0;

    public static final int ivy_game_protocol = 0x7f0f00a3;

    public static final int pay_alipay_tips = 0x7f0f00c3;

    public static final int pay_available = 0x7f0f00c4;

    public static final int pay_cross_border = 0x7f0f00c5;

    public static final int pay_failed = 0x7f0f00c6;

    public static final int pay_huabei_tips = 0x7f0f00c7;

    public static final int pay_much_tips = 0x7f0f00c8;

    public static final int pay_now = 0x7f0f00c9;

    public static final int pay_recommend = 0x7f0f00ca;

    public static final int pay_result = 0x7f0f00cb;

    public static final int pay_success = 0x7f0f00cc;

    public static final int pay_wechat_pay = 0x7f0f00cd;

    public static final int pay_with_alipay = 0x7f0f00ce;

    public static final int pay_with_alipay_hk = 0x7f0f00cf;

    public static final int payment_inst_cn = 0x7f0f00d0;

    public static final int payment_inst_hk = 0x7f0f00d1;

    public static final int promotion_skip_format = 0x7f0f00d2;

    public static final int quit_game = 0x7f0f00d3;

    public static final int tvClickPayTips = 0x7f0f0133;

    public static final int web_to_native = 0x7f0f0135;

    private string() {}
  }

  public static final class style {
    public static final int FullScreenDialogStyle = 0x7f1000b3;

    public static final int IvyAuthDialog = 0x7f1000b4;

    public static final int Land = 0x7f1000b7;

    private style() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f120000;

    public static final int gdt_file_path = 0x7f120001;

    public static final int network_security_config = 0x7f120004;

    public static final int pangle_file_paths = 0x7f120005;

    private xml() {}
  }
}
