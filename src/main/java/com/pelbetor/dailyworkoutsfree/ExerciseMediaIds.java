/*
 * Holds a fixed table of named int constants and nothing else: no methods, no mutable state and no
 * instances, so callers read the fields statically. Values start at 2131558400 and rise by one per
 * field in declaration order, ending at 2131558910 across 511 fields, so no two fields share a
 * value. 361 of the fields carry a "sound" prefix and form one contiguous block in the middle.
 * Many of the other names have a "sound" counterpart that matches once a leading arm, butt, cardio
 * or leg segment is dropped. Because each field is a constant variable, code that reads one takes
 * its value when that code is compiled.
 */
package com.pelbetor.dailyworkoutsfree;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated, and the fields are reached as ExerciseMediaIds.name. As static final int fields
 * set from literals, they are constant variables: after a value changes here, every class that
 * uses it must be recompiled, or it keeps the old number.
 */
public final class ExerciseMediaIds {

    /**
     * Nothing outside this class can create an instance, and nothing inside does, so the type
     * serves only as a namespace for the constants below.
     */
    private ExerciseMediaIds() {
    }

    /**
     * Lowest value in the table and the base of the sequence. A field's value equals 2131558400
     * plus its zero-based position, so weightedcrunch, at position 510, holds 2131558910.
     */
    public static final int armbottomsuppushup = 2131558400;

    /**
     * armcurltopress pairs with soundcurltopress (2131558590) once the leading arm segment is
     * dropped. The two values sit 189 apart, and other pairs use different spacings.
     */
    public static final int armcurltopress = 2131558401;

    public static final int armopenelbowlift = 2131558402;

    public static final int armsinglearmreverseflyleft = 2131558403;

    /**
     * Left and right variants whose names differ only in the final segment sort next to each
     * other, so here the right value is the left value plus one: 2131558403, then 2131558404.
     * soundsinglearmreverseflyleft and soundsinglearmreverseflyright follow the same pattern at
     * 2131558819 and 2131558820.
     */
    public static final int armsinglearmreverseflyright = 2131558404;

    public static final int armtapoutplank = 2131558405;

    /**
     * In the sound block, this pair's counterparts are soundtricepkickbacksleft and
     * soundtricepkickbacksright (2131558881, 2131558882). They sit just after a sideless
     * soundtricepkickbacks at 2131558880, which has no plain-named match.
     */
    public static final int armtricepkickbacksleft = 2131558406;

    public static final int armtricepkickbacksright = 2131558407;

    public static final int armtriceppressbacksleft = 2131558408;

    public static final int armtriceppressbacksright = 2131558409;

    /**
     * basiccrunch (2131558410) and soundbasiccrunch (2131558553) differ by 143, while
     * bentkneecurlup (2131558411) and soundbentkneecurlup (2131558555) differ by 144, because the
     * sound-only soundbendandstretch sorts between them. A sound value therefore cannot be derived
     * from a plain value by a fixed offset; each has to be read from its own field.
     */
    public static final int basiccrunch = 2131558410;

    public static final int bentkneecurlup = 2131558411;

    public static final int bentoverrow = 2131558412;

    public static final int bicepcurls = 2131558413;

    public static final int bicyclecrunch = 2131558414;

    /**
     * Names that begin with the butt segment match sound names without it:
     * buttdowndoglegcirclesleft (2131558415) corresponds to sounddowndoglegcirclesleft
     * (2131558606).
     */
    public static final int buttdowndoglegcirclesleft = 2131558415;

    public static final int buttdowndoglegcirclesright = 2131558416;

    public static final int buttextendedlegbridgeleft = 2131558417;

    public static final int buttextendedlegbridgeright = 2131558418;

    public static final int buttfirehydrantkickleft = 2131558419;

    public static final int buttfirehydrantkickright = 2131558420;

    /**
     * buttkickers keeps its butt letters in its counterpart, soundbuttkickers (2131558571). So
     * dropping a leading segment cannot be applied mechanically to every name; the match depends
     * on which sound field actually exists.
     */
    public static final int buttkickers = 2131558421;

    public static final int buttkneepullinplankleft = 2131558422;

    public static final int buttkneepullinplankright = 2131558423;

    public static final int buttstraightlegpulseleft = 2131558424;

    public static final int buttstraightlegpulseright = 2131558425;

    /**
     * cardio names follow the same pattern as arm and butt names: cardioburpees (2131558426)
     * corresponds to soundburpees (2131558569).
     */
    public static final int cardioburpees = 2131558426;

