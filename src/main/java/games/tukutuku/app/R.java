package games.tukutuku.app;

/** @suppress */
public final class R {
    private R() {}

    /** @suppress */
    public static final class anim {
        private anim() {}

        public static final int slide_down = 0x7f030024;

        public static final int slide_in_left = 0x7f030025;

        public static final int slide_in_right = 0x7f030026;

        public static final int slide_out_left = 0x7f030027;

        public static final int slide_out_right = 0x7f030028;

        public static final int slide_up = 0x7f030029;
    }
    /** @suppress */
    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f05002d;

        public static final int colorPrimary = 0x7f05002e;

        public static final int colorPrimaryDark = 0x7f05002f;

        public static final int playerTokenLightBlue = 0x7f050253;

        public static final int playerTokenLightGreen = 0x7f050254;

        public static final int playerTokenOrangeGreen = 0x7f050255;

        public static final int playerTokenShadow = 0x7f050256;

        public static final int playerTokenYellowGreen = 0x7f050257;

        public static final int universal = 0x7f05026f;

        public static final int universalDarkGray = 0x7f050270;

        public static final int universalGray = 0x7f050271;

        public static final int universalLightGray = 0x7f050272;

        public static final int universalNegative = 0x7f050273;

        public static final int universalPositive = 0x7f050274;

