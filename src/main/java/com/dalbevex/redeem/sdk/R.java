package com.dalbevex.redeem.sdk;

public final class R {
    public static final class drawable {
        public static final int btn_login2 = 2130837505;
        public static final int close_dialog_icon = 2130837506;
    }

    public static final class id {
        public static final int button = 2131230746;
        public static final int close_icon = 2131230740;
        public static final int content_layout = 2131230741;
        public static final int edit_text = 2131230742;
        public static final int progress_bar = 2131230745;
        public static final int prompt_layout = 2131230743;
        public static final int prompt_text = 2131230744;
        public static final int title_layout = 2131230739;
    }

    public static final class layout {
        public static final int dialog_customize = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2130968576;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
    }
}