    public static final int cardiofootballruns = 2131558427;

    public static final int cardiolateraljumpplusknee = 2131558428;

    public static final int cardioplankvhops = 2131558429;

    public static final int cardiopunchandduck = 2131558430;

    public static final int cardioscissorjacks = 2131558431;

    public static final int cardioscissorsquat = 2131558432;

    public static final int cardioseatedbicyclepunches = 2131558433;

    public static final int cardioswitchfootrunners = 2131558434;

    public static final int cardiotoadhops = 2131558435;

    /**
     * chair (2131558436) has the counterpart soundchair (2131558573). The next value, 2131558574,
     * belongs to the separate sound-only soundchairsquat, so pairing must compare whole names, not
     * prefixes.
     */
    public static final int chair = 2131558436;

    public static final int chestfly = 2131558437;

    public static final int chestpress = 2131558438;

    public static final int crossjacks = 2131558439;

    public static final int crossovercrunch = 2131558440;

    public static final int csitrotation = 2131558441;

    /**
     * curtsylunges (2131558442) matches soundcurtsylunges (2131558593). In the sound block,
     * soundcurtsylungeandsideswingleft and soundcurtsylungeandsideswingright take 2131558591 and
     * 2131558592 just before it, because the shared stem continues with a, which comes before s.
     */
    public static final int curtsylunges = 2131558442;

    public static final int deadlift = 2131558443;

    public static final int deepsquats = 2131558444;

    public static final int diagonalcrunch = 2131558445;

    public static final int donkeykickleft = 2131558446;

    public static final int donkeykickright = 2131558447;

    public static final int firehydrantleft = 2131558448;

    public static final int firehydrantright = 2131558449;

    public static final int floortoceilingjumps = 2131558450;

    public static final int flutterkicks = 2131558451;

    public static final int forwardlegextensions = 2131558452;

    public static final int froggyglutelifts = 2131558453;

    public static final int frontkicks = 2131558454;

    public static final int frontlunges = 2131558455;

    public static final int frontraises = 2131558456;

    /**
     * fullpushups (2131558457) and halfpushups (2131558463) each have a sound counterpart. The
     * sound block also holds soundpushup (2131558768), which has no plain field of that name.
     */
    public static final int fullpushups = 2131558457;

    public static final int glutedrop = 2131558458;

    public static final int halfcurl = 2131558459;

    public static final int halfcurlback = 2131558460;

    public static final int halfmoonleft = 2131558461;

    public static final int halfmoonright = 2131558462;

    public static final int halfpushups = 2131558463;

    public static final int hammercurls = 2131558464;

    public static final int hamstringcurls = 2131558465;

    public static final int heeltaps = 2131558466;

    public static final int highsideplankleft = 2131558467;

    public static final int highsideplankright = 2131558468;

    public static final int hiloplank = 2131558469;

    public static final int hingehold = 2131558470;

    public static final int hipbridge = 2131558471;

    public static final int hipcircles = 2131558472;

    public static final int inchworm = 2131558473;

    public static final int innerthighraiseleft = 2131558474;

    public static final int innerthighraiseright = 2131558475;

    public static final int inoutteaser = 2131558476;

    public static final int joginplace = 2131558477;

    public static final int jumpingjacks = 2131558478;

    public static final int jumpinglunges = 2131558479;

    public static final int jumprope = 2131558480;

    public static final int jumpsquats = 2131558481;

    public static final int kneelinglegkickleft = 2131558482;

    public static final int kneelinglegkickright = 2131558483;

    public static final int kneelinglegliftleft = 2131558484;

    public static final int kneelinglegliftright = 2131558485;

    public static final int kneelingsidebends = 2131558486;

    public static final int kneeups = 2131558487;

    public static final int lateralraises = 2131558488;

    /**
     * Here the side begins the name instead of ending it. So leftobliquecrunch (2131558489) and
     * rightobliquecrunch (2131558523) sit 34 apart rather than side by side, and leftsideplank and
     * rightsideplank (2131558490, 2131558524) are split the same way.
     */
    public static final int leftobliquecrunch = 2131558489;

    public static final int leftsideplank = 2131558490;

    /**
     * leg-prefixed names match sound names without that segment: legdancerskickleft (2131558491)
     * corresponds to sounddancerskickleft (2131558594).
     */
    public static final int legdancerskickleft = 2131558491;

    public static final int legdancerskickright = 2131558492;

    /**
     * legextensions is not stripped: its counterpart is soundlegextensions (2131558704).
     * soundlegextensionpulses (2131558703) sorts just before it, because p comes before s.
     */
    public static final int legextensions = 2131558493;

