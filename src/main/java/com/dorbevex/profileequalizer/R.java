package com.dorbevex.profileequalizer;

public final class R {
    private R() {
    }

    public static final class font {
        public static final int antic_slab = 2131296256;
        public static final int doppio_one = 2131296257;
        public static final int gilda_display = 2131296258;
        public static final int gotu = 2131296259;
        public static final int opensanslight = 2131296260;

        private font() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int ButtonStyle = 2132017440;
        public static final int Theme_ProfileEqualizer = 2132017789;
        public static final int myDialog = 2132018288;
        public static final int seekBarStyles = 2132018289;
        public static final int spinnerStyleItem = 2132018290;

        private style() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int drawable_progress_tint = 2131099749;
        public static final int drawable_seekbar_tint = 2131099750;
        public static final int icon_launcher_background = 2131099757;
        public static final int purple_200 = 2131100423;
        public static final int purple_500 = 2131100424;
        public static final int purple_700 = 2131100425;
        public static final int switch_color = 2131100432;
        public static final int switch_thumb_tint = 2131100439;
        public static final int teal_200 = 2131100440;
        public static final int teal_700 = 2131100441;
        public static final int white = 2131100444;

        private color() {
        }
    }

    public static final class dimen {
        public static final int alerDialogButtonWidth = 2131165265;
        public static final int fab_margin = 2131165329;
        public static final int height400dp = 2131165333;
        public static final int scrollViewHeight = 2131165982;

        private dimen() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class drawable {
        public static final int arrow_left = 2131230840;
        public static final int arrow_leftold = 2131230841;
        public static final int arrow_right = 2131230842;
        public static final int arrow_rightold = 2131230843;
        public static final int background = 2131230846;
        public static final int buttonstyle = 2131230855;
        public static final int check = 2131230856;
        public static final int drawable_new_background = 2131230881;
        public static final int drawable_switch_thumb = 2131230882;
        public static final int ic_action_name = 2131230885;
        public static final int ic_launcher_foreground = 2131230896;
        public static final int ic_stat_name = 2131230905;
        public static final int icon_foreground = 2131230906;
        public static final int icon_launcher_background = 2131230907;
        public static final int icon_launcher_round = 2131230908;
        public static final int icon_service = 2131230909;
        public static final int info = 2131230911;
        public static final int pressedbuttonstyle = 2131230989;
        public static final int seekbarbassvirt = 2131230990;
        public static final int seekbarbutton5 = 2131230991;
        public static final int seekbarbuttonstyle = 2131230992;
        public static final int seekbarbuttonstylemaineq = 2131230993;
        public static final int switch_thumb_blue = 2131230994;
        public static final int switch_thumb_green = 2131230995;
        public static final int ico_information = 2131230996;
        public static final int ico_preset_delete = 2131230997;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int icon_launcher = 2131755009;
        public static final int icon_launcher_foreground = 2131755010;
        public static final int icon_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_custom_equalizer = 2131558428;
        public static final int activity_headphone_profile = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_options = 2131558431;
        public static final int activity_profile = 2131558432;
        public static final int spinner_style = 2131558521;
        public static final int support_activity = 2131558522;

        private layout() {
        }
    }

    public static final class menu {
        public static final int nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class raw {
        public static final int bassboost = 2131886080;
        public static final int custompresets = 2131886081;
        public static final int eightbandprofiles = 2131886082;
        public static final int eightbandprofilesbt = 2131886083;
        public static final int equalizersettings = 2131886084;
        public static final int newforprofilesetting = 2131886087;
        public static final int profilesettings = 2131886088;
        public static final int savedpresets = 2131886089;
        public static final int savedprofiles = 2131886090;
        public static final int savedprofilesbt = 2131886091;
        public static final int startupcounter = 2131886092;
        public static final int switchtenband = 2131886093;
        public static final int tenband_cpresets = 2131886094;
        public static final int tenband_spresets = 2131886095;
        public static final int tenbandequsettings = 2131886096;
        public static final int tenbandprofilesettings = 2131886097;
        public static final int virtualizer = 2131886098;

        private raw() {
        }
    }

