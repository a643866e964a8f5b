package com.github.raltatro.tagdrop;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}

        public static int metaButtonBarButtonStyle = 2130903836;
        public static int metaButtonBarStyle = 2130903837;
    }
    public static final class color {
        private color() {}

        public static int black_overlay = 2131034145;
        public static int ic_launcher_background = 2131034208;
        public static int scan_block_found = 2131034875;
        public static int scan_block_pending = 2131034876;
    }
    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
    }
    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_foreground = 2131165331;
        public static int ic_launcher_monochrome = 2131165332;
        public static int ic_map_pin = 2131165336;
        public static int ic_refresh = 2131165345;
        public static int ic_toolbar_logo = 2131165347;
    }
    public static final class id {
        private id() {}

        public static int actionChip = 2131230769;
        public static int action_backup = 2131230773;
        public static int action_browse_sources = 2131230781;
        public static int action_cbor = 2131230782;
        public static int action_create = 2131230785;
        public static int action_create_paper = 2131230786;
        public static int action_delete = 2131230787;
        public static int action_delete_all_keys = 2131230788;
        public static int action_delete_collection = 2131230789;
        public static int action_delete_paper = 2131230790;
        public static int action_demo_collection = 2131230791;
        public static int action_export_collection = 2131230793;
        public static int action_inspect_cbor = 2131230795;
        public static int action_map = 2131230796;
        public static int action_open_external = 2131230802;
        public static int action_qdef_spec = 2131230803;
        public static int action_readme = 2131230804;
        public static int action_refresh_all = 2131230805;
        public static int action_reload_defaults = 2131230806;
        public static int action_restore = 2131230807;
        public static int action_retained_keys = 2131230808;
        public static int action_save = 2131230809;
        public static int action_set_type = 2131230810;
        public static int action_share = 2131230811;
        public static int action_share_qr = 2131230812;
        public static int action_source_delete = 2131230813;
        public static int action_source_disable = 2131230814;
        public static int action_source_enable = 2131230815;
        public static int action_sources = 2131230816;
        public static int action_spec = 2131230817;
        public static int action_view_as = 2131230819;
        public static int action_view_cbor = 2131230820;
        public static int action_view_hex = 2131230821;
        public static int action_view_json = 2131230822;
        public static int action_view_rendered = 2131230823;
        public static int action_view_text = 2131230824;
        public static int action_write_nfc = 2131230825;
        public static int barcodeScanner = 2131230846;
        public static int bottomNav = 2131230855;
        public static int buttonAddFile = 2131230865;
        public static int buttonClear = 2131230866;
        public static int buttonDeleteKey = 2131230867;
        public static int buttonEnableLocation = 2131230868;
        public static int buttonExportIdentity = 2131230869;
        public static int buttonGenerate = 2131230870;
        public static int buttonGeneratePaper = 2131230871;
        public static int buttonImportIdentity = 2131230872;
        public static int buttonMap = 2131230873;
        public static int buttonMore = 2131230874;
        public static int buttonOpen = 2131230875;
        public static int buttonOpenHomepage = 2131230876;
        public static int buttonPasteUri = 2131230878;
        public static int buttonPause = 2131230879;
        public static int buttonPrint = 2131230880;
        public static int buttonPrintPaper = 2131230881;
        public static int buttonRefreshSource = 2131230882;
        public static int buttonRemoveFile = 2131230883;
        public static int buttonRestoreEmpty = 2131230884;
        public static int buttonShare = 2131230885;
        public static int buttonSourceMenu = 2131230886;
        public static int buttonToggleMap = 2131230887;
        public static int buttonWriteNfc = 2131230888;
        public static int checkAddParity = 2131230901;
        public static int checkCompress = 2131230902;
        public static int checkFileCompress = 2131230903;
        public static int checkIncludeAppRecord = 2131230904;
        public static int checkIncludeStandardRecord = 2131230905;
        public static int checkSign = 2131230906;
        public static int chipGroupTags = 2131230909;
        public static int containerFiles = 2131230922;
        public static int containerQrGrid = 2131230923;
        public static int editContent = 2131230970;
        public static int editFileContent = 2131230971;
        public static int editFileSlug = 2131230972;
        public static int editFilename = 2131230973;
        public static int editHint = 2131230974;
        public static int editIcon = 2131230975;
        public static int editPaperLabel = 2131230976;
        public static int editPaperSet = 2131230977;
        public static int editPaperSlug = 2131230978;
        public static int editPasteUri = 2131230979;
        public static int editSearch = 2131230980;
        public static int editSignerLabel = 2131230981;
        public static int emptyStateContainer = 2131230986;
        public static int fabAddSource = 2131230995;
        public static int fabCreate = 2131230996;
        public static int fabScan = 2131230997;
        public static int fragmentContainer = 2131231012;
        public static int guessedTypeBanner = 2131231024;
        public static int htmldisp = 2131231033;
        public static int imageQr = 2131231040;
        public static int imageThumbnail = 2131231041;
        public static int layoutIdentityButtons = 2131231055;
        public static int layoutSignerLabel = 2131231056;
        public static int map = 2131231066;
        public static int nav_collections = 2131231126;
        public static int nav_history = 2131231127;
        public static int nav_map = 2131231128;
        public static int previewButtonOpen = 2131231183;
        public static int previewButtonSave = 2131231184;
        public static int previewIcon = 2131231185;
        public static int previewMessage = 2131231186;
        public static int previewPanel = 2131231187;
        public static int previewSubtitle = 2131231188;
        public static int previewTitle = 2131231189;
        public static int readmeWebView = 2131231194;
        public static int recyclerCollections = 2131231196;
        public static int recyclerHistory = 2131231197;
        public static int recyclerKeys = 2131231198;
        public static int recyclerPages = 2131231199;
        public static int recyclerScanBoard = 2131231200;
        public static int recyclerSources = 2131231201;
        public static int specWebView = 2131231249;
        public static int spinnerFileMime = 2131231251;
        public static int spinnerMime = 2131231252;
        public static int textCacheId = 2131231290;
        public static int textCborDump = 2131231291;
        public static int textCheck = 2131231292;
        public static int textEmpty = 2131231293;
        public static int textHomeBadge = 2131231295;
        public static int textIcon = 2131231296;
        public static int textIdentityNote = 2131231297;
        public static int textInfo = 2131231298;
        public static int textInspectCbor = 2131231299;
        public static int textKeyDate = 2131231300;
        public static int textKeyHint = 2131231301;
        public static int textKeyPrefix = 2131231302;
        public static int textLabel = 2131231303;
        public static int textLockBadge = 2131231304;
        public static int textMeta = 2131231305;
        public static int textProgress = 2131231306;
        public static int textQrId = 2131231307;
        public static int textQrLabel = 2131231308;
        public static int textQrSub = 2131231309;
        public static int textReplies = 2131231310;
        public static int textReplyTo = 2131231311;
        public static int textRootHash = 2131231312;
        public static int textSectionHeader = 2131231313;
        public static int textSignatureBadge = 2131231314;
        public static int textSlug = 2131231315;
        public static int textSourceDisabledLabel = 2131231316;
        public static int textSourceEntryCount = 2131231317;
        public static int textSourceLastFetched = 2131231318;
        public static int textSourceName = 2131231319;
        public static int textSourceUrl = 2131231320;
        public static int textStandardRecordNote = 2131231323;
        public static int textStatus = 2131231325;
        public static int textSubtitle = 2131231326;
        public static int textTitle = 2131231327;
        public static int textType = 2131231329;
        public static int textUnlockBadge = 2131231330;
        public static int textUri = 2131231331;
        public static int toolbar = 2131231346;
    }
    public static final class layout {
        private layout() {}

        public static int activity_collection_detail = 2131427356;
        public static int activity_create = 2131427357;
        public static int activity_create_paper = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_read_me = 2131427360;
        public static int activity_receive = 2131427361;
        public static int activity_retained_keys = 2131427362;
        public static int activity_share_qr = 2131427363;
        public static int activity_sources = 2131427364;
        public static int activity_spec = 2131427365;
        public static int activity_viewdatauri = 2131427366;
        public static int activity_write_nfc_tag = 2131427367;
        public static int dialog_cbor_debug = 2131427385;
        public static int fragment_collections = 2131427386;
        public static int fragment_history = 2131427387;
        public static int fragment_map = 2131427388;
        public static int item_collection = 2131427391;
        public static int item_page = 2131427392;
        public static int item_paper_file_entry = 2131427393;
        public static int item_paper_qr = 2131427394;
        public static int item_retained_key = 2131427395;
        public static int item_scan_block = 2131427396;
        public static int item_section_header = 2131427397;
        public static int item_source = 2131427398;
        public static int item_tag_chip = 2131427399;
    }
    public static final class menu {
        private menu() {}

        public static int bottom_nav_main = 2131558400;
        public static int menu_collection_detail = 2131558401;
        public static int menu_create_fab = 2131558402;
        public static int menu_html_view = 2131558403;
        public static int menu_main = 2131558404;
        public static int menu_page_item = 2131558405;
        public static int menu_read_me = 2131558406;
        public static int menu_receive = 2131558407;
        public static int menu_retained_keys = 2131558408;
        public static int menu_source_item = 2131558409;
        public static int menu_sources = 2131558410;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }
    public static final class plurals {
        private plurals() {}

        public static int source_browse_added = 2131689473;
    }
    public static final class raw {
        private raw() {}

        public static int default_sources = 2131755008;
        public static int qdef_spec = 2131755009;
        public static int readme = 2131755010;
        public static int spec = 2131755011;
    }
    public static final class string {
        private string() {}

        public static int action_backup = 2131820573;
        public static int action_delete_all_keys = 2131820574;
        public static int action_delete_collection = 2131820575;
        public static int action_delete_paper = 2131820576;
        public static int action_export_collection = 2131820577;
        public static int action_open_external = 2131820578;
        public static int action_open_homepage = 2131820579;
        public static int action_restore = 2131820580;
        public static int action_save = 2131820581;
        public static int action_set_type = 2131820582;
        public static int action_share = 2131820583;
        public static int action_share_qr = 2131820584;
        public static int action_view_as = 2131820585;
        public static int action_view_raw_cbor = 2131820586;
        public static int action_write_nfc = 2131820587;
        public static int add_source_confirm = 2131820588;
        public static int add_source_manually = 2131820589;
        public static int add_source_message = 2131820590;
        public static int add_source_title = 2131820591;
        public static int already_found = 2131820592;
        public static int app_name = 2131820594;
        public static int awaiting_key = 2131820597;
        public static int backup_ready_message = 2131820598;
        public static int button_add_file = 2131820608;
        public static int button_clear = 2131820609;
        public static int button_decode_uri = 2131820610;
        public static int button_delete = 2131820611;
        public static int button_enable_location = 2131820612;
        public static int button_export_identity = 2131820613;
        public static int button_generate = 2131820614;
        public static int button_generate_paper = 2131820615;
        public static int button_import_identity = 2131820616;
        public static int button_map = 2131820617;
        public static int button_more = 2131820618;
        public static int button_more_desc = 2131820619;
        public static int button_open = 2131820620;
        public static int button_open_settings = 2131820621;
        public static int button_pause = 2131820622;
        public static int button_print = 2131820623;
        public static int button_print_paper = 2131820624;
        public static int button_qdef_spec = 2131820625;
        public static int button_readme = 2131820626;
        public static int button_remove_file = 2131820627;
        public static int button_resume = 2131820628;
        public static int button_share_uri = 2131820629;
        public static int button_spec = 2131820630;
        public static int cache_saved = 2131820641;
        public static int camera_permission_denied = 2131820649;
        public static int cbor_debug_title = 2131820650;
        public static int chunk_before_manifest = 2131820654;
        public static int chunk_progress = 2131820655;
        public static int collection_adhoc_default_title = 2131820657;
        public static int collection_cached_progress = 2131820658;
        public static int collection_item_count = 2131820659;
        public static int collection_type_adhoc = 2131820660;
        public static int collection_type_loose = 2131820661;
        public static int collection_type_loose_created = 2131820662;
        public static int collection_type_paper = 2131820663;
        public static int collection_type_paper_created = 2131820664;
        public static int collection_untitled = 2131820665;
        public static int content_empty_error = 2131820667;
        public static int content_not_stored = 2131820668;
        public static int create_fab_desc = 2131820669;
        public static int delete_all_keys_confirm_message = 2131820672;
        public static int delete_all_keys_confirm_title = 2131820673;
        public static int delete_collection_confirm_message = 2131820674;
        public static int delete_collection_confirm_title = 2131820675;
        public static int delete_confirm_message = 2131820676;
        public static int delete_confirm_title = 2131820677;
        public static int delete_paper_confirm_message = 2131820678;
        public static int delete_paper_confirm_title = 2131820679;
        public static int demo_collection_added = 2131820680;
        public static int demo_collection_label = 2131820681;
        public static int domain_not_found = 2131820682;
        public static int empty_collection = 2131820683;
        public static int empty_history = 2131820684;
        public static int export_collection_message = 2131820687;
        public static int export_failed = 2131820688;
        public static int export_identity_passphrase_message = 2131820689;
        public static int export_identity_passphrase_title = 2131820690;
        public static int export_no_app_found = 2131820691;
        public static int export_saved = 2131820692;
        public static int file_cached = 2131820697;
        public static int file_not_scanned = 2131820698;
        public static int guessed_type_banner = 2131820711;
        public static int hash_mismatch = 2131820712;
        public static int hint_content = 2131820715;
        public static int hint_file_content = 2131820716;
        public static int hint_file_slug = 2131820717;
        public static int hint_filename = 2131820718;
        public static int hint_hint = 2131820719;
        public static int hint_icon = 2131820720;
        public static int hint_paper_label = 2131820721;
        public static int hint_paper_set = 2131820722;
        public static int hint_paper_slug = 2131820723;
        public static int hint_paste_uri = 2131820724;
        public static int hint_signer_label = 2131820725;
        public static int home_badge_desc = 2131820726;
        public static int import_identity_confirm_replace_message = 2131820728;
        public static int import_identity_confirm_replace_title = 2131820729;
        public static int import_identity_inconsistent = 2131820730;
        public static int import_identity_malformed = 2131820731;
        public static int import_identity_passphrase_message = 2131820732;
        public static int import_identity_passphrase_title = 2131820733;
        public static int import_identity_success = 2131820734;
        public static int import_identity_wrong_passphrase = 2131820735;
        public static int key_code_scanned = 2131820737;
        public static int label_compression = 2131820738;
        public static int label_file = 2131820739;
        public static int label_files_on_paper = 2131820740;
        public static int label_mime_type = 2131820741;
        public static int label_sign = 2131820742;
        public static int link_invalid = 2131820752;
        public static int location_permission_allow = 2131820753;
        public static int location_permission_message = 2131820754;
        public static int location_permission_not_now = 2131820755;
        public static int location_permission_title = 2131820756;
        public static int lock_badge_desc = 2131820757;
        public static int manifest_scanned = 2131820774;
        public static int map_no_locations = 2131820776;
        public static int menu_create = 2131820803;
        public static int menu_create_paper = 2131820804;
        public static int menu_demo_collection = 2131820805;
        public static int menu_drop_sources = 2131820806;
        public static int menu_retained_keys = 2131820807;
        public static int nav_link_scanned = 2131820871;
        public static int nfc_not_supported = 2131820872;
        public static int paper_file_content_error = 2131820874;
        public static int paper_file_slug_error = 2131820875;
        public static int paper_manifest_label = 2131820876;
        public static int paper_manifest_sub = 2131820877;
        public static int paper_no_files_error = 2131820878;
        public static int paper_not_scanned = 2131820879;
        public static int paper_parity_label = 2131820880;
        public static int paper_parity_sub = 2131820881;
        public static int paper_related_header = 2131820882;
        public static int paper_root_hash = 2131820883;
        public static int paper_scan_hint = 2131820884;
        public static int paper_scanned = 2131820885;
        public static int paper_scanned_with_found = 2131820886;
        public static int paper_sector_label = 2131820887;
        public static int paper_set = 2131820888;
        public static int paper_split_warning = 2131820889;
        public static int passphrase_dialog_title = 2131820890;
        public static int passphrase_hint_text = 2131820891;
        public static int passphrase_remember_key = 2131820892;
        public static int passphrase_unlock_once = 2131820893;
        public static int passphrase_wrong = 2131820894;
        public static int paste_uri_not_tagdrop = 2131820896;
        public static int preview_subtitle_format = 2131820901;
        public static int preview_unavailable_message = 2131820902;
        public static int preview_unavailable_title = 2131820903;
        public static int qr_cache_id = 2131820905;
        public static int qr_encode_error = 2131820906;
        public static int qr_too_large = 2131820907;
        public static int raw_scan_discard = 2131820908;
        public static int raw_scan_discarded = 2131820909;
        public static int raw_scan_import = 2131820910;
        public static int raw_scan_preview_full = 2131820911;
        public static int raw_scan_preview_hex_label = 2131820912;
        public static int raw_scan_preview_message = 2131820913;
        public static int raw_scan_preview_title = 2131820914;
        public static int raw_scan_preview_truncated = 2131820915;
        public static int raw_scan_preview_utf8_label = 2131820916;
        public static int related_found = 2131820917;
        public static int related_not_found = 2131820918;
        public static int replies_dialog_title = 2131820919;
        public static int replies_label = 2131820920;
        public static int reply_to_label = 2131820921;
        public static int reply_to_not_found = 2131820922;
        public static int restore_confirm_message = 2131820923;
        public static int restore_incompatible = 2131820924;
        public static int restore_invalid = 2131820925;
        public static int retained_key_prefix_format = 2131820926;
        public static int retained_keys_empty = 2131820927;
        public static int retained_keys_hint = 2131820928;
        public static int scan_fab_desc = 2131820931;
        public static int search_hint = 2131820932;
        public static int search_no_results = 2131820934;
        public static int set_type_apply = 2131820942;
        public static int set_type_dialog_title = 2131820943;
        public static int set_type_hint = 2131820944;
        public static int share_qr_add_parity = 2131820945;
        public static int share_qr_progress = 2131820946;
        public static int share_uri_title = 2131820947;
        public static int signature_invalid_desc = 2131820950;
        public static int signature_pending_desc = 2131820951;
        public static int signature_unknown_signer = 2131820952;
        public static int signature_verified_desc = 2131820953;
        public static int signing_identity_note = 2131820954;
        public static int slug_not_found = 2131820955;
        public static int source_action_delete = 2131820957;
        public static int source_action_disable = 2131820958;
        public static int source_action_enable = 2131820959;
        public static int source_browse_add = 2131820960;
        public static int source_browse_all_added = 2131820961;
        public static int source_browse_failed = 2131820962;
        public static int source_browse_none = 2131820963;
        public static int source_browse_title = 2131820964;
        public static int source_disabled_label = 2131820965;
        public static int source_entry_count = 2131820966;
        public static int source_fetch_failed = 2131820967;
        public static int source_fetch_failed_label = 2131820968;
        public static int source_fetch_some_failed = 2131820969;
        public static int source_last_fetched = 2131820970;
        public static int source_more_options = 2131820971;
        public static int source_name_hint = 2131820972;
        public static int source_never_fetched = 2131820973;
        public static int source_pin_broken = 2131820974;
        public static int source_pin_not_scanned = 2131820975;
        public static int source_pin_unknown = 2131820976;
        public static int source_pin_working = 2131820977;
        public static int source_refresh = 2131820978;
        public static int source_refresh_all = 2131820979;
        public static int source_related_title = 2131820980;
        public static int source_reload_defaults = 2131820981;
        public static int source_reload_defaults_done = 2131820982;
        public static int source_toggle_map = 2131820983;
        public static int sources_empty = 2131820984;
        public static int status_cached = 2131820987;
        public static int status_collecting = 2131820988;
        public static int status_not_cached = 2131820989;
        public static int status_ready = 2131820990;
        public static int tab_collections = 2131820991;
        public static int tab_history = 2131820992;
        public static int tab_map = 2131820993;
        public static int tag_chip_format = 2131820994;
        public static int thumbnail_desc = 2131820995;
        public static int title_activity_qdef_spec = 2131820996;
        public static int title_activity_read_me = 2131820997;
        public static int title_activity_spec = 2131820998;
        public static int title_collection_detail = 2131820999;
        public static int title_create = 2131821000;
        public static int title_create_paper = 2131821001;
        public static int title_retained_keys = 2131821002;
        public static int title_scan = 2131821003;
        public static int title_share_qr = 2131821004;
        public static int title_sources = 2131821005;
        public static int title_write_nfc = 2131821006;
        public static int unlock_badge_desc = 2131821009;
        public static int unlocked_items = 2131821010;
        public static int unsupported_code = 2131821011;
        public static int view_mode_cbor = 2131821012;
        public static int view_mode_hex = 2131821013;
        public static int view_mode_json = 2131821014;
        public static int view_mode_rendered = 2131821015;
        public static int view_mode_text = 2131821016;
        public static int write_nfc_done = 2131821017;
        public static int write_nfc_failed = 2131821018;
        public static int write_nfc_include_app_record = 2131821019;
        public static int write_nfc_include_standard_record = 2131821020;
        public static int write_nfc_read_only = 2131821021;
        public static int write_nfc_standard_record_note = 2131821022;
        public static int write_nfc_standard_record_too_large = 2131821023;
        public static int write_nfc_tag_too_small = 2131821024;
        public static int write_nfc_tap_next = 2131821025;
        public static int write_nfc_too_large = 2131821026;
        public static int write_nfc_unsupported_tag = 2131821027;
        public static int write_nfc_waiting = 2131821028;
    }
    public static final class style {
        private style() {}

        public static int AppTheme = 2131886091;
        public static int ButtonBar = 2131886368;
        public static int ButtonBarButton = 2131886369;
        public static int FullscreenActionBarStyle = 2131886373;
        public static int FullscreenTheme = 2131886374;
    }
    public static final class styleable {
        private styleable() {}

        public static int[] ButtonBarContainerTheme;
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0x00000000;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 0x00000001;


        static {
            ButtonBarContainerTheme = new int[] {
                    2130903836,
                    2130903837
            };
        }
    }
    public static final class xml {
        private xml() {}

        public static int file_paths = 2132017152;
    }
}