    public static final int legfigurefoursquatleft = 2131558494;

    public static final int legfigurefoursquatright = 2131558495;

    public static final int leghamstringcurlsleft = 2131558496;

    public static final int leghamstringcurlsright = 2131558497;

    public static final int leginnerthighsideplankleft = 2131558498;

    public static final int leginnerthighsideplankright = 2131558499;

    public static final int legtriangletapkicksleft = 2131558500;

    public static final int legtriangletapkicksright = 2131558501;

    public static final int longarmcrunch = 2131558502;

    public static final int mountainclimberhops = 2131558503;

    public static final int mountainclimberpulls = 2131558504;

    public static final int mountainclimbers = 2131558505;

    /**
     * Here the arm letters sit inside the name rather than at its start. The counterpart,
     * soundonearmpushupleft (2131558732), keeps the full name after the sound prefix.
     */
    public static final int onearmpushupleft = 2131558506;

    public static final int onearmpushupright = 2131558507;

    /**
     * oneeightyjumps sorts between the onearm and oneleg fields, because a, e and l follow the
     * shared "one" stem in that order. That is why it separates two left/right pairs in the value
     * sequence.
     */
    public static final int oneeightyjumps = 2131558508;

    public static final int onelegbridgeleft = 2131558509;

    public static final int onelegbridgeright = 2131558510;

    public static final int overheadpress = 2131558511;

    /**
     * plank (2131558512) matches soundplank (2131558755). The plank-stemmed names that follow sort
     * after it, because a shorter prefix orders first.
     */
    public static final int plank = 2131558512;

    public static final int plankjacks = 2131558513;

    public static final int planktokneetaps = 2131558514;

    public static final int plankwithheellifts = 2131558515;

    public static final int plankwithkneepulls = 2131558516;

    public static final int pliesquat = 2131558517;

    public static final int pliesquathops = 2131558518;

    public static final int quadlifts = 2131558519;

    public static final int reversebridgedips = 2131558520;

    public static final int reversecrunch = 2131558521;

    public static final int reverseplankdips = 2131558522;

    public static final int rightobliquecrunch = 2131558523;

    public static final int rightsideplank = 2131558524;

    public static final int rollup = 2131558525;

    public static final int rowyourboat = 2131558526;

    public static final int scissors = 2131558527;

    public static final int shufflepunches = 2131558528;

    public static final int sidelegkickleft = 2131558529;

    public static final int sidelegkickright = 2131558530;

    public static final int sidelegliftleft = 2131558531;

    public static final int sidelegliftright = 2131558532;

    public static final int sidelunges = 2131558533;

    public static final int singlelegdeadliftleft = 2131558534;

    public static final int singlelegdeadliftright = 2131558535;

    public static final int skihops = 2131558536;

    public static final int skullcrushers = 2131558537;

    /**
     * First field of the sound block, which runs without gaps from 2131558538 to 2131558898, 361
     * fields, before plain names resume at speedskaters. The block sits here because "so" sorts
     * after "sk" in skullcrushers and before "sp" in speedskaters.
     */
    public static final int soundalternatingchestpress = 2131558538;

    public static final int soundalternatingsidelunge = 2131558539;

    /**
     * soundarmcirclesbackward, soundarmcirclesforward, soundarmcirclesinward and
     * soundarmcirclesoutward take four consecutive values, 2131558540 to 2131558543. None of them
     * has a plain-named field.
     */
    public static final int soundarmcirclesbackward = 2131558540;

    public static final int soundarmcirclesforward = 2131558541;

    public static final int soundarmcirclesinward = 2131558542;

    public static final int soundarmcirclesoutward = 2131558543;

    public static final int soundaroundtheworld = 2131558544;

    public static final int soundbackextensions = 2131558545;

    public static final int soundbacklungeleft = 2131558546;

    public static final int soundbacklungeright = 2131558547;

    public static final int soundbackpulses = 2131558548;

    public static final int soundballetbootyliftleft = 2131558549;

    public static final int soundballetbootyliftright = 2131558550;

    public static final int soundballpass = 2131558551;

    public static final int soundballrollouts = 2131558552;

    public static final int soundbasiccrunch = 2131558553;

    public static final int soundbendandstretch = 2131558554;

    public static final int soundbentkneecurlup = 2131558555;

    public static final int soundbentoverrow = 2131558556;

    public static final int soundbicepcurls = 2131558557;