    public static final class id {
        public static final int FiveBandEqualizer = 2131361797;
        public static final int Options = 2131361800;
        public static final int TenBandEqualizer = 2131361808;
        public static final int adView = 2131361866;
        public static final int adViewOptAct = 2131361867;
        public static final int buttonBand14000ProfAct = 2131361899;
        public static final int buttonBand1ProfAct = 2131361900;
        public static final int buttonBand230ProfAct = 2131361901;
        public static final int buttonBand2ProfAct = 2131361902;
        public static final int buttonBand3600ProfAct = 2131361903;
        public static final int buttonBand3ProfAct = 2131361904;
        public static final int buttonBand4ProfAct = 2131361905;
        public static final int buttonBand5ProfAct = 2131361906;
        public static final int buttonBand60ProfAct = 2131361907;
        public static final int buttonBand6ProfAct = 2131361908;
        public static final int buttonBand7ProfAct = 2131361909;
        public static final int buttonBand8ProfAct = 2131361910;
        public static final int buttonBand910ProfAct = 2131361911;
        public static final int buttonBand9ProfAct = 2131361912;
        public static final int buttonConnectBTProfile = 2131361913;
        public static final int buttonCreatePreset = 2131361914;
        public static final int buttonDeletePreset = 2131361915;
        public static final int buttonDisconnectBTProfile = 2131361916;
        public static final int buttonEditCreateProfile = 2131361917;
        public static final int buttonLevleDownLeftEqAct = 2131361918;
        public static final int buttonLevleDownLeftProfAct = 2131361919;
        public static final int buttonLevleDownRightEqAct = 2131361920;
        public static final int buttonLevleDownRightProfAct = 2131361921;
        public static final int buttonLevleUpLeftEqAct = 2131361922;
        public static final int buttonLevleUpLeftProfAct = 2131361923;
        public static final int buttonLevleUpRightEqAct = 2131361924;
        public static final int buttonLevleUpRightProfAct = 2131361925;
        public static final int buttonNewPreset = 2131361926;
        public static final int buttonProfileNew = 2131361928;
        public static final int buttonResetPreset = 2131361929;
        public static final int buttonSaveCustomPreset = 2131361930;
        public static final int buttonSelectSeekBar10EqAct = 2131361931;
        public static final int buttonSelectSeekBar14000EqAct = 2131361932;
        public static final int buttonSelectSeekBar1EqAct = 2131361933;
        public static final int buttonSelectSeekBar230EqAct = 2131361934;
        public static final int buttonSelectSeekBar2EqAct = 2131361935;
        public static final int buttonSelectSeekBar3600EqAct = 2131361936;
        public static final int buttonSelectSeekBar3EqAct = 2131361937;
        public static final int buttonSelectSeekBar4EqAct = 2131361938;
        public static final int buttonSelectSeekBar5EqAct = 2131361939;
        public static final int buttonSelectSeekBar60EqAct = 2131361940;
        public static final int buttonSelectSeekBar6EqAct = 2131361941;
        public static final int buttonSelectSeekBar7EqAct = 2131361942;
        public static final int buttonSelectSeekBar8EqAct = 2131361943;
        public static final int buttonSelectSeekBar910EqAct = 2131361944;
        public static final int buttonSelectSeekBar9EqAct = 2131361945;
        public static final int buttonStopPlayingProfAct = 2131361946;
        public static final int constraint10Band = 2131361973;
        public static final int constraint10BandProfile = 2131361974;
        public static final int constraint5BandProfile = 2131361975;
        public static final int constraintBand5 = 2131361976;
        public static final int constraintMainBassBoost = 2131361977;
        public static final int constraintMainNoiseReduction = 2131361978;
        public static final int constraintMainPreset = 2131361979;
        public static final int constraintMainVisalization = 2131361980;
        public static final int constraintProfileMainAct = 2131361981;
        public static final int drawer_layout = 2131362024;
        public static final int drawer_layout_options = 2131362025;
        public static final int drawerlayoutSupAct = 2131362026;
        public static final int editTextSelectedPreset = 2131362033;
        public static final int emailTextFieldSupAct = 2131362037;
        public static final int footer = 2131362061;
        public static final int guideline4 = 2131362074;
        public static final int headPhonePrDeleteProfile = 2131362075;
        public static final int headPhonePrResetProfile = 2131362076;
        public static final int headPhonePrSavePreset = 2131362077;
        public static final int headphoneNewProfile = 2131362079;
        public static final int headphonePrSpinner = 2131362080;
        public static final int imageInfoEqualizerActivity = 2131362094;
        public static final int imageInfoHeaphoneActivity = 2131362095;
        public static final int imageInfoNoiseReduction = 2131362096;
        public static final int imageInfoPreset = 2131362097;
        public static final int imageInfoProfile = 2131362098;
        public static final int imageInfoProfileActivity = 2131362099;
        public static final int imgArrowLeft = 2131362100;
        public static final int imgArrowRight = 2131362101;
        public static final int nav_view = 2131362189;
        public static final int nav_view_options = 2131362190;
        public static final int navviewSupAct = 2131362198;
        public static final int presetSeekbars = 2131362244;
        public static final int profileSeekBars = 2131362246;
        public static final int scroll8BandProfile = 2131362267;
        public static final int scrollViewMain = 2131362271;
        public static final int scrollViewSeekbar10EqAct = 2131362272;
        public static final int seekBarBand1 = 2131362284;
        public static final int seekBarBand10 = 2131362285;
        public static final int seekBarBand14000 = 2131362286;
        public static final int seekBarBand1Profile = 2131362287;
        public static final int seekBarBand2 = 2131362288;
        public static final int seekBarBand230 = 2131362289;
        public static final int seekBarBand230Profile = 2131362290;
        public static final int seekBarBand2Profile = 2131362291;
        public static final int seekBarBand3 = 2131362292;
        public static final int seekBarBand3600 = 2131362293;
        public static final int seekBarBand3600Profile = 2131362294;
        public static final int seekBarBand3Profile = 2131362295;
        public static final int seekBarBand4 = 2131362296;
        public static final int seekBarBand4Profile = 2131362297;
        public static final int seekBarBand5 = 2131362298;
        public static final int seekBarBand5Profile = 2131362299;
        public static final int seekBarBand6 = 2131362300;
        public static final int seekBarBand60 = 2131362301;
        public static final int seekBarBand60Profile = 2131362302;
        public static final int seekBarBand6Profile = 2131362303;
        public static final int seekBarBand7 = 2131362304;
        public static final int seekBarBand7Profile = 2131362305;
        public static final int seekBarBand8 = 2131362306;
        public static final int seekBarBand8Profile = 2131362307;
        public static final int seekBarBand8kProfile = 2131362308;
        public static final int seekBarBand9 = 2131362309;
        public static final int seekBarBand910 = 2131362310;
        public static final int seekBarBand910Profile = 2131362311;
        public static final int seekBarBand9Profile = 2131362312;
        public static final int seekBarBandMain1 = 2131362313;
        public static final int seekBarBandMain10 = 2131362314;
        public static final int seekBarBandMain2 = 2131362315;
        public static final int seekBarBandMain3 = 2131362316;
        public static final int seekBarBandMain4 = 2131362317;
        public static final int seekBarBandMain5 = 2131362318;
        public static final int seekBarBandMain6 = 2131362319;
        public static final int seekBarBandMain7 = 2131362320;
        public static final int seekBarBandMain8 = 2131362321;
        public static final int seekBarBandMain9 = 2131362322;
        public static final int seekBarBassBoost = 2131362323;
        public static final int seekBarMainPreset14000 = 2131362324;
        public static final int seekBarMainPreset230 = 2131362325;
        public static final int seekBarMainPreset3600 = 2131362326;
        public static final int seekBarMainPreset60 = 2131362327;
        public static final int seekBarMainPreset910 = 2131362328;
        public static final int seekBarVirtualizer = 2131362329;
        public static final int sendButtonSupAct = 2131362333;
        public static final int spinnerEqualizerPreset = 2131362353;
        public static final int spinnerPresetName = 2131362354;
        public static final int spinnerProfile = 2131362355;
        public static final int spinnerStepSizeOptionsAct = 2131362356;
        public static final int switchBTProfileOptions = 2131362379;
        public static final int switchBassBoost = 2131362380;
        public static final int switchEqualizerOnOff = 2131362381;
        public static final int switchFineAdjustmentEqOptAct = 2131362382;
        public static final int switchFineAdjustmentProfileOptAct = 2131362383;
        public static final int switchNoiseReductionMain = 2131362384;
        public static final int switchNoiseReductionOptAct = 2131362385;
        public static final int switchOnlyEqOptAct = 2131362386;
        public static final int switchProfile = 2131362387;
        public static final int switchVirtualizer = 2131362388;
        public static final int switchVisualizerOptAct = 2131362389;
        public static final int textView = 2131362411;
        public static final int textView2 = 2131362412;
        public static final int textView3 = 2131362413;
        public static final int textView4 = 2131362414;
        public static final int textView5 = 2131362415;
        public static final int textViewActivePreset = 2131362416;
        public static final int textViewActiveProfile = 2131362417;
        public static final int textViewBand1 = 2131362418;
        public static final int textViewBand10 = 2131362419;
        public static final int textViewBand14000 = 2131362420;
        public static final int textViewBand1Profile = 2131362421;
        public static final int textViewBand2 = 2131362422;
        public static final int textViewBand230 = 2131362423;
        public static final int textViewBand230Profile = 2131362424;
        public static final int textViewBand2Profile = 2131362425;
        public static final int textViewBand3 = 2131362426;
        public static final int textViewBand3600 = 2131362427;
        public static final int textViewBand3600Profile = 2131362428;
        public static final int textViewBand3Profile = 2131362429;
        public static final int textViewBand4 = 2131362430;
        public static final int textViewBand4Profile = 2131362431;
        public static final int textViewBand5 = 2131362432;
        public static final int textViewBand5Profile = 2131362433;
        public static final int textViewBand6 = 2131362434;
        public static final int textViewBand60 = 2131362435;
        public static final int textViewBand60Profile = 2131362436;
        public static final int textViewBand6Profile = 2131362437;
        public static final int textViewBand7 = 2131362438;
        public static final int textViewBand7Profile = 2131362439;
        public static final int textViewBand8 = 2131362440;
        public static final int textViewBand8Profile = 2131362441;
        public static final int textViewBand8kProfile = 2131362442;
        public static final int textViewBand9 = 2131362443;
        public static final int textViewBand910 = 2131362444;
        public static final int textViewBand910Profile = 2131362445;
        public static final int textViewBand9Profile = 2131362446;
        public static final int textViewBassBoost = 2131362447;
        public static final int textViewBtProfileOptions = 2131362448;
        public static final int textViewConnectBTDeviceProfile = 2131362449;
        public static final int textViewConnectBtToDeviceHeader = 2131362450;
        public static final int textViewConnectedBtToDeviceProfile = 2131362451;
        public static final int textViewCurrentConnectedBTProfileHeader = 2131362452;
        public static final int textViewFineAdjustmentEqOptAct = 2131362453;
        public static final int textViewFineAdjustmentEqOptAct2 = 2131362454;
        public static final int textViewLevelBand14000 = 2131362455;
        public static final int textViewLevelBand230 = 2131362456;
        public static final int textViewLevelBand3600 = 2131362457;
        public static final int textViewLevelBand60 = 2131362458;
        public static final int textViewLevelBand910 = 2131362459;
        public static final int textViewNoiseReductionMain = 2131362460;
        public static final int textViewNoiseReductionOptAct = 2131362461;
        public static final int textViewOnlyEqOptAct = 2131362462;
        public static final int textViewPresetHead = 2131362463;
        public static final int textViewProfileHead = 2131362464;
        public static final int textViewStepSizeHeaderOptionsAct = 2131362465;
        public static final int textViewVisualizrOptAct = 2131362466;
        public static final int textViewlevel1 = 2131362467;
        public static final int textViewlevel10 = 2131362468;
        public static final int textViewlevel2 = 2131362469;
        public static final int textViewlevel3 = 2131362470;
        public static final int textViewlevel4 = 2131362471;
        public static final int textViewlevel5 = 2131362472;
        public static final int textViewlevel6 = 2131362473;
        public static final int textViewlevel7 = 2131362474;
        public static final int textViewlevel8 = 2131362475;
        public static final int textViewlevel9 = 2131362476;
        public static final int textVirtualizer = 2131362477;
        public static final int visualizationView = 2131362520;