        public static final int universalWhite = 0x7f050275;
    }
    /** @suppress */
    public static final class dimen {
        private dimen() {}

        public static final int pack_card_radius = 0x7f060263;
    }
    /** @suppress */
    public static final class drawable {
        private drawable() {}

        public static final int card_deck_card_background = 0x7f07007c;

        public static final int card_deck_front_card_default_background = 0x7f07007d;

        public static final int card_rounded_bottom_background = 0x7f07007e;

        public static final int charades_left_player_background = 0x7f07007f;

        public static final int charades_right_player_background = 0x7f070080;

        public static final int checkbox_selector = 0x7f070081;

        public static final int circle = 0x7f070082;

        public static final int dummy_baseline_sports_soccer_24 = 0x7f07009b;

        public static final int dummy_ic_baseline_local_movies_24 = 0x7f07009c;

        public static final int ic_baseline_edit_24 = 0x7f0700a0;

        public static final int ic_board_background = 0x7f0700a1;

        public static final int ic_boars_team_logo = 0x7f0700a2;

        public static final int ic_check_circle_24px = 0x7f0700a3;

        public static final int ic_check_circle_outline_24px = 0x7f0700a4;

        public static final int ic_chickens_team_logo = 0x7f0700a5;

        public static final int ic_clock_tile = 0x7f0700a7;

        public static final int ic_down_arrow = 0x7f0700a8;

        public static final int ic_email = 0x7f0700a9;

        public static final int ic_games_tile = 0x7f0700aa;

        public static final int ic_hard_tile = 0x7f0700ab;

        public static final int ic_hourglass_tile = 0x7f0700ac;

        public static final int ic_info = 0x7f0700ad;

        public static final int ic_launcher_background = 0x7f0700af;

        public static final int ic_launcher_foreground = 0x7f0700b0;

        public static final int ic_left_arrow = 0x7f0700b1;

        public static final int ic_lock_icon = 0x7f0700b2;

        public static final int ic_menu_questions = 0x7f0700b6;

        public static final int ic_menu_seconds = 0x7f0700b7;

        public static final int ic_menu_taboo = 0x7f0700b8;

        public static final int ic_movies_tile = 0x7f0700b9;

        public static final int ic_pl_flag = 0x7f0700be;

        public static final int ic_player_indicator = 0x7f0700bf;

        public static final int ic_player_koala = 0x7f0700c0;

        public static final int ic_question_mark = 0x7f0700c1;

        public static final int ic_us_flag = 0x7f0700c2;

        public static final int ic_volume_off = 0x7f0700c3;

        public static final int ic_volume_on = 0x7f0700c4;

        public static final int initials_textview_background = 0x7f0700c5;

        public static final int oval_interactive_with_border = 0x7f07010a;

        public static final int playername_edittext_background = 0x7f07010b;

        public static final int splash_screen_drawable = 0x7f07010d;
    }
    /** @suppress */
    public static final class font {
        private font() {}

        public static final int lobster_cyrillic_regular = 0x7f080000;

        public static final int lobster_two_bold = 0x7f080001;

        public static final int lobster_two_bold_italic = 0x7f080002;

        public static final int lobster_two_italic = 0x7f080003;

        public static final int lobster_two_regular = 0x7f080004;
    }
    /** @suppress */
    public static final class id {
        private id() {}

        public static final int actionButton = 0x7f090030;

        public static final int animatedCardFront = 0x7f090052;

        public static final int arc = 0x7f090055;

        public static final int backButton = 0x7f09005c;

        public static final int background = 0x7f09005d;

        public static final int blueTeamBackground = 0x7f090064;

        public static final int blueTeamLabel = 0x7f090065;

        public static final int blueTeamScore = 0x7f090066;

        public static final int border = 0x7f090067;

        public static final int bottomCard = 0x7f090069;

        public static final int button2 = 0x7f09006e;

        public static final int button3 = 0x7f09006f;

        public static final int button4 = 0x7f090070;

        public static final int buttonGuideline = 0x7f090071;

        public static final int buttonLayout = 0x7f090072;

        public static final int buyButton = 0x7f090074;

        public static final int cardDeck = 0x7f090078;

        public static final int categoryTextView = 0x7f09007a;

        public static final int charadesScoreBoard = 0x7f090083;

        public static final int circle = 0x7f090087;

        public static final int container = 0x7f090092;

        public static final int descriptionTextView = 0x7f0900a7;

        public static final int desenImageView = 0x7f0900a8;

        public static final int dot = 0x7f0900b6;

        public static final int editTextTextPersonName = 0x7f0900c4;

        public static final int emailButton = 0x7f0900c7;

        public static final int enabledCheckBox = 0x7f0900c9;

        public static final int frontroot = 0x7f0900e0;

        public static final int gameList = 0x7f0900e3;

        public static final int guessedButton = 0x7f0900ec;

        public static final int guessedOrStartButton = 0x7f0900ed;

        public static final int headerTextView = 0x7f0900ef;

        public static final int hintTextView = 0x7f0900f2;

        public static final int imageView = 0x7f0900ff;

        public static final int infoButton = 0x7f090104;

        public static final int initialsTextView = 0x7f090105;

        public static final int languageButton = 0x7f09010e;

        public static final int leftIcon = 0x7f090111;

        public static final int leftLayout = 0x7f090112;

        public static final int leftScore = 0x7f090113;

        public static final int leftShadow = 0x7f090114;

        public static final int leftTrail = 0x7f090116;

        public static final int menuArc = 0x7f090137;

        public static final int message = 0x7f090138;

        public static final int middleCard = 0x7f09013a;

        public static final int negativeButton = 0x7f090162;

        public static final int neutralButton = 0x7f090163;

        public static final int nextQuestionTextView = 0x7f090167;

        public static final int numberOfWordsTextView = 0x7f090170;

        public static final int packList = 0x7f090177;

        public static final int packSummaryTextView = 0x7f090178;

        public static final int playButton = 0x7f090185;

        public static final int playerIndicator = 0x7f090186;

        public static final int playerIndicatorLayout = 0x7f090187;

        public static final int playerIndicatorShadow = 0x7f090188;

        public static final int playerList = 0x7f090189;

        public static final int playerNamesLabel = 0x7f09018a;

        public static final int playersBoard = 0x7f09018b;

        public static final int positiveButton = 0x7f09018e;

        public static final int progressBar = 0x7f090194;

        public static final int purchasableImageView = 0x7f090197;

        public static final int rightIcon = 0x7f09019e;

        public static final int rightLayout = 0x7f09019f;

        public static final int rightScore = 0x7f0901a0;

        public static final int rightShadow = 0x7f0901a1;

        public static final int rightTrail = 0x7f0901a3;

        public static final int root = 0x7f0901a6;

        public static final int rulesTextView = 0x7f0901aa;

        public static final int scoreBoard = 0x7f0901af;

        public static final int settingsList = 0x7f0901c5;

        public static final int shadow = 0x7f0901c6;

        public static final int skipButton = 0x7f0901ce;

        public static final int slider = 0x7f0901d2;

        public static final int soundButton = 0x7f0901d7;

        public static final int subtitle = 0x7f0901f0;

        public static final int subtitleTextView = 0x7f0901f1;

        public static final int tabooButton = 0x7f0901f5;

        public static final int tabuTextView = 0x7f0901f6;

        public static final int textView = 0x7f09020b;

        public static final int title = 0x7f090216;

        public static final int titleTextView = 0x7f090218;

        public static final int topCard = 0x7f09021c;

        public static final int topCardBack = 0x7f09021d;

        public static final int topCardFront = 0x7f09021e;

        public static final int topGuideline = 0x7f09021f;

        public static final int whiteArea = 0x7f090239;

        public static final int wordsTextView = 0x7f09023e;

        public static final int yellowTeamBackground = 0x7f090244;

        public static final int yellowTeamLabel = 0x7f090245;

        public static final int yellowTeamScore = 0x7f090246;
    }
    /** @suppress */
    public static final class layout {
        private layout() {}

        public static final int activity_charades_game_screen = 0x7f0c001c;

        public static final int activity_main = 0x7f0c001d;

        public static final int activity_player_list = 0x7f0c001e;

        public static final int activity_rules = 0x7f0c001f;

        public static final int activity_seconds_game_screen = 0x7f0c0020;

        public static final int activity_settings = 0x7f0c0021;

        public static final int activity_taboo_game_screen = 0x7f0c0022;

        public static final int buy_card_pack_dialog_background = 0x7f0c0023;

        public static final int card_back = 0x7f0c0024;

        public static final int card_deck_layout = 0x7f0c0025;

        public static final int card_front = 0x7f0c0026;

        public static final int charades_card_back = 0x7f0c0027;

        public static final int charades_card_front = 0x7f0c0028;

        public static final int charades_scoreboard = 0x7f0c0029;

        public static final int charades_scoreboard_layout = 0x7f0c002a;

        public static final int dialog_background = 0x7f0c003b;

        public static final int row_game_tile = 0x7f0c0084;

        public static final int row_pack = 0x7f0c0085;

        public static final int row_player = 0x7f0c0086;

        public static final int row_slider_setting = 0x7f0c0087;

        public static final int taboo_card_front = 0x7f0c008c;
    }
    /** @suppress */
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0000;

        public static final int ic_launcher_round = 0x7f0e0001;
    }
    /** @suppress */
    public static final class plurals {
        private plurals() {}

        public static final int charades_number_of_words = 0x7f0f0000;

        public static final int number_of_cards_and_packs_selected_formatted = 0x7f0f0002;

        public static final int seconds_number_of_players = 0x7f0f0003;
    }
    /** @suppress */
    public static final class raw {
        private raw() {}

        public static final int button_tap = 0x7f100000;

        public static final int card_flip = 0x7f100001;

        public static final int card_throw = 0x7f100002;

        public static final int failure = 0x7f100005;

        public static final int success = 0x7f100007;

        public static final int tabu_tabu_clock_sound90s = 0x7f100008;

        public static final int tabu_tabu_times_up = 0x7f100009;

        public static final int tuku_tuku_clock_sound_without_gong = 0x7f10000a;

        public static final int tuku_tuku_times_up = 0x7f10000b;
    }
    /** @suppress */
    public static final class string {
        private string() {}

        public static final int application_name = 0x7f11001d;

        public static final int application_short_description = 0x7f11001e;

        public static final int buy_button = 0x7f110025;

        public static final int charades_correct_button = 0x7f110029;

        public static final int charades_default_team_1_name = 0x7f11002a;

        public static final int charades_default_team_2_name = 0x7f11002b;

        public static final int charades_expansion_pack_name = 0x7f11002c;

        public static final int charades_game_hint_after_start = 0x7f11002d;

        public static final int charades_game_hint_before_start = 0x7f11002e;

        public static final int charades_game_name = 0x7f11002f;

        public static final int charades_game_rules = 0x7f110030;

        public static final int charades_game_short_description = 0x7f110031;

        public static final int charades_next_category = 0x7f110032;

        public static final int charades_number_cards_in_pack_formatted = 0x7f110033;

        public static final int charades_number_of_seconds_per_turn = 0x7f110034;

        public static final int charades_number_of_turns_per_round = 0x7f110035;

        public static final int charades_outdoor_activity_pack_name = 0x7f110036;

        public static final int charades_single_line_description = 0x7f110037;

        public static final int charades_start_button = 0x7f110038;

        public static final int charades_starter_pack_name = 0x7f110039;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f11003b;

        public static final int default_web_client_id = 0x7f11004f;

        public static final int facebook_app_id = 0x7f110056;

        public static final int feedback_mail_subject = 0x7f110057;

        public static final int game_finished_dialog_message_formatted = 0x7f110058;

        public static final int game_finished_dialog_title = 0x7f110059;

        public static final int game_finished_tie_dialog_message_formatted = 0x7f11005a;

        public static final int game_pasued_dialog_message = 0x7f11005b;

        public static final int game_pasued_dialog_title = 0x7f11005c;

        public static final int gcm_defaultSenderId = 0x7f11005d;

        public static final int google_api_key = 0x7f11005e;

        public static final int google_app_id = 0x7f11005f;

        public static final int google_crash_reporting_api_key = 0x7f110060;

        public static final int google_storage_bucket = 0x7f110061;

        public static final int leave_button = 0x7f110065;

        public static final int leave_the_game_dialog_message = 0x7f110066;

        public static final int leave_the_game_dialog_title = 0x7f110067;

        public static final int mail_not_configured_dialog_message = 0x7f110073;

        public static final int mixpanel_token = 0x7f110088;

        public static final int no_button = 0x7f1100c1;

        public static final int no_cards_selected_dialog_message = 0x7f1100c2;

        public static final int no_cards_selected_dialog_title = 0x7f1100c3;

        public static final int ok_button = 0x7f1100c5;

        public static final int pack_offer_description = 0x7f1100c6;

        public static final int pack_purchase_already_owned_message = 0x7f1100c7;

        public static final int pack_purchase_canceled_message = 0x7f1100c8;

        public static final int pack_purchase_failed_message = 0x7f1100c9;

        public static final int pack_purchase_in_progress_message = 0x7f1100ca;

        public static final int play_button = 0x7f1100d0;

        public static final int player_list_screen_title = 0x7f1100d1;

        public static final int project_id = 0x7f1100d3;

        public static final int purchase_thank_you_dialog_button = 0x7f1100d4;

        public static final int purchase_thank_you_dialog_message = 0x7f1100d5;

        public static final int purchase_thank_you_dialog_title = 0x7f1100d6;

        public static final int ready_button = 0x7f1100d7;

        public static final int repeat_button = 0x7f1100d8;

        public static final int resume_button = 0x7f1100d9;

        public static final int rules_title = 0x7f1100da;

        public static final int seconds_challenging_pack_name = 0x7f1100dc;

        public static final int seconds_default_player_name = 0x7f1100dd;

        public static final int seconds_difficulty_classic = 0x7f1100de;

        public static final int seconds_difficulty_easy = 0x7f1100df;

        public static final int seconds_difficulty_kids = 0x7f1100e0;

        public static final int seconds_done_button = 0x7f1100e1;

        public static final int seconds_expansion_pack_name = 0x7f1100e2;

        public static final int seconds_game_name = 0x7f1100e3;

        public static final int seconds_game_rules = 0x7f1100e4;

        public static final int seconds_game_short_description = 0x7f1100e5;

        public static final int seconds_games_pack_name = 0x7f1100e6;

        public static final int seconds_guessed_it_dialog_title = 0x7f1100e7;

        public static final int seconds_movies_pack_name = 0x7f1100e8;

        public static final int seconds_number_cards_in_pack_formatted = 0x7f1100e9;

        public static final int seconds_number_of_seconds_per_turn = 0x7f1100ea;

        public static final int seconds_prepare_dialog_message_formatted = 0x7f1100eb;

        public static final int seconds_question_goes_to_formatted = 0x7f1100ec;

        public static final int seconds_single_line_description = 0x7f1100ed;

        public static final int seconds_skip_button = 0x7f1100ee;

        public static final int seconds_start_button = 0x7f1100ef;

        public static final int seconds_starter_pack_name = 0x7f1100f0;

        public static final int seconds_uncover_button = 0x7f1100f1;

        public static final int taboo_challenging_pack_name = 0x7f1100f4;

        public static final int taboo_correct_answer_button = 0x7f1100f5;

        public static final int taboo_default_blue_team_name = 0x7f1100f6;

        public static final int taboo_default_yellow_team_name = 0x7f1100f7;

        public static final int taboo_difficulty_easy = 0x7f1100f8;

        public static final int taboo_difficulty_hard = 0x7f1100f9;

        public static final int taboo_difficulty_medium = 0x7f1100fa;

        public static final int taboo_expansion_pack_name = 0x7f1100fb;

        public static final int taboo_game_name = 0x7f1100fc;

        public static final int taboo_game_rules = 0x7f1100fd;

        public static final int taboo_game_short_description = 0x7f1100fe;

        public static final int taboo_game_single_line_description = 0x7f1100ff;

        public static final int taboo_number_cards_in_pack_formatted = 0x7f110100;

        public static final int taboo_number_of_forbidden_words_formatted = 0x7f110101;

        public static final int taboo_number_of_seconds_per_turn = 0x7f110102;

        public static final int taboo_number_of_turns_per_round = 0x7f110103;

        public static final int taboo_prepare_dialog_message_formatted = 0x7f110104;

        public static final int taboo_prepare_dialog_title = 0x7f110105;

        public static final int taboo_question_goes_to_formatted = 0x7f110106;

        public static final int taboo_skip_or_forbidden_word_button = 0x7f110107;

        public static final int taboo_starter_pack_name = 0x7f110108;

        public static final int taboo_team_name = 0x7f110109;

        public static final int taboo_team_ready_dialog_message_formatted = 0x7f11010a;

        public static final int taboo_team_ready_dialog_title_formatted = 0x7f11010b;

        public static final int truthordare_coming_soon_dialog_button = 0x7f11010c;

        public static final int truthordare_coming_soon_dialog_message = 0x7f11010d;

        public static final int truthordare_coming_soon_dialog_title = 0x7f11010e;

        public static final int yes_button = 0x7f110111;
    }
    /** @suppress */
    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f120007;

        public static final int BaseDialogAnimation = 0x7f12010f;

        public static final int CircularButton = 0x7f120114;

        public static final int CircularButton_IconButton = 0x7f120115;

        public static final int CircularButton_IconButton_Halved = 0x7f120116;

        public static final int CircularButton_Outlined = 0x7f120117;

        public static final int CircularButton_Outlined_IconButton = 0x7f120118;

        public static final int CircularButton_Outlined_IconButton_Universal = 0x7f120119;

        public static final int CircularButton_Outlined_Universal = 0x7f12011a;

        public static final int DialogButton = 0x7f12011b;

        public static final int DialogCorners = 0x7f12011c;

        public static final int DialogOverlay = 0x7f12011d;

        public static final int DialogTitle = 0x7f12011e;

        public static final int DialogTitle_DialogMessage = 0x7f12011f;

        public static final int NormalButton = 0x7f120133;

        public static final int PlayerNameEditText = 0x7f120142;

        public static final int ScreenTitle = 0x7f120173;

        public static final int ScreenTitle_Subtitle = 0x7f120174;

        public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f120191;
    }
}