    /**
     * soundbicepcurls is followed by three related names (inflexion, left and right) at 2131558558
     * to 2131558560, while the plain names hold only bicepcurls. So one plain field can relate to
     * several sound fields.
     */
    public static final int soundbicepcurlsinflexion = 2131558558;

    public static final int soundbicepcurlsleft = 2131558559;

    public static final int soundbicepcurlsright = 2131558560;

    public static final int soundbicepstretchleft = 2131558561;

    public static final int soundbicepstretchright = 2131558562;

    public static final int soundbicyclecrunch = 2131558563;

    public static final int soundbirddog = 2131558564;

    public static final int soundbottomsuppressleft = 2131558565;

    public static final int soundbottomsuppressright = 2131558566;

    public static final int soundbottomsuppushup = 2131558567;

    public static final int soundbreaststroke = 2131558568;

    public static final int soundburpees = 2131558569;

    public static final int soundbutterfly = 2131558570;

    public static final int soundbuttkickers = 2131558571;

    public static final int soundcatstretch = 2131558572;

    public static final int soundchair = 2131558573;

    public static final int soundchairsquat = 2131558574;

    public static final int soundchestfly = 2131558575;

    public static final int soundchestpress = 2131558576;

    public static final int soundcheststretchonwallleft = 2131558577;

    public static final int soundcheststretchonwallright = 2131558578;

    public static final int soundchildspose = 2131558579;

    /**
     * soundchime, soundchimeapplause and soundchimehigh (2131558580 to 2131558582) have no
     * plain-named counterparts. Code that walks from sound fields back to plain ones must allow
     * for entries with no match.
     */
    public static final int soundchime = 2131558580;

    public static final int soundchimeapplause = 2131558581;

    public static final int soundchimehigh = 2131558582;

    public static final int soundcobrastretch = 2131558583;

    public static final int soundcowstretch = 2131558584;

    public static final int soundcrosscrunchleft = 2131558585;

    public static final int soundcrosscrunchright = 2131558586;

    public static final int soundcrossjacks = 2131558587;

    public static final int soundcrossovercrunch = 2131558588;

    public static final int soundcsitrotation = 2131558589;

    public static final int soundcurltopress = 2131558590;

    public static final int soundcurtsylungeandsideswingleft = 2131558591;

    public static final int soundcurtsylungeandsideswingright = 2131558592;

    public static final int soundcurtsylunges = 2131558593;

    public static final int sounddancerskickleft = 2131558594;

    public static final int sounddancerskickright = 2131558595;

    public static final int sounddeadlift = 2131558596;

    public static final int sounddeepsquats = 2131558597;

    public static final int sounddiagonalcrunch = 2131558598;

    public static final int sounddonkeykickleft = 2131558599;

    public static final int sounddonkeykickright = 2131558600;

    public static final int sounddoublearmswings = 2131558601;

    public static final int sounddoublefrontraises = 2131558602;

    public static final int sounddoublelegextensions = 2131558603;

    public static final int sounddoublelegstretch = 2131558604;

    public static final int sounddoublereach = 2131558605;

    public static final int sounddowndoglegcirclesleft = 2131558606;

    public static final int sounddowndoglegcirclesright = 2131558607;

    public static final int sounddowndownupup = 2131558608;

    public static final int sounddumbbellpullover = 2131558609;

    public static final int soundelevatedclamshellleft = 2131558610;

    public static final int soundelevatedclamshellright = 2131558611;

    public static final int soundextendedlegbridgeleft = 2131558612;

    public static final int soundextendedlegbridgeright = 2131558613;

    public static final int soundfigureeights = 2131558614;

    public static final int soundfigurefoursquatleft = 2131558615;

    public static final int soundfigurefoursquatright = 2131558616;

    public static final int soundfirehydrantkickleft = 2131558617;

    public static final int soundfirehydrantkickright = 2131558618;

    public static final int soundfirehydrantleft = 2131558619;

    public static final int soundfirehydrantright = 2131558620;

    public static final int soundfloortoceilingjumps = 2131558621;

    public static final int soundflutterkicks = 2131558622;

    public static final int soundfoldforwardstretch = 2131558623;

    public static final int soundfootballruns = 2131558624;

    public static final int soundforearmandwriststretch = 2131558625;

    public static final int soundforwardlegextensions = 2131558626;

    public static final int soundforwardreachstretch = 2131558627;

    public static final int soundfroggyglutelifts = 2131558628;

    public static final int soundfroggylegs = 2131558629;

    public static final int soundfrontkicks = 2131558630;

    public static final int soundfrontlunges = 2131558631;

