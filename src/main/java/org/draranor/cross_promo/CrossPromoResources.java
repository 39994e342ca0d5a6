/*
 * Collects fixed integer identifiers into seven nested holder classes by kind: color, drawable,
 * font, id, layout, string and style. Callers refer to them as CrossPromoResources.color.white and
 * similar. Nothing is computed; each field gets its literal value when its nested class is
 * initialized. No holder, outer or nested, can be instantiated from outside, because every
 * constructor is private. Within each holder the values rise in declaration order.
 */
package org.draranor.cross_promo;

/**
 * The outer class has no fields of its own and serves only as a namespace; its private constructor
 * keeps anyone from creating one.
 */
public final class CrossPromoResources {
    private CrossPromoResources() {
    }

    /**
     * These fields are public static int but not final, so they are not compile-time constants.
     * Readers fetch each value at run time, and any code in the program can reassign it.
     */
    public static final class color {
        /**
         * Twenty color values run from 0x7f06001e up to 0x7f060390 with gaps, rising with each
         * listed field.
         */
        public static int ad_background_color_dark = 0x7f06001e;

        public static int ad_text_bg = 0x7f06001f;

        public static int bg_dark_mid = 0x7f060028;

        public static int black = 0x7f060029;

        public static int blueish_gray = 0x7f06002a;

        public static int btn_action_color = 0x7f060036;

        public static int colorAccent = 0x7f06003f;

        public static int colorPrimary = 0x7f06004a;

        public static int colorPrimaryDark = 0x7f06004b;

        public static int dark_yellow = 0x7f06006e;

        public static int drawable_fill_color = 0x7f06009c;

        public static int gnn_bg_install = 0x7f0600a3;

        public static int gray = 0x7f0600a7;

        public static int process_screen_card_text_primary = 0x7f060354;

        public static int process_screen_card_text_secondary = 0x7f060355;

        /**
         * From process_screen_card_text_primary onward the values sit far above the first ten,
         * starting at 0x7f060354.
         */
        public static int rewarded_second_remaining_bg_color = 0x7f06035c;

        public static int text_primary_color = 0x7f060387;

        public static int transparent = 0x7f06038c;

        public static int white = 0x7f06038f;

        public static int yellow = 0x7f060390;

        /**
         * The same private-constructor pattern appears in every holder, so color only scopes its
         * static fields.
         */
        private color() {
        }
    }

    /**
     * Twenty drawable fields, also mutable statics, rise from 0x7f080085 to 0x7f080263. Nothing in
     * the code rejects two fields sharing a value, so a new entry needs one not already used here.
     */
    public static final class drawable {
        public static int banner_16_9 = 0x7f080085;

        public static int bg_color_with_rounded_corner = 0x7f080086;

        public static int bg_rounded_ad = 0x7f080089;

        public static int bg_rounded_corner_rectangle_darker = 0x7f08008a;

        public static int bg_rounded_stroke = 0x7f08008b;

        public static int bg_transparent_stroke = 0x7f08008d;

        public static int bottom_left_rounded_corner_background_4 = 0x7f08008e;

        public static int ic_android_default_24 = 0x7f0800db;

        public static int ic_baseline_arrow_back_ios_new_24 = 0x7f0800ea;

        public static int ic_baseline_arrow_forward_ios_24 = 0x7f0800eb;

        public static int ic_close_circle_24 = 0x7f080106;

        public static int ic_direct_download = 0x7f080110;

        public static int ic_download_10 = 0x7f080113;

        public static int ic_horizontal_dash_line = 0x7f080135;

        public static int ic_play_store_17 = 0x7f080190;

        public static int ic_rounded_circle_12 = 0x7f0801a6;

        public static int ic_star_fill_24 = 0x7f0801c6;

        public static int ic_vertical_line = 0x7f0801fc;

        public static int rounded_background = 0x7f080262;

        public static int rounded_corner_4dp = 0x7f080263;

        private drawable() {
        }
    }

    /**
     * There are only four font entries, and their values step by two: 0x7f090001, 0x7f090003,
     * 0x7f090005, 0x7f090007.
     */
    public static final class font {
        public static int inter_bold_700 = 0x7f090001;

        public static int inter_medium_500 = 0x7f090003;

        public static int inter_regular_400 = 0x7f090005;

        public static int inter_semibold_600 = 0x7f090007;

        private font() {
        }
    }

    /**
     * This is the largest holder, with fifty-six fields whose names mix camelCase and snake_case.
     * Callers must use each name exactly as written.
     */
    public static final class id {
        public static int ad_holder_bottom = 0x7f0a0049;

        public static int btnInstall = 0x7f0a0073;

        public static int clAdDescription = 0x7f0a0085;

        public static int clAdDetails = 0x7f0a0086;

        public static int clAdHeading = 0x7f0a0087;

        public static int clAdImageInfo = 0x7f0a0088;

        public static int clCrossRootView = 0x7f0a0089;

        public static int clDownloadAnInfo = 0x7f0a008a;

        public static int clDownloadAndRatingInfo = 0x7f0a008b;

        public static int clDownloadButtonAndPlayIcon = 0x7f0a008c;

        public static int clInstallBtn = 0x7f0a008d;

        public static int cvAppIcon = 0x7f0a00a9;

        public static int cvClose = 0x7f0a00aa;

        public static int cvIcon = 0x7f0a00ab;

        public static int cvImage = 0x7f0a00ac;

        public static int cvInstallBtn = 0x7f0a00ad;

        public static int cv_ad_status = 0x7f0a00ae;

        public static int description_container = 0x7f0a00b8;

