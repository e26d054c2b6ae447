package zalmeVel.spyToolkit;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int black=0x7f020001;
        public static final int boat=0x7f020002;
        public static final int briefcase=0x7f020003;
        public static final int bug_button=0x7f020004;
        public static final int cipher_maker_button=0x7f020005;
        public static final int code_break_button_locked=0x7f020006;
        public static final int code_breaker_button=0x7f020007;
        public static final int code_creation_manual_button=0x7f020008;
        public static final int code_creation_manual_button_locked=0x7f020009;
        public static final int code_name=0x7f02000a;
        public static final int dark_background=0x7f02000b;
        public static final int diversion_button=0x7f02000c;
        public static final int flashlight_button=0x7f02000d;
        public static final int home=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int intruder_alert_button=0x7f020010;
        public static final int intruder_alert_button_locked=0x7f020011;
        public static final int key=0x7f020012;
        public static final int light_background=0x7f020013;
        public static final int manual_button=0x7f020014;
        public static final int more_from_developer_button=0x7f020015;
        public static final int morse=0x7f020016;
        public static final int morse_code_button=0x7f020017;
        public static final int odysseus=0x7f020018;
        public static final int rate=0x7f020019;
        public static final int screenshot=0x7f02001a;
        public static final int security_button=0x7f02001b;
        public static final int stealth_camera_button=0x7f02001c;
        public static final int suspect_book_button=0x7f02001d;
        public static final int transmit_button=0x7f02001e;
        public static final int transparent=0x7f02001f;
        public static final int voice_disguiser_button=0x7f020020;
        public static final int white=0x7f020021;
        public static final int wrench=0x7f020022;
    }
    public static final class id {
        public static final int action_settings=0x7f090049;
        public static final int activate=0x7f090024;
        public static final int book_cipher=0x7f09001a;
        public static final int bug=0x7f090007;
        public static final int bug_instructions=0x7f09002d;
        public static final int button1=0x7f090010;
        public static final int button2=0x7f090014;
        public static final int button3=0x7f090013;
        public static final int button4=0x7f090012;
        public static final int button5=0x7f090011;
        public static final int button6=0x7f090025;
        public static final int button7=0x7f090026;
        public static final int button8=0x7f090027;
        public static final int button9=0x7f090028;
        public static final int buyButton=0x7f090038;
        public static final int camera_instructions=0x7f09002e;
        public static final int checkBox1=0x7f090021;
        public static final int checkBox2=0x7f090022;
        public static final int checkBox3=0x7f090023;
        public static final int cipher_maker=0x7f09000a;
        public static final int cipher_maker_instructions=0x7f090030;
        public static final int cipher_seed=0x7f09003b;
        public static final int code_breaker=0x7f09000b;
        public static final int code_breaker_instructions=0x7f090031;
        public static final int code_creation_manual=0x7f09000c;
        public static final int code_name=0x7f090006;
        public static final int code_name_generator_instructions=0x7f09002c;
        public static final int covert_cam=0x7f090008;
        public static final int decode=0x7f090018;
        public static final int diversion=0x7f090005;
        public static final int diversion_instructions=0x7f09002b;
        public static final int editText1=0x7f090015;
        public static final int editText2=0x7f090016;
        public static final int encode=0x7f090017;
        public static final int flashlight=0x7f090004;
        public static final int flashlight_instructions=0x7f09002a;
        public static final int go=0x7f09000f;
        public static final int home=0x7f090048;
        public static final int homeMenu=0x7f090047;
        public static final int imageView=0x7f090036;
        public static final int imageView1=0x7f090037;
        public static final int input=0x7f090019;
        public static final int intruder_alert=0x7f09000d;
        public static final int intruder_alert_instructions=0x7f090032;
        public static final int log_off=0x7f09004a;
        public static final int manual=0x7f090002;
        public static final int minutes=0x7f090020;
        public static final int more_from_developer=0x7f09000e;
        public static final int morse_code=0x7f090009;
        public static final int morse_code_instructions=0x7f09002f;
        public static final int myScroller=0x7f090000;
        public static final int myTableLayout=0x7f090001;
        public static final int odysseus_title=0x7f090035;
        public static final int output=0x7f09001c;
        public static final int premium=0x7f09003d;
        public static final int rate=0x7f090034;
        public static final int relLayout=0x7f090033;
        public static final int save=0x7f09003a;
        public static final int seconds=0x7f09001f;
        public static final int security=0x7f090003;
        public static final int security_instructions=0x7f090029;
        public static final int seekBar1=0x7f09003c;
        public static final int settings=0x7f09004b;
        public static final int substitution=0x7f09001b;
        public static final int suspect0=0x7f09003e;
        public static final int suspect1=0x7f09003f;
        public static final int suspect2=0x7f090040;
        public static final int suspect3=0x7f090041;
        public static final int suspect4=0x7f090042;
        public static final int suspect5=0x7f090043;
        public static final int suspect6=0x7f090044;
        public static final int suspect7=0x7f090045;
        public static final int suspect8=0x7f090046;
        public static final int textView1=0x7f09001d;
        public static final int textView2=0x7f09001e;
        public static final int textView3=0x7f090039;
        public static final int voice_disguiser=0x7f09004c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int blank=0x7f030001;
        public static final int cipher_maker=0x7f030002;
        public static final int code_breaker=0x7f030003;
        public static final int code_creation_manual=0x7f030004;
        public static final int code_name=0x7f030005;
        public static final int diversion=0x7f030006;
        public static final int flashlight=0x7f030007;
        public static final int intruder_alert=0x7f030008;
        public static final int lock_screen=0x7f030009;
        public static final int manual=0x7f03000a;
        public static final int more_from_developer=0x7f03000b;
        public static final int morse_code=0x7f03000c;
        public static final int purchase=0x7f03000d;
        public static final int security=0x7f03000e;
        public static final int settings=0x7f03000f;
        public static final int stealth_camera=0x7f030010;
        public static final int suspect_book=0x7f030011;
        public static final int voice_disguiser=0x7f030012;
    }
    public static final class menu {
        public static final int home_menu=0x7f080000;
        public static final int main=0x7f080001;
    }
    public static final class raw {
        public static final int dog_bark=0x7f040000;
        public static final int morse_code_beep=0x7f040001;
        public static final int thud=0x7f040002;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int activated=0x7f060001;
        public static final int app_name=0x7f060002;
        public static final int automatic=0x7f060003;
        public static final int beep=0x7f060004;
        public static final int blank=0x7f060005;
        public static final int book_cipher=0x7f060006;
        public static final int bought=0x7f060007;
        public static final int bug_instructions=0x7f060008;
        public static final int buy=0x7f060009;
        public static final int camera_instructions=0x7f06000a;
        public static final int change_passcode=0x7f06000b;
        public static final int cipher_maker_instructions=0x7f06000c;
        public static final int cipher_maker_seed=0x7f06000d;
        public static final int click_to_activate=0x7f06000e;
        public static final int click_to_generate_code_name=0x7f06000f;
        public static final int code_breaker_instructions=0x7f060010;
        public static final int code_creation_manual=0x7f060011;
        public static final int code_name_generator_instructions=0x7f060012;
        public static final int decode=0x7f060013;
        public static final int delay=0x7f060014;
        public static final int dictionary=0x7f060015;
        public static final int dim_screen=0x7f060016;
        public static final int diversion_instructions=0x7f060017;
        public static final int dog_bark=0x7f060018;
        public static final int encode=0x7f060019;
        public static final int flashlight_instructions=0x7f06001a;
        public static final int go=0x7f06001b;
        public static final int home=0x7f06001c;
        public static final int intruder_alert=0x7f06001d;
        public static final int intruder_alert_instructions=0x7f06001e;
        public static final int key=0x7f06001f;
        public static final int log_off=0x7f060020;
        public static final int loud_beep=0x7f060021;
        public static final int manual=0x7f060022;
        public static final int morse_code_instructions=0x7f060023;
        public static final int passcode=0x7f060024;
        public static final int passcode_can_not_conain_0=0x7f060025;
        public static final int passcode_must_be_4_numbers_long=0x7f060026;
        public static final int photo_saved=0x7f060027;
        public static final int premium=0x7f060028;
        public static final int press_to_transmit=0x7f060029;
        public static final int save=0x7f06002a;
        public static final int saved=0x7f06002b;
        public static final int security_instructions=0x7f06002c;
        public static final int settings=0x7f06002d;
        public static final int soft_thud=0x7f06002e;
        public static final int spy_manual=0x7f06002f;
        public static final int start_playing=0x7f060030;
        public static final int start_recording=0x7f060031;
        public static final int stop_playing=0x7f060032;
        public static final int stop_recording=0x7f060033;
        public static final int substitution_cipher=0x7f060034;
        public static final int take_photo=0x7f060035;
        public static final int transmit=0x7f060036;
        public static final int transmit_speed=0x7f060037;
        public static final int use_passcode=0x7f060038;
        public static final int vibrate_while_transmitting=0x7f060039;
        public static final int why_to_upgrade=0x7f06003a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        /**
        
        Application theme.
    
         */
        public static final int AppTheme=0x7f070001;
    }
}