    public static final int soundfrontraises = 2131558632;

    public static final int soundfullpushups = 2131558633;

    public static final int soundgentleneckstretchleft = 2131558634;

    public static final int soundgentleneckstretchright = 2131558635;

    public static final int soundglutedrop = 2131558636;

    public static final int soundgobletsquat = 2131558637;

    public static final int soundhalfcurl = 2131558638;

    public static final int soundhalfcurlback = 2131558639;

    public static final int soundhalfmoonleft = 2131558640;

    public static final int soundhalfmoonright = 2131558641;

    public static final int soundhalfpushups = 2131558642;

    public static final int soundhalo = 2131558643;

    public static final int soundhammercurls = 2131558644;

    public static final int soundhammercurlsleft = 2131558645;

    public static final int soundhammercurlsright = 2131558646;

    public static final int soundhamstringcurls = 2131558647;

    public static final int soundhamstringcurlsleft = 2131558648;

    public static final int soundhamstringcurlsright = 2131558649;

    public static final int soundhandsbehindbackstretch = 2131558650;

    public static final int soundheelbeats = 2131558651;

    public static final int soundheeltaps = 2131558652;

    public static final int soundhighkneepass = 2131558653;

    public static final int soundhighsideplankextendedleft = 2131558654;

    public static final int soundhighsideplankextendedright = 2131558655;

    public static final int soundhighsideplankleft = 2131558656;

    public static final int soundhighsideplankright = 2131558657;

    public static final int soundhiloplank = 2131558658;

    public static final int soundhingehold = 2131558659;

    public static final int soundhipbridge = 2131558660;

    public static final int soundhipcircles = 2131558661;

    public static final int soundhiplift = 2131558662;

    public static final int soundhiprolls = 2131558663;

    public static final int soundhummingbirdarms = 2131558664;

    public static final int soundhundredbeginner = 2131558665;

    public static final int soundhundredintermediate = 2131558666;

    public static final int soundinchworm = 2131558667;

    public static final int soundinnerthighlungeleft = 2131558668;

    public static final int soundinnerthighlungeright = 2131558669;

    public static final int soundinnerthighraiseleft = 2131558670;

    public static final int soundinnerthighraiseright = 2131558671;

    public static final int soundinnerthighsideplankleft = 2131558672;

    public static final int soundinnerthighsideplankright = 2131558673;

    public static final int soundinnerthighsqueezebridge = 2131558674;

    public static final int soundinoutteaser = 2131558675;

    public static final int soundinvertedreachstretch = 2131558676;

    public static final int soundjoginplace = 2131558677;

    public static final int soundjumpingjacks = 2131558678;

    public static final int soundjumpinglunges = 2131558679;

    public static final int soundjumprope = 2131558680;

    public static final int soundjumpsquats = 2131558681;

    public static final int soundkneedropleft = 2131558682;

    public static final int soundkneedropright = 2131558683;

    public static final int soundkneehug = 2131558684;

    public static final int soundkneelinghipflexorstretchleft = 2131558685;

    public static final int soundkneelinghipflexorstretchright = 2131558686;

    public static final int soundkneelinglegkickleft = 2131558687;

    public static final int soundkneelinglegkickright = 2131558688;

    public static final int soundkneelinglegliftleft = 2131558689;

    public static final int soundkneelinglegliftright = 2131558690;

    public static final int soundkneelingsidebends = 2131558691;

    public static final int soundkneelingtriceppulses = 2131558692;

    public static final int soundkneepullinplankleft = 2131558693;

    public static final int soundkneepullinplankright = 2131558694;

    public static final int soundkneeups = 2131558695;

    /**
     * soundlateraljumpplusknee (2131558696) corresponds to cardiolateraljumpplusknee (2131558428),
     * 268 apart, which again shows that the offset between counterparts varies.
     */
    public static final int soundlateraljumpplusknee = 2131558696;

    public static final int soundlateralraises = 2131558697;

    public static final int soundlatpullinplank = 2131558698;

    public static final int soundlatstretchonwall = 2131558699;

    public static final int soundleftobliquecrunch = 2131558700;

    public static final int soundleftsideplank = 2131558701;

    public static final int soundlegcircles = 2131558702;

    public static final int soundlegextensionpulses = 2131558703;

    public static final int soundlegextensions = 2131558704;

    public static final int soundleglowersincrunch = 2131558705;

    public static final int soundleglowersonelbows = 2131558706;

    public static final int soundlegpullsqueeze = 2131558707;

    public static final int soundlegscissors = 2131558708;

