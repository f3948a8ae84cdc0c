package com.evrovel.roar.movie.flick.actor;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099711;

    public static int co_26 = 2131099730;

    public static int co_666 = 2131099731;

    public static int purple_200 = 2131100473;

    public static int purple_500 = 2131100474;

    public static int purple_700 = 2131100475;

    public static int teal_200 = 2131100489;

    public static int teal_700 = 2131100490;

    public static int white = 2131100508;

    private color() {
    }
  }

  public static final class drawable {
    public static int home_search = 2131231178;

    public static int home_search_black = 2131231179;

    public static int home_top = 2131231180;

    public static int ic_launcher_background = 2131231191;

    public static int ic_launcher_foreground = 2131231192;

    public static int movie_bg = 2131231236;

    public static int movie_black_poster = 2131231237;

    public static int movie_rate = 2131231238;

    public static int native_ad = 2131231276;

    public static int native_ad_small = 2131231277;

    public static int native_bg = 2131231278;

    public static int native_bg_small = 2131231279;

    public static int native_buttom = 2131231280;

    public static int native_call_big = 2131231281;

    public static int native_call_small = 2131231282;

    public static int placeholder_one = 2131231299;

    public static int query_result_bg = 2131231300;

    public static int roar_jx_white_12 = 2131231301;

    public static int server_ad_ = 2131231302;

    public static int server_click = 2131231303;

    public static int server_normal = 2131231304;

    private drawable() {
    }
  }

  public static final class id {
    public static int ad_body = 2131361875;

    public static int ad_call = 2131361876;

    public static int ad_headline = 2131361879;

    public static int ad_icon = 2131361880;

    public static int ad_media = 2131361883;

    public static int cl_feed = 2131362050;

    public static int cl_share = 2131362051;

    public static int cl_version = 2131362052;

    public static int cv_cast = 2131362102;

    public static int cv_hot = 2131362103;

    public static int cv_in = 2131362104;

    public static int cv_recommend = 2131362105;

    public static int cv_search = 2131362106;

    public static int cv_server = 2131362107;

    public static int fl_home = 2131362200;

    public static int fl_movie = 2131362204;

    public static int fl_native_holder = 2131362205;

    public static int ivActorImage = 2131362357;

    public static int ivAppFinish = 2131362358;

    public static int ivMoviesImage = 2131362359;

    public static int iv_back = 2131362361;

    public static int iv_backdrop = 2131362362;

    public static int iv_cast = 2131362363;

    public static int iv_close = 2131362364;

    public static int iv_feed = 2131362366;

    public static int iv_play = 2131362371;

    public static int iv_poster = 2131362372;

    public static int iv_rate = 2131362373;

    public static int iv_setting = 2131362374;

    public static int iv_share = 2131362375;

    public static int iv_star = 2131362377;

    public static int iv_ver = 2131362378;

    public static int llBiography = 2131362404;

    public static int llDeathDay = 2131362405;

    public static int ll_theatres = 2131362411;

    public static int rl_notify = 2131362583;

    public static int roarAppTitle = 2131362584;

    public static int rvList = 2131362587;

    public static int rvMovies = 2131362588;

    public static int srfView = 2131362656;

    public static int tvActorName = 2131362733;

    public static int tvAppTitle = 2131362734;

    public static int tvBiography = 2131362735;

    public static int tvBiographyButton = 2131362736;

    public static int tvBirthday = 2131362737;

    public static int tvDeathDay = 2131362738;

    public static int tvMoviesName = 2131362739;

    public static int tvPlaceOfBirth = 2131362740;

    public static int tvProfession = 2131362741;

    public static int tv_ad = 2131362742;

    public static int tv_cast = 2131362746;

    public static int tv_content = 2131362749;

    public static int tv_data = 2131362750;

    public static int tv_duration = 2131362755;

    public static int tv_hot = 2131362757;

    public static int tv_in = 2131362758;

    public static int tv_movie = 2131362760;

    public static int tv_name = 2131362761;

    public static int tv_overview = 2131362762;

    public static int tv_rate = 2131362763;

    public static int tv_recommend = 2131362764;

    public static int tv_recommend_view = 2131362765;

    public static int tv_release = 2131362766;

    public static int tv_search = 2131362767;

    public static int tv_server = 2131362768;

    public static int tv_star = 2131362770;

    public static int tv_switch = 2131362772;

    public static int tv_title = 2131362773;

    public static int tv_type = 2131362774;

    public static int tv_ver = 2131362775;

    public static int tv_view = 2131362776;

    public static int tv_view_in = 2131362777;

    public static int view_bottom = 2131362787;

    public static int view_hot = 2131362788;

    public static int view_in = 2131362789;

    public static int view_play = 2131362791;

    public static int view_recommend = 2131362792;

    public static int view_search = 2131362793;

    public static int view_top = 2131362795;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_all = 2131558428;

    public static int activity_all_local = 2131558429;

    public static int activity_found = 2131558430;

    public static int activity_home = 2131558431;

    public static int activity_movie = 2131558432;

    public static int activity_roar_people_details = 2131558433;

    public static int activity_roar_setting = 2131558434;

    public static int activity_roar_switch_on = 2131558435;

    public static int activity_theatres = 2131558436;

    public static int adapter_people_movies = 2131558437;

    public static int dialog_loading = 2131558631;

    public static int item_cast = 2131558634;

    public static int item_movie = 2131558635;

    public static int item_query = 2131558636;

    public static int item_server = 2131558637;

    public static int layout_relative_layout = 2131558638;

    public static int native_big = 2131558715;

    public static int native_small = 2131558716;

    public static int roar_app_title = 2131558733;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_back = 2131755008;

    public static int ic_back_grey = 2131755009;

    public static int ic_bg_splash = 2131755010;

    public static int ic_close = 2131755011;

    public static int ic_feed = 2131755012;

    public static int ic_icon = 2131755013;

    public static int ic_launcher = 2131755014;

    public static int ic_launcher_foreground = 2131755015;

    public static int ic_launcher_round = 2131755016;

    public static int ic_movie_play = 2131755017;

    public static int ic_next = 2131755018;

    public static int ic_no_cast = 2131755019;

    public static int ic_no_poster = 2131755020;

    public static int ic_play = 2131755021;

    public static int ic_search = 2131755022;

    public static int ic_setting = 2131755023;

    public static int ic_setting_share = 2131755024;

    public static int ic_share = 2131755025;

    public static int ic_star = 2131755026;

    public static int ic_ver = 2131755027;

    public static int iv_view = 2131755028;

    private mipmap() {
    }
  }

  public static final class string {
    public static int ad = 2131951643;

    public static int all = 2131951725;

    public static int app_name = 2131951727;

    public static int app_name_up = 2131951728;

    public static int brvah_load_complete = 2131951788;

    public static int brvah_load_end = 2131951789;

    public static int brvah_load_failed = 2131951790;

    public static int brvah_loading = 2131951791;

    public static int cast = 2131951799;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951804;

    public static int feed = 2131951856;

    public static int gcm_defaultSenderId = 2131951864;

    public static int google_api_key = 2131951865;

    public static int google_app_id = 2131951866;

    public static int google_crash_reporting_api_key = 2131951867;

    public static int google_storage_bucket = 2131951868;

    public static int hot = 2131951870;

    public static int in_theatres = 2131951872;

    public static int include_ad = 2131951873;

    public static int movie_duration = 2131951914;

    public static int overview = 2131951991;

    public static int project_id = 2131951997;

    public static int recommend = 2131951998;

    public static int release_date = 2131951999;

    public static int search = 2131952007;

    public static int search_up = 2131952009;

    public static int servers = 2131952013;

    public static int setting = 2131952014;

    public static int share = 2131952015;

    public static int str_biography = 2131952036;

    public static int str_biography_m = 2131952037;

    public static int str_birthday_m = 2131952038;

    public static int str_death_day_m = 2131952039;

    public static int str_info = 2131952040;

    public static int str_name_m = 2131952041;

    public static int str_place_of_birth_m = 2131952042;

    public static int str_popularity_m = 2131952043;

    public static int str_profession_m = 2131952044;

    public static int switch_servers = 2131952045;

    public static int ver = 2131952169;

    public static int view_all = 2131952170;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_ReelRoar = 2132017840;

    public static int TranslucentTheme = 2132017955;

    public static int dialog_loading = 2132018377;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int network_security_config = 2132148229;

    private xml() {
    }
  }
}