        private id() {
        }
    }

    public static final class string {
        public static final int Active = 2131951616;
        public static final int ActivePreset = 2131951617;
        public static final int ActiveProfile = 2131951618;
        public static final int BassBoost = 2131951619;
        public static final int DeactivateEqVirtualization = 2131951620;
        public static final int Delete = 2131951621;
        public static final int Edit = 2131951622;
        public static final int EqualizerNot5Band = 2131951623;
        public static final int EqualizerPreset = 2131951624;
        public static final int HeadphoneProfiles = 2131951625;
        public static final int Info10BandEqProfAct = 2131951626;
        public static final int Info5BandEqAct = 2131951627;
        public static final int InfoDialogPresetActivity = 2131951628;
        public static final int InfoDialogPresetMain = 2131951629;
        public static final int InfoDialogProfileAvtivity = 2131951630;
        public static final int InfoMorePresets = 2131951631;
        public static final int InfoMoreProfiles = 2131951632;
        public static final int InfoNoiseReduction = 2131951633;
        public static final int InfoProfileMain = 2131951634;
        public static final int New = 2131951635;
        public static final int No = 2131951636;
        public static final int NoiseReductionMain = 2131951637;
        public static final int Off = 2131951638;
        public static final int Ok = 2131951639;
        public static final int On = 2131951640;
        public static final int OnlyEqualizer = 2131951641;
        public static final int Optionen = 2131951642;
        public static final int Preset = 2131951643;
        public static final int PresetExists = 2131951644;
        public static final int PresetSaved = 2131951645;
        public static final int Preview = 2131951646;
        public static final int Profile = 2131951647;
        public static final int ProfileExists = 2131951648;
        public static final int ProfileSaved = 2131951649;
        public static final int ReallyDeletePreset = 2131951650;
        public static final int ReallyDeleteProfile = 2131951651;
        public static final int Reset = 2131951652;
        public static final int Save = 2131951653;
        public static final int StandardCantChanged = 2131951654;
        public static final int StandartPresetsNotDeleted = 2131951655;
        public static final int TenBandEqualizer = 2131951656;
        public static final int ToneRange14kHzHint = 2131951657;
        public static final int ToneRange230HzHint = 2131951658;
        public static final int ToneRange36HzHint = 2131951659;
        public static final int ToneRange60HzHint = 2131951660;
        public static final int ToneRange8kHzHint = 2131951661;
        public static final int ToneRange910HzHint = 2131951662;
        public static final int Virtualization = 2131951663;
        public static final int Visualization = 2131951664;
        public static final int Yes = 2131951665;
        public static final int activateMicrophonePermission = 2131951693;
        public static final int app_name = 2131951695;
        public static final int bassBoostRangeHint = 2131951697;
        public static final int bugMessage = 2131951704;
        public static final int choosePresetToEditHint = 2131951715;
        public static final int chooseProfileToEditHint = 2131951716;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951718;
        public static final int deactivatOtherEqualizer = 2131951737;
        public static final int deactivateEqualizerToUseEqualizer = 2131951738;
        public static final int default_web_client_id = 2131951740;
        public static final int editPresetHint = 2131951742;
        public static final int editProfileHint = 2131951743;
        public static final int enableNotification = 2131951744;
        public static final int equalizerStepSize = 2131951745;
        public static final int fineAdjustmentEqualizer = 2131951751;
        public static final int fineAdjustmentProfile = 2131951752;
        public static final int fiveBand = 2131951753;
        public static final int gcm_defaultSenderId = 2131951754;
        public static final int google_api_key = 2131951755;
        public static final int google_app_id = 2131951756;
        public static final int google_crash_reporting_api_key = 2131951757;
        public static final int google_storage_bucket = 2131951758;
        public static final int infoPresetHint = 2131951761;
        public static final int infoProfileHint = 2131951762;
        public static final int nav_close = 2131951866;
        public static final int nav_open = 2131951867;
        public static final int presetEditTextHint = 2131951875;
        public static final int presetPreview14kHzHint = 2131951876;
        public static final int presetPreview230HzHint = 2131951877;
        public static final int presetPreview36kHzHint = 2131951878;
        public static final int presetPreview60HzHint = 2131951879;
        public static final int presetPreview910HzHint = 2131951880;
        public static final int profileToEditHint = 2131951881;
        public static final int project_id = 2131951882;
        public static final int rootedMessage = 2131951883;
        public static final int selectFrequenzyFirstMessage = 2131951888;
        public static final int stopPlayingButton = 2131951894;
        public static final int switchBassBoostHint = 2131951895;
        public static final int switchPresetHint = 2131951896;
        public static final int switchProfileOnHint = 2131951897;
        public static final int switchVirtualizationOnHint = 2131951898;
        public static final int ten0Band = 2131951899;
        public static final int title_activity_custom_equalizer = 2131951900;
        public static final int virtualizationRangeHint = 2131951901;
        public static final int couldntGetVirt = 2131951902;
        public static final int edit = 2131951903;
        public static final int errorSBBStrength = 2131951904;

        private string() {
        }
    }
}