    public static final int soundliftedmermaidleft = 2131558709;

    public static final int soundliftedmermaidright = 2131558710;

    public static final int soundlongarmcrunch = 2131558711;

    public static final int soundlowerandlifthipbridgeleft = 2131558712;

    public static final int soundlowerandlifthipbridgeright = 2131558713;

    public static final int soundlowsideplankextendedleft = 2131558714;

    public static final int soundlowsideplankextendedright = 2131558715;

    public static final int soundlungeandtwist = 2131558716;

    public static final int soundlyingglutecrossleft = 2131558717;

    public static final int soundlyingglutecrossright = 2131558718;

    public static final int soundmountainclimberhops = 2131558719;

    public static final int soundmountainclimberpulls = 2131558720;

    public static final int soundmountainclimbers = 2131558721;

    /**
     * soundnewcompleted and soundnewcompletedapplause (2131558722, 2131558723) are further
     * sound-only names, like the chime group. Each applause variant directly follows its base,
     * because the base name is a prefix of it.
     */
    public static final int soundnewcompleted = 2131558722;

    public static final int soundnewcompletedapplause = 2131558723;

    public static final int soundobliquerollback = 2131558724;

    public static final int soundoffering = 2131558725;

    public static final int soundonearmchestpressleft = 2131558726;

    public static final int soundonearmchestpressright = 2131558727;

    public static final int soundonearmoverheadsquatleft = 2131558728;

    public static final int soundonearmoverheadsquatright = 2131558729;

    public static final int soundonearmplankleft = 2131558730;

    public static final int soundonearmplankright = 2131558731;

    public static final int soundonearmpushupleft = 2131558732;

    public static final int soundonearmpushupright = 2131558733;

    public static final int soundonearmrowleft = 2131558734;

    public static final int soundonearmrowright = 2131558735;

    public static final int soundoneeightyjumps = 2131558736;

    public static final int soundonelegbridgeleft = 2131558737;

    public static final int soundonelegbridgeright = 2131558738;

    public static final int soundonelegcirclesleft = 2131558739;

    public static final int soundonelegcirclesright = 2131558740;

    public static final int soundonelegsquatleft = 2131558741;

    public static final int soundonelegsquatright = 2131558742;

    public static final int soundopenelbowlift = 2131558743;

    public static final int soundopenelbowsstretch = 2131558744;

    public static final int soundoverheadpress = 2131558745;

    public static final int soundoverheadreachstretch = 2131558746;

    public static final int soundoverheadrollup = 2131558747;

    public static final int soundoverheadtricepextensionleft = 2131558748;

    public static final int soundoverheadtricepextensionright = 2131558749;

    /**
     * Here the sideless name comes after its left and right variants: 2131558750 follows
     * 2131558748 and 2131558749, because the s of extensions sorts after l and r. With
     * soundtricepkickbacks the sideless form comes first, because it is a prefix of its variants.
     */
    public static final int soundoverheadtricepextensions = 2131558750;

    public static final int soundpasspunches = 2131558751;

    public static final int soundpelvictilt = 2131558752;

    public static final int soundpigeonleft = 2131558753;

    public static final int soundpigeonright = 2131558754;

    public static final int soundplank = 2131558755;

    public static final int soundplankholdonball = 2131558756;

    public static final int soundplankjacks = 2131558757;

    public static final int soundplanktokneetaps = 2131558758;

    public static final int soundplankvhops = 2131558759;

    public static final int soundplankwithheellifts = 2131558760;

    public static final int soundplankwithkneepulls = 2131558761;

    public static final int soundplankwithpike = 2131558762;

    public static final int soundpliepulses = 2131558763;

    public static final int soundpliesquat = 2131558764;

    public static final int soundpliesquathops = 2131558765;

    public static final int soundpunchandduck = 2131558766;

    public static final int soundpushpullstanding = 2131558767;

    public static final int soundpushup = 2131558768;

    public static final int soundquadlifts = 2131558769;

    public static final int soundreardeltfly = 2131558770;

    public static final int soundreardeltflyextended = 2131558771;

    public static final int soundrenegaderowleft = 2131558772;

    public static final int soundrenegaderowright = 2131558773;

    public static final int soundreversebridgedips = 2131558774;

    public static final int soundreversecrunch = 2131558775;

    public static final int soundreverseplankdips = 2131558776;

    public static final int soundreverseplankkicksleft = 2131558777;

    public static final int soundreverseplankkicksright = 2131558778;

    public static final int soundrightobliquecrunch = 2131558779;

