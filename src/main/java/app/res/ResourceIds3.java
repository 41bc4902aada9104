package app.res;

/**
 * Each constant holds an Android resource ID, and its name is that same ID written in hexadecimal,
 * so name and value must always agree. For example, 0x7F120031 is 0x7F120000 plus 0x31, which is
 * 2131886080 plus 49, giving 2131886129. The top byte 0x7F marks the application package and keeps
 * the sign bit clear, so every value here is a positive int. The next byte, 0x12, is the resource
 * type, and every entry in this class shares it. Only the low 16 bits differ between entries.
 */
public final class ResourceIds3 {
    /**
     * These are compile-time constants, so Java copies the number into every class that reads
     * them. After changing one, recompile all callers, or they keep the old number. Editing a
     * value here does not move the resource itself, and it must still match the ID in the packaged
     * resource table.
     */
    public static final int ID_7F120031 = 2131886129;
    public static final int ID_7F120035 = 2131886133;
    /**
     * Entries are sorted by ID, and the sequence has gaps, such as 0x7F120035 to 0x7F120059.
     * Nothing in this class requires the IDs to be contiguous, so a new entry goes at its sorted
     * position with its own hex name.
     */
    public static final int ID_7F120059 = 2131886169;
    public static final int ID_7F12005C = 2131886172;
    public static final int ID_7F120068 = 2131886184;
    public static final int ID_7F12009E = 2131886238;
    public static final int ID_7F1200A3 = 2131886243;
    public static final int ID_7F1200A4 = 2131886244;
    public static final int ID_7F1200B5 = 2131886261;
    public static final int ID_7F1200B6 = 2131886262;
    public static final int ID_7F1200B9 = 2131886265;
    public static final int ID_7F1200BA = 2131886266;
    public static final int ID_7F1200BB = 2131886267;
    public static final int ID_7F1200BC = 2131886268;
    public static final int ID_7F1200BD = 2131886269;
    public static final int ID_7F1200BE = 2131886270;
    public static final int ID_7F1200BF = 2131886271;
    public static final int ID_7F1200C0 = 2131886272;
    public static final int ID_7F1200C1 = 2131886273;
    public static final int ID_7F1200C4 = 2131886276;
    public static final int ID_7F1200DD = 2131886301;
    public static final int ID_7F1200DE = 2131886302;
    public static final int ID_7F1200E3 = 2131886307;
    public static final int ID_7F1200E9 = 2131886313;
    public static final int ID_7F1200EB = 2131886315;
    public static final int ID_7F12010F = 2131886351;
    public static final int ID_7F120110 = 2131886352;
    public static final int ID_7F120112 = 2131886354;
    public static final int ID_7F120113 = 2131886355;
    public static final int ID_7F120114 = 2131886356;
    public static final int ID_7F120134 = 2131886388;
    public static final int ID_7F120135 = 2131886389;
    public static final int ID_7F120165 = 2131886437;
    public static final int ID_7F120166 = 2131886438;
    public static final int ID_7F12016E = 2131886446;
    public static final int ID_7F120172 = 2131886450;
    public static final int ID_7F120173 = 2131886451;
    public static final int ID_7F120174 = 2131886452;
    public static final int ID_7F1201A1 = 2131886497;
    public static final int ID_7F1201A2 = 2131886498;
    public static final int ID_7F1201A3 = 2131886499;
    public static final int ID_7F1201A4 = 2131886500;
    public static final int ID_7F1201A5 = 2131886501;
    public static final int ID_7F1201A7 = 2131886503;
    public static final int ID_7F1201A8 = 2131886504;
    public static final int ID_7F1201A9 = 2131886505;
    public static final int ID_7F1201AA = 2131886506;
    public static final int ID_7F1201AD = 2131886509;
    public static final int ID_7F1201B0 = 2131886512;
    public static final int ID_7F1201B1 = 2131886513;
    public static final int ID_7F1201B2 = 2131886514;
    public static final int ID_7F1201B3 = 2131886515;
    public static final int ID_7F1201B4 = 2131886516;
    public static final int ID_7F1201B7 = 2131886519;
    public static final int ID_7F1201BA = 2131886522;
    public static final int ID_7F1201BB = 2131886523;
    public static final int ID_7F1201BD = 2131886525;
    public static final int ID_7F1201BE = 2131886526;
    public static final int ID_7F1201C1 = 2131886529;
    public static final int ID_7F1201C3 = 2131886531;
    public static final int ID_7F1201C4 = 2131886532;
    public static final int ID_7F1201C5 = 2131886533;
    public static final int ID_7F1201C9 = 2131886537;
    public static final int ID_7F1201CA = 2131886538;
    public static final int ID_7F1201CC = 2131886540;
    public static final int ID_7F1201CD = 2131886541;
    public static final int ID_7F1201CF = 2131886543;
    public static final int ID_7F1201D0 = 2131886544;
    public static final int ID_7F1201D1 = 2131886545;
    public static final int ID_7F1201D2 = 2131886546;
    public static final int ID_7F1201D5 = 2131886549;
    public static final int ID_7F1201D7 = 2131886551;
    public static final int ID_7F1201D8 = 2131886552;
    public static final int ID_7F1201D9 = 2131886553;
    public static final int ID_7F1201DA = 2131886554;
    public static final int ID_7F1201DB = 2131886555;
    public static final int ID_7F1201DC = 2131886556;
    public static final int ID_7F1201DE = 2131886558;
    public static final int ID_7F1201DF = 2131886559;
    public static final int ID_7F1201E0 = 2131886560;
    public static final int ID_7F1201E1 = 2131886561;
    public static final int ID_7F1201E3 = 2131886563;
    public static final int ID_7F1201E4 = 2131886564;
    public static final int ID_7F1201E5 = 2131886565;
    public static final int ID_7F1201E7 = 2131886567;
    public static final int ID_7F1201E8 = 2131886568;
    public static final int ID_7F1201E9 = 2131886569;
    public static final int ID_7F1201EA = 2131886570;
    public static final int ID_7F1201EC = 2131886572;
    public static final int ID_7F1201ED = 2131886573;
    public static final int ID_7F1201EE = 2131886574;
    public static final int ID_7F1201EF = 2131886575;
    public static final int ID_7F1201F0 = 2131886576;
    public static final int ID_7F1201F1 = 2131886577;
    public static final int ID_7F1201F2 = 2131886578;
    public static final int ID_7F1201F3 = 2131886579;
    public static final int ID_7F1201F4 = 2131886580;
    public static final int ID_7F1201F5 = 2131886581;
    public static final int ID_7F1201F6 = 2131886582;
    public static final int ID_7F1201F7 = 2131886583;
    public static final int ID_7F1201F8 = 2131886584;
    public static final int ID_7F1201F9 = 2131886585;
    public static final int ID_7F1201FA = 2131886586;
    public static final int ID_7F1201FB = 2131886587;
    public static final int ID_7F1201FC = 2131886588;
    public static final int ID_7F1201FD = 2131886589;
    public static final int ID_7F1201FE = 2131886590;
    public static final int ID_7F1201FF = 2131886591;
    /**
     * Crossing from 0x1FF to 0x200 still adds exactly one: 0x200 is 512, and 2131886080 plus 512
     * is 2131886592, directly after 2131886591.
     */
    public static final int ID_7F120200 = 2131886592;
    public static final int ID_7F120201 = 2131886593;
    public static final int ID_7F120202 = 2131886594;
    public static final int ID_7F120203 = 2131886595;
    public static final int ID_7F120204 = 2131886596;
    public static final int ID_7F120205 = 2131886597;
    public static final int ID_7F120207 = 2131886599;
    public static final int ID_7F120208 = 2131886600;
    public static final int ID_7F120209 = 2131886601;
    public static final int ID_7F12020A = 2131886602;
    public static final int ID_7F12020B = 2131886603;
    public static final int ID_7F12020C = 2131886604;
    public static final int ID_7F12020D = 2131886605;
    public static final int ID_7F12020E = 2131886606;
    public static final int ID_7F12020F = 2131886607;
    public static final int ID_7F120210 = 2131886608;
    public static final int ID_7F120211 = 2131886609;
    public static final int ID_7F120212 = 2131886610;
    public static final int ID_7F120213 = 2131886611;
    public static final int ID_7F120214 = 2131886612;
    public static final int ID_7F120215 = 2131886613;
    public static final int ID_7F120216 = 2131886614;
    public static final int ID_7F120217 = 2131886615;
    public static final int ID_7F120218 = 2131886616;
    public static final int ID_7F120221 = 2131886625;
    public static final int ID_7F12026B = 2131886699;
    public static final int ID_7F12026C = 2131886700;
    public static final int ID_7F12026D = 2131886701;
    public static final int ID_7F12026E = 2131886702;
    public static final int ID_7F12026F = 2131886703;
    public static final int ID_7F120270 = 2131886704;
    public static final int ID_7F120275 = 2131886709;
    public static final int ID_7F120276 = 2131886710;
    public static final int ID_7F120278 = 2131886712;
    public static final int ID_7F120279 = 2131886713;
    public static final int ID_7F12027B = 2131886715;
    public static final int ID_7F1202F1 = 2131886833;
    public static final int ID_7F1202F2 = 2131886834;
    public static final int ID_7F120303 = 2131886851;
    public static final int ID_7F120304 = 2131886852;
    public static final int ID_7F120305 = 2131886853;
    public static final int ID_7F120306 = 2131886854;
    public static final int ID_7F120307 = 2131886855;
    public static final int ID_7F120308 = 2131886856;
    public static final int ID_7F120309 = 2131886857;
    public static final int ID_7F12030A = 2131886858;
    public static final int ID_7F12030B = 2131886859;
    public static final int ID_7F12030D = 2131886861;
    public static final int ID_7F120310 = 2131886864;
    public static final int ID_7F120311 = 2131886865;
    public static final int ID_7F120312 = 2131886866;
    public static final int ID_7F120313 = 2131886867;
    public static final int ID_7F120314 = 2131886868;
    public static final int ID_7F120316 = 2131886870;
    public static final int ID_7F120317 = 2131886871;
    public static final int ID_7F120318 = 2131886872;
    public static final int ID_7F120319 = 2131886873;
    public static final int ID_7F12031A = 2131886874;
    public static final int ID_7F12031B = 2131886875;
    public static final int ID_7F12031C = 2131886876;
    public static final int ID_7F12031D = 2131886877;
    public static final int ID_7F12031E = 2131886878;
    public static final int ID_7F12032C = 2131886892;
    public static final int ID_7F120335 = 2131886901;
    public static final int ID_7F120338 = 2131886904;
    public static final int ID_7F12033E = 2131886910;
    public static final int ID_7F120369 = 2131886953;
    public static final int ID_7F12036A = 2131886954;
    public static final int ID_7F12036B = 2131886955;
    public static final int ID_7F12036C = 2131886956;
    public static final int ID_7F12036D = 2131886957;
    public static final int ID_7F12036E = 2131886958;
    public static final int ID_7F12036F = 2131886959;
    public static final int ID_7F120370 = 2131886960;
    public static final int ID_7F120381 = 2131886977;
    public static final int ID_7F120382 = 2131886978;
    public static final int ID_7F120383 = 2131886979;
    public static final int ID_7F120384 = 2131886980;
    public static final int ID_7F120387 = 2131886983;
    public static final int ID_7F12039F = 2131887007;
    public static final int ID_7F1203A0 = 2131887008;
    public static final int ID_7F1203A1 = 2131887009;
    public static final int ID_7F1203A2 = 2131887010;
    public static final int ID_7F1203B8 = 2131887032;
    public static final int ID_7F1203E4 = 2131887076;
    public static final int ID_7F1203E6 = 2131887078;
    public static final int ID_7F1203E7 = 2131887079;
    public static final int ID_7F1203EB = 2131887083;
    public static final int ID_7F1203EC = 2131887084;
    public static final int ID_7F1203EE = 2131887086;
    public static final int ID_7F1203EF = 2131887087;
    public static final int ID_7F1203F0 = 2131887088;
    public static final int ID_7F1203F3 = 2131887091;
    public static final int ID_7F1203F4 = 2131887092;
    public static final int ID_7F1203F6 = 2131887094;
    public static final int ID_7F1203F8 = 2131887096;
    public static final int ID_7F1203F9 = 2131887097;
    public static final int ID_7F1203FB = 2131887099;
    public static final int ID_7F1203FC = 2131887100;
    public static final int ID_7F1203FE = 2131887102;
    public static final int ID_7F1203FF = 2131887103;
    public static final int ID_7F120400 = 2131887104;
    public static final int ID_7F120401 = 2131887105;
    public static final int ID_7F120402 = 2131887106;
    public static final int ID_7F120403 = 2131887107;
    public static final int ID_7F120404 = 2131887108;
    public static final int ID_7F120405 = 2131887109;
    public static final int ID_7F120406 = 2131887110;
    public static final int ID_7F120407 = 2131887111;
    /**
     * 0x48D is 1165, so the value is 2131886080 plus 1165, giving 2131887245. The previous entry,
     * 0x407, is 2131887111, and the gap of 0x86 equals the decimal gap of 134.
     */
    public static final int ID_7F12048D = 2131887245;
    public static final int ID_7F120491 = 2131887249;
    public static final int ID_7F120492 = 2131887250;
    public static final int ID_7F120493 = 2131887251;
    public static final int ID_7F120494 = 2131887252;
    public static final int ID_7F120495 = 2131887253;
    public static final int ID_7F1204A8 = 2131887272;
    public static final int ID_7F1204AA = 2131887274;
    /**
     * The largest entry is 0x4AC, which is 1196, giving 2131887276. This is still far inside the
     * 16-bit entry range, so the shared 0x7F12 prefix holds for every constant.
     */
    public static final int ID_7F1204AC = 2131887276;
}
