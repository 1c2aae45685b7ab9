package br.com.fenvofen.app;

/**
 * Resource IDs of the app's resources.
 */
public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int content = 0x7f080073;
        public static int bottomNav = 0x7f080057;
        public static int overlayRoot = 0x7f080149;
        public static int overlayStatus = 0x7f08014b;
        public static int overlayApp = 0x7f080143;
        public static int overlayFare = 0x7f080144;
        public static int overlayTotal = 0x7f08014c;
        public static int overlayPickup = 0x7f080147;
        public static int overlayKmValue = 0x7f080146;
        public static int overlayHourValue = 0x7f080145;
        public static int overlayRatingValue = 0x7f080148;
        public static int overlaySignalBar = 0x7f08014a;
        public static int nav_home = 0x7f080120;
        public static int nav_stats = 0x7f080122;
        public static int nav_history = 0x7f08011f;
        public static int nav_settings = 0x7f080121;

        public static int txtStatus = 0x7f0801f6;
        public static int txtTodaySummary = 0x7f0801fb;
        public static int txtTodayOffers = 0x7f0801fa;
        public static int txtA11y = 0x7f0801e7;
        public static int btnToggle = 0x7f08005d;
        public static int btnSimulate = 0x7f08005c;
        public static int txtKmGoal = 0x7f0801f0;
        public static int txtHourGoal = 0x7f0801ef;
        public static int txtRatingGoal = 0x7f0801f2;
        public static int switchUber = 0x7f0801b3;
        public static int switch99 = 0x7f0801b0;
        public static int switchPickup = 0x7f0801b1;
        public static int switchVibration = 0x7f0801b4;
        public static int switchVoice = 0x7f0801b5;
        public static int switchRequireRating = 0x7f0801b2;
        public static int radioPosition = 0x7f080161;
        public static int radioTop = 0x7f080162;
        public static int radioMiddle = 0x7f080160;
        public static int inputKm = 0x7f0800cc;
        public static int inputHour = 0x7f0800cb;
        public static int inputTolerance = 0x7f0800d2;
        public static int inputRating = 0x7f0800d1;
        public static int inputMinFare = 0x7f0800cd;
        public static int inputPickupKm = 0x7f0800cf;
        public static int inputPickupMin = 0x7f0800d0;
        public static int inputOverlaySeconds = 0x7f0800ce;
        public static int btnSave = 0x7f08005b;
        public static int recycler = 0x7f080165;
        public static int txtEmpty = 0x7f0801ed;

        public static int statOffers = 0x7f0801a9;
        public static int statKm = 0x7f0801a8;
        public static int statHour = 0x7f0801a7;
        public static int statFare = 0x7f0801a6;
        public static int statAccepted = 0x7f0801a5;

        public static int txtApp = 0x7f0801e9;
        public static int txtRoute = 0x7f0801f5;
        public static int txtFare = 0x7f0801ee;
        public static int txtMetrics = 0x7f0801f1;
        public static int txtTime = 0x7f0801f8;
        public static int txtColor = 0x7f0801ea;
        public static int txtDecision = 0x7f0801eb;

        public static int simFare = 0x7f080189;
        public static int simTripKm = 0x7f08018d;
        public static int simTripMin = 0x7f08018e;
        public static int simPickupKm = 0x7f08018a;
        public static int simPickupMin = 0x7f08018b;
        public static int simRating = 0x7f08018c;

        public static int txtTitle = 0x7f0801f9;
        public static int txtSubtitle = 0x7f0801f7;
        public static int txtDecisionStatus = 0x7f0801ec;
        public static int txtResult = 0x7f0801f4;
        public static int txtAddresses = 0x7f0801e8;
        public static int txtRaw = 0x7f0801f3;
        public static int btnAccepted = 0x7f080059;
        public static int btnRejected = 0x7f08005a;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0f001d;
        public static int accessibility_description = 0x7f0f001b;
    }

    public static final class color {
        private color() {
        }

        public static int mc_bg = 0x7f0502b6;
        public static int mc_surface = 0x7f0502bd;
        public static int mc_border = 0x7f0502b7;
        public static int mc_text = 0x7f0502be;
        public static int mc_muted = 0x7f0502ba;
        public static int mc_green = 0x7f0502b8;
        public static int mc_green_dark = 0x7f0502b9;
        public static int mc_yellow = 0x7f0502bf;
        public static int mc_red = 0x7f0502bc;

        public static int mc_primary = 0x7f0502bb;
        public static int white = 0x7f05030f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_app = 0x7f070089;
        public static int ic_home = 0x7f070094;
        public static int ic_stats = 0x7f07009f;
        public static int ic_history = 0x7f070093;
        public static int ic_settings = 0x7f07009e;

        public static int bg_card = 0x7f070079;
        public static int bg_chip = 0x7f07007a;
        public static int bg_overlay = 0x7f07007b;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0b001c;
        public static int activity_offer_detail = 0x7f0b001d;

        public static int view_home = 0x7f0b006f;
        public static int view_simulator = 0x7f0b0072;
        public static int view_settings = 0x7f0b0071;
        public static int view_history = 0x7f0b006e;
        public static int view_stats = 0x7f0b0073;
        public static int item_offer = 0x7f0b0030;
        public static int view_overlay = 0x7f0b0070;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_nav = 0x7f0d0000;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_FenvoFen = 0x7f100274;
    }

    public static final class xml {
        private xml() {
        }

        public static int accessibility_service_config = 0x7f120000;
    }
}