    public static final int soundrightsideplank = 2131558780;

    public static final int soundrolllikeaball = 2131558781;

    public static final int soundrollover = 2131558782;

    public static final int soundrollup = 2131558783;

    public static final int soundrowyourboat = 2131558784;

    public static final int soundrussiantwist = 2131558785;

    public static final int soundsaw = 2131558786;

    public static final int soundscissorjacks = 2131558787;

    public static final int soundscissors = 2131558788;

    public static final int soundscissorsquat = 2131558789;

    public static final int soundseatedbicyclepunches = 2131558790;

    public static final int soundseatedhamstringstretchleft = 2131558791;

    public static final int soundseatedhamstringstretchright = 2131558792;

    public static final int soundseatedmermaidleft = 2131558793;

    public static final int soundseatedmermaidright = 2131558794;

    public static final int soundseatedtwistleft = 2131558795;

    public static final int soundseatedtwistright = 2131558796;

    public static final int soundseatedwidelegstretch = 2131558797;

    public static final int soundshoulderpress = 2131558798;

    public static final int soundshoulderstretchleft = 2131558799;

    public static final int soundshoulderstretchright = 2131558800;

    public static final int soundshufflepunches = 2131558801;

    public static final int soundsidedipleft = 2131558802;

    public static final int soundsidedipright = 2131558803;

    public static final int soundsidelegcirclesleft = 2131558804;

    public static final int soundsidelegcirclesright = 2131558805;

    public static final int soundsidelegkickleft = 2131558806;

    public static final int soundsidelegkickright = 2131558807;

    public static final int soundsidelegliftleft = 2131558808;

    public static final int soundsidelegliftright = 2131558809;

    public static final int soundsidelegsqueezeleft = 2131558810;

    public static final int soundsidelegsqueezeright = 2131558811;

    public static final int soundsidelunges = 2131558812;

    public static final int soundsidelyinglegcirclesleft = 2131558813;

    public static final int soundsidelyinglegcirclesright = 2131558814;

    public static final int soundsideobliquesleft = 2131558815;

    public static final int soundsideobliquesright = 2131558816;

    public static final int soundsiderollouts = 2131558817;

    public static final int soundsidetwiststanding = 2131558818;

    public static final int soundsinglearmreverseflyleft = 2131558819;

    public static final int soundsinglearmreverseflyright = 2131558820;

    public static final int soundsinglearmswingsleft = 2131558821;

    public static final int soundsinglearmswingsright = 2131558822;

    public static final int soundsinglelegdeadliftleft = 2131558823;

    public static final int soundsinglelegdeadliftright = 2131558824;

    public static final int soundsinglelegstretch = 2131558825;

    public static final int soundskihops = 2131558826;

    public static final int soundskullcrushers = 2131558827;

    public static final int soundspeedskaters = 2131558828;

    public static final int soundspinetwist = 2131558829;

    public static final int soundspreadeaglescissors = 2131558830;

    /**
     * soundsquat (2131558831) matches squat (2131558900). Of the names that share its stem,
     * soundsquatjacks and soundsquatkneeups have plain fields (squatjacks, squatkneeups), but
     * soundsquatandballlift does not.
     */
    public static final int soundsquat = 2131558831;

    public static final int soundsquatandballlift = 2131558832;

    public static final int soundsquatjacks = 2131558833;

    public static final int soundsquatkneeups = 2131558834;

    public static final int soundstackedlegliftleft = 2131558835;

    public static final int soundstackedlegliftright = 2131558836;

    public static final int soundstacktheshelfleft = 2131558837;

    public static final int soundstacktheshelfright = 2131558838;

    public static final int soundstandingbackbend = 2131558839;

    public static final int soundstandingcalfstretchleft = 2131558840;

    public static final int soundstandingcalfstretchright = 2131558841;

    public static final int soundstandinghamstringstretchleft = 2131558842;

    public static final int soundstandinghamstringstretchright = 2131558843;

    public static final int soundstandingitbandstretchleft = 2131558844;

    public static final int soundstandingitbandstretchright = 2131558845;

    public static final int soundstandinglegcirclesleft = 2131558846;

    public static final int soundstandinglegcirclesright = 2131558847;

    public static final int soundstandingquadstretchleft = 2131558848;

    public static final int soundstandingquadstretchright = 2131558849;

    public static final int soundstandingsidelegliftleft = 2131558850;

    public static final int soundstandingsidelegliftright = 2131558851;

    public static final int soundstaticlungeleft = 2131558852;