        /**
         * The four guideline fields take consecutive values, 0x7f0a00ff through 0x7f0a0102.
         */
        public static int guidelineEightyFivePercent = 0x7f0a00ff;

        public static int guidelineEightyPercent = 0x7f0a0100;

        public static int guidelineFivePercent = 0x7f0a0101;

        public static int guidelineSixtyPercent = 0x7f0a0102;

        public static int ibCancel = 0x7f0a010d;

        public static int ibCloseAd = 0x7f0a010e;

        /**
         * The four ivBannerAspectRatio fields also take consecutive values, 0x7f0a0121 to
         * 0x7f0a0124.
         */
        public static int ivBannerAspectRatio16x9 = 0x7f0a0121;

        public static int ivBannerAspectRatio1x1 = 0x7f0a0122;

        public static int ivBannerAspectRatio4x5 = 0x7f0a0123;

        public static int ivBannerAspectRatio9x16 = 0x7f0a0124;

        public static int ivBlurred = 0x7f0a0125;

        public static int ivIcon = 0x7f0a0126;

        public static int ivPlayStore = 0x7f0a0127;

        public static int iv_divider_line = 0x7f0a0128;

        public static int iv_left_arrow = 0x7f0a0129;

        public static int iv_right_arrow = 0x7f0a012a;

        public static int llDownloadsInfo = 0x7f0a013a;

        public static int llInstallAndCancelButton = 0x7f0a013b;

        public static int llRatingAndReviews = 0x7f0a013c;

        public static int ratingBar = 0x7f0a01ba;

        public static int sliderPanel = 0x7f0a01e8;

        public static int top_bar = 0x7f0a022d;

        public static int tvAdAttribute = 0x7f0a023a;

        public static int tvAdStatus = 0x7f0a023b;

        public static int tvAppName = 0x7f0a023d;

        public static int tvDownloadCount = 0x7f0a0240;

        public static int tvDownloadOnThe = 0x7f0a0241;

        public static int tvDownloads = 0x7f0a0242;

        public static int tvLongDes = 0x7f0a0243;

        public static int tvMessage = 0x7f0a0244;

        public static int tvNegative = 0x7f0a0245;

        public static int tvPlayStore = 0x7f0a0246;

        public static int tvPositive = 0x7f0a0247;

        public static int tvRating = 0x7f0a0248;

        public static int tvReviews = 0x7f0a0249;

        public static int tvShortDes = 0x7f0a024a;

        public static int tvTitle = 0x7f0a024b;

        /**
         * viewPager, at 0x7f0a0253, holds the highest id value.
         */
        public static int viewPager = 0x7f0a0253;

        private id() {
        }
    }

    /**
     * All thirteen layout values form one unbroken run from 0x7f0d0034 through 0x7f0d0040, one
     * apart in listed order.
     */
    public static final class layout {
        public static int layout_ad_module_confirmation_dialog = 0x7f0d0034;

        public static int layout_cross_banner_ad_1 = 0x7f0d0035;

        public static int layout_cross_banner_ad_2 = 0x7f0d0036;

        public static int layout_cross_banner_ad_3 = 0x7f0d0037;

        public static int layout_cross_interstitial_ad_1 = 0x7f0d0038;

        public static int layout_cross_interstitial_ad_2 = 0x7f0d0039;

        public static int layout_cross_interstitial_ad_3 = 0x7f0d003a;

        public static int layout_cross_interstitial_ad_4 = 0x7f0d003b;

        public static int layout_cross_interstitial_ad_5 = 0x7f0d003c;

        public static int layout_cross_native_ad_1 = 0x7f0d003d;

        public static int layout_cross_native_ad_2 = 0x7f0d003e;

        public static int layout_interstitial_ad_activity = 0x7f0d003f;

        public static int layout_rewarded_ad_activity = 0x7f0d0040;

        private layout() {
        }
    }

    /**
     * These fields hold integer identifiers, not text: string.title reads as an int, never as
     * characters.
     */
    public static final class string {
        public static int ad = 0x7f120027;

        public static int app_long_description = 0x7f120034;

        public static int app_rating = 0x7f120036;

        public static int close = 0x7f12005e;

        public static int close_this_ad = 0x7f120061;

        public static int confirm_close_rewarded_ad = 0x7f120078;

        public static int download_number = 0x7f120086;

        public static int download_on_the = 0x7f120087;

        public static int downloads = 0x7f120089;

        public static int google_play = 0x7f12009f;

        public static int install = 0x7f1200a7;

        public static int message = 0x7f120113;

        public static int no_application_found_to_handle_this_action = 0x7f12015b;

        public static int remaining_seconds_for_reward = 0x7f120187;

        public static int resume = 0x7f12018b;

        public static int reviews = 0x7f12018c;

        public static int rewarded = 0x7f12018d;

        public static int something_went_wrong = 0x7f1201a2;

        public static int target_app_name = 0x7f1201ad;

        public static int title = 0x7f1201b2;

        /**
         * This private constructor, as in every holder, leaves the twenty string fields reachable
         * only through the class name.
         */
        private string() {
        }
    }

    /**
     * There are six style values. After PrimaryButtonThemeOverlay at 0x7f130169 they jump to
     * 0x7f130495, yet they stay ascending.
     */
    public static final class style {
        public static int CrossPromoAppTheme = 0x7f130130;

        public static int CrossPromoDialogTheme = 0x7f130131;

        public static int LargeWidthDialog = 0x7f13013f;

        public static int PrimaryButtonThemeOverlay = 0x7f130169;

        public static int crossPromoButtonStyle = 0x7f130495;

        public static int layoutTransparent = 0x7f130496;

        /**
         * With its only constructor private, style cannot be instantiated from outside.
         */
        private style() {
        }
    }
}