    public static final int soundstaticlungeright = 2131558853;

    public static final int soundstraightlegcurlup = 2131558854;

    public static final int soundstraightlegpulseleft = 2131558855;

    public static final int soundstraightlegpulseright = 2131558856;

    public static final int soundstraightlegreach = 2131558857;

    public static final int soundsuperman = 2131558858;

    public static final int soundswandive = 2131558859;

    public static final int soundswitchfootrunners = 2131558860;

    public static final int soundtacticallunge = 2131558861;

    public static final int soundtapoutplank = 2131558862;

    public static final int soundteardropsinward = 2131558863;

    public static final int soundteardropsoutward = 2131558864;

    public static final int soundteaserhold = 2131558865;

    public static final int soundteetertotterleft = 2131558866;

    public static final int soundteetertotterright = 2131558867;

    public static final int soundthreadtheneedleleft = 2131558868;

    public static final int soundthreadtheneedleright = 2131558869;

    public static final int soundthreepointpushupleft = 2131558870;

    public static final int soundthreepointpushupright = 2131558871;

    /**
     * soundtoadhops (2131558872) corresponds to cardiotoadhops (2131558435), with the cardio
     * segment dropped.
     */
    public static final int soundtoadhops = 2131558872;

    public static final int soundtoetaps = 2131558873;

    public static final int soundtorsorotationagainstwallleft = 2131558874;

    public static final int soundtorsorotationagainstwallright = 2131558875;

    public static final int soundtriangletapkicksleft = 2131558876;

    public static final int soundtriangletapkicksright = 2131558877;

    public static final int soundtricepextensionleft = 2131558878;

    public static final int soundtricepextensionright = 2131558879;

    public static final int soundtricepkickbacks = 2131558880;

    public static final int soundtricepkickbacksleft = 2131558881;

    public static final int soundtricepkickbacksright = 2131558882;

    public static final int soundtriceppressbacks = 2131558883;

    public static final int soundtriceppressbacksleft = 2131558884;

    public static final int soundtriceppressbacksright = 2131558885;

    /**
     * soundtriceppushup (2131558886) has no plain field of that name, unlike its neighbours
     * soundtricepstretchleft and soundtricepstretchright, which also lack plain fields.
     */
    public static final int soundtriceppushup = 2131558886;

    public static final int soundtricepstretchleft = 2131558887;

    public static final int soundtricepstretchright = 2131558888;

    public static final int sounduprightrow = 2131558889;

    public static final int soundverticallegcrunch = 2131558890;

    public static final int soundvsit = 2131558891;

    public static final int soundwakeupstretch = 2131558892;

    public static final int soundweightedcrunch = 2131558893;

    public static final int soundweightedoverheadrollup = 2131558894;

    public static final int soundweightedrollup = 2131558895;

    public static final int soundweightedsitup = 2131558896;

    public static final int soundwindmillleft = 2131558897;

    /**
     * Last field of the sound block. The next value, 2131558899, belongs to speedskaters, the
     * first plain name after the block.
     */
    public static final int soundwindmillright = 2131558898;

    /**
     * speedskaters (2131558899) pairs with soundspeedskaters (2131558828). Here the plain value is
     * the larger one, unlike the plain names before the block, whose sound counterparts come
     * later.
     */
    public static final int speedskaters = 2131558899;

    public static final int squat = 2131558900;

    public static final int squatjacks = 2131558901;

    public static final int squatkneeups = 2131558902;

    /**
     * staticlungeleft and staticlungeright (2131558903, 2131558904) match soundstaticlungeleft and
     * soundstaticlungeright (2131558852, 2131558853). Both pairs are adjacent, so within each,
     * right equals left plus one.
     */
    public static final int staticlungeleft = 2131558903;

    public static final int staticlungeright = 2131558904;

    public static final int straightlegcurlup = 2131558905;

    public static final int straightlegreach = 2131558906;

    /**
     * tricepextensionleft (2131558907) matches soundtricepextensionleft (2131558878), 29 lower, so
     * the spacing between counterparts differs again from the pairs above.
     */
    public static final int tricepextensionleft = 2131558907;

    public static final int tricepextensionright = 2131558908;

    public static final int verticallegcrunch = 2131558909;

    /**
     * Highest value in the table, 2131558910, which is 15924737 below Integer.MAX_VALUE, so the
     * sequence has room to grow without int overflow. A new field stays distinct only if it takes
     * an unused value. Two constants with equal values used as case labels in one switch would not
     * compile.
     */
    public static final int weightedcrunch = 2131558910;

}
