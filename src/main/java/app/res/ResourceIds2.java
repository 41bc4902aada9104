/*
 * Holds two sets of int constants: 394 literal values in lettered groups, and named fields that
 * each copy one field of the app's R class. Read the literals column by column, from the
 * unsuffixed field through suffix 6, taking the lowercase groups before the uppercase groups in
 * each column, and they rise strictly, so no two are equal. Each literal field is a constant
 * variable, so javac copies its value into every caller's bytecode. Changing one therefore means
 * recompiling every caller, and each one can serve as a switch case label. The named fields take
 * their values from R when this class is initialized, or at compile time when the R field is
 * itself a constant.
 */
package app.res;

// Copies of R.id values, kept as raw numbers.
//@formatter:off
public final class ResourceIds2 {
    /**
     * Uppercase groups A through D hold eight fields each: the unsuffixed one, then suffixes 0 to
     * 6. Inside every group each value is higher than the one above it, here from 2131361929 up to
     * 2131363269.
     */
    public static final int resourceIdA = 2131361929;
    public static final int resourceIdA0 = 2131362087;
    public static final int resourceIdA1 = 2131362172;
    public static final int resourceIdA2 = 2131362318;
    public static final int resourceIdA3 = 2131362555;
    public static final int resourceIdA4 = 2131362703;
    public static final int resourceIdA5 = 2131362934;
    /**
     * A6 = 2131363269 is exactly one above resourceIdLowerZ6 = 2131363268, so no new value fits
     * between them without breaking the rising order the listed values follow.
     */
    public static final int resourceIdA6 = 2131363269;

    /**
     * In every column B follows A: B = 2131361944 sits above A = 2131361929, and B0 = 2131362088
     * is one more than A0 = 2131362087.
     */
    public static final int resourceIdB = 2131361944;
    public static final int resourceIdB0 = 2131362088;
    public static final int resourceIdB1 = 2131362173;
    public static final int resourceIdB2 = 2131362319;
    public static final int resourceIdB3 = 2131362557;
    public static final int resourceIdB4 = 2131362704;
    public static final int resourceIdB5 = 2131362935;
    public static final int resourceIdB6 = 2131363270;

    /**
     * C keeps the same column order; for example C3 = 2131362587 lies above B3 = 2131362557 and
     * below D3 = 2131362611.
     */
    public static final int resourceIdC = 2131361945;
    public static final int resourceIdC0 = 2131362089;
    public static final int resourceIdC1 = 2131362174;
    public static final int resourceIdC2 = 2131362322;
    public static final int resourceIdC3 = 2131362587;
    public static final int resourceIdC4 = 2131362711;
    public static final int resourceIdC5 = 2131362936;
    public static final int resourceIdC6 = 2131363272;

    /**
     * D is the last uppercase group that reaches suffix 6, and D6 = 2131363273 is the largest
     * value in the class.
     */
    public static final int resourceIdD = 2131361946;
    public static final int resourceIdD0 = 2131362090;
    public static final int resourceIdD1 = 2131362175;
    public static final int resourceIdD2 = 2131362323;
    public static final int resourceIdD3 = 2131362611;
    public static final int resourceIdD4 = 2131362712;
    public static final int resourceIdD5 = 2131362942;
    public static final int resourceIdD6 = 2131363273;

    /**
     * From E to Z each uppercase group stops at suffix 5, giving seven fields. E5 = 2131362944
     * follows D5 = 2131362942, and no listed value equals 2131362943.
     */
    public static final int resourceIdE = 2131361947;
    public static final int resourceIdE0 = 2131362091;
    public static final int resourceIdE1 = 2131362176;
    public static final int resourceIdE2 = 2131362324;
    public static final int resourceIdE3 = 2131362612;
    public static final int resourceIdE4 = 2131362713;
    public static final int resourceIdE5 = 2131362944;

    /**
     * F runs from 2131361948 to 2131362945; because the values rise strictly in reading order, no
     * other field repeats any of them.
     */
    public static final int resourceIdF = 2131361948;
    public static final int resourceIdF0 = 2131362092;
    public static final int resourceIdF1 = 2131362177;
    public static final int resourceIdF2 = 2131362328;
    public static final int resourceIdF3 = 2131362614;
    public static final int resourceIdF4 = 2131362714;
    public static final int resourceIdF5 = 2131362945;

    /**
     * Neighbouring unsuffixed values need not be consecutive: G = 2131361950 follows F =
     * 2131361948, and H = 2131361958 comes next.
     */
    public static final int resourceIdG = 2131361950;
    public static final int resourceIdG0 = 2131362093;
    public static final int resourceIdG1 = 2131362178;
    public static final int resourceIdG2 = 2131362330;
    public static final int resourceIdG3 = 2131362615;
    public static final int resourceIdG4 = 2131362717;
    public static final int resourceIdG5 = 2131362946;

    /**
     * H0 = 2131362094 is one above G0 = 2131362093, while H5 = 2131362953 is seven above G5 =
     * 2131362946, so the gaps vary from column to column.
     */
    public static final int resourceIdH = 2131361958;
    public static final int resourceIdH0 = 2131362094;
    public static final int resourceIdH1 = 2131362179;
    public static final int resourceIdH2 = 2131362331;
    public static final int resourceIdH3 = 2131362616;
    public static final int resourceIdH4 = 2131362718;
    public static final int resourceIdH5 = 2131362953;

    public static final int resourceIdI = 2131361959;
    public static final int resourceIdI0 = 2131362095;
    public static final int resourceIdI1 = 2131362180;
    public static final int resourceIdI2 = 2131362337;
    public static final int resourceIdI3 = 2131362623;
    public static final int resourceIdI4 = 2131362719;
    public static final int resourceIdI5 = 2131362954;

    /**
     * J = 2131361974 is fifteen above I = 2131361959, the same step as from A to B.
     */
    public static final int resourceIdJ = 2131361974;
    public static final int resourceIdJ0 = 2131362101;
    public static final int resourceIdJ1 = 2131362181;
    public static final int resourceIdJ2 = 2131362338;
    public static final int resourceIdJ3 = 2131362624;
    public static final int resourceIdJ4 = 2131362720;
    public static final int resourceIdJ5 = 2131362955;

    /**
     * K0 = 2131362103 is two above J0 = 2131362101, and K4 = 2131362721 is one above J4 =
     * 2131362720.
     */
    public static final int resourceIdK = 2131361975;
    public static final int resourceIdK0 = 2131362103;
    public static final int resourceIdK1 = 2131362182;
    public static final int resourceIdK2 = 2131362339;
    public static final int resourceIdK3 = 2131362625;
    public static final int resourceIdK4 = 2131362721;
    public static final int resourceIdK5 = 2131362957;

    /**
     * L4 = 2131362795 jumps 74 above K4 = 2131362721, yet the suffix-4 column still rises.
     */
    public static final int resourceIdL = 2131361976;
    public static final int resourceIdL0 = 2131362104;
    public static final int resourceIdL1 = 2131362183;
    public static final int resourceIdL2 = 2131362340;
    public static final int resourceIdL3 = 2131362626;
    public static final int resourceIdL4 = 2131362795;
    public static final int resourceIdL5 = 2131362959;

    /**
     * M = 2131361997 is 21 above L = 2131361976. Every later uppercase unsuffixed value stays
     * below 2131362023, where the lowercase suffix-0 column begins.
     */
    public static final int resourceIdM = 2131361997;
    public static final int resourceIdM0 = 2131362105;
    public static final int resourceIdM1 = 2131362184;
    public static final int resourceIdM2 = 2131362343;
    public static final int resourceIdM3 = 2131362627;
    public static final int resourceIdM4 = 2131362796;
    public static final int resourceIdM5 = 2131362960;

    /**
     * N follows M in each column; for example N4 = 2131362798 is two above M4 = 2131362796.
     */
    public static final int resourceIdN = 2131361998;
    public static final int resourceIdN0 = 2131362106;
    public static final int resourceIdN1 = 2131362185;
    public static final int resourceIdN2 = 2131362344;
    public static final int resourceIdN3 = 2131362628;
    public static final int resourceIdN4 = 2131362798;
    public static final int resourceIdN5 = 2131362961;

    /**
     * O = 2131362003 is five above N = 2131361998, while O0 = 2131362107 and O1 = 2131362186 are
     * each one above N's matching fields.
     */
    public static final int resourceIdO = 2131362003;
    public static final int resourceIdO0 = 2131362107;
    public static final int resourceIdO1 = 2131362186;
    public static final int resourceIdO2 = 2131362345;
    public static final int resourceIdO3 = 2131362629;
    public static final int resourceIdO4 = 2131362800;
    public static final int resourceIdO5 = 2131362963;

    /**
     * P5 = 2131362977 is fourteen above O5 = 2131362963, another column gap of more than one.
     */
    public static final int resourceIdP = 2131362005;
    public static final int resourceIdP0 = 2131362108;
    public static final int resourceIdP1 = 2131362187;
    public static final int resourceIdP2 = 2131362346;
    public static final int resourceIdP3 = 2131362630;
    public static final int resourceIdP4 = 2131362801;
    public static final int resourceIdP5 = 2131362977;

    /**
     * Q2 = 2131362356 is ten above P2 = 2131362346, and each of Q's other fields sits within nine
     * of P's matching field.
     */
    public static final int resourceIdQ = 2131362006;
    public static final int resourceIdQ0 = 2131362109;
    public static final int resourceIdQ1 = 2131362188;
    public static final int resourceIdQ2 = 2131362356;
    public static final int resourceIdQ3 = 2131362631;
    public static final int resourceIdQ4 = 2131362810;
    public static final int resourceIdQ5 = 2131362978;

    /**
     * The suffix-3 values from I3 through Y3 are consecutive, 2131362623 to 2131362639, and R3 =
     * 2131362632 sits inside that run.
     */
    public static final int resourceIdR = 2131362007;
    public static final int resourceIdR0 = 2131362110;
    public static final int resourceIdR1 = 2131362189;
    public static final int resourceIdR2 = 2131362359;
    public static final int resourceIdR3 = 2131362632;
    public static final int resourceIdR4 = 2131362811;
    public static final int resourceIdR5 = 2131362979;

    /**
     * S2 = 2131362430 is 71 above R2 = 2131362359, the largest step in the uppercase suffix-2
     * column.
     */
    public static final int resourceIdS = 2131362008;
    public static final int resourceIdS0 = 2131362112;
    public static final int resourceIdS1 = 2131362190;
    public static final int resourceIdS2 = 2131362430;
    public static final int resourceIdS3 = 2131362633;
    public static final int resourceIdS4 = 2131362812;
    public static final int resourceIdS5 = 2131362982;

    /**
     * T = 2131362010 is two above S = 2131362008, and T0 = 2131362113 is one above S0 =
     * 2131362112.
     */
    public static final int resourceIdT = 2131362010;
    public static final int resourceIdT0 = 2131362113;
    public static final int resourceIdT1 = 2131362191;
    public static final int resourceIdT2 = 2131362437;
    public static final int resourceIdT3 = 2131362634;
    public static final int resourceIdT4 = 2131362815;
    public static final int resourceIdT5 = 2131362984;

    /**
     * Each of U's fields exceeds T's matching field by one to six; U2 = 2131362443 is six above T2
     * = 2131362437.
     */
    public static final int resourceIdU = 2131362011;
    public static final int resourceIdU0 = 2131362114;
    public static final int resourceIdU1 = 2131362192;
    public static final int resourceIdU2 = 2131362443;
    public static final int resourceIdU3 = 2131362635;
    public static final int resourceIdU4 = 2131362816;
    public static final int resourceIdU5 = 2131362988;

    /**
     * V4 = 2131362828 is twelve above U4 = 2131362816, while V's other fields stay close to U's.
     */
    public static final int resourceIdV = 2131362013;
    public static final int resourceIdV0 = 2131362117;
    public static final int resourceIdV1 = 2131362193;
    public static final int resourceIdV2 = 2131362444;
    public static final int resourceIdV3 = 2131362636;
    public static final int resourceIdV4 = 2131362828;
    public static final int resourceIdV5 = 2131362989;

    /**
     * W1 = 2131362196 is three above V1 = 2131362193, and X1 = 2131362219 follows 23 higher.
     */
    public static final int resourceIdW = 2131362014;
    public static final int resourceIdW0 = 2131362118;
    public static final int resourceIdW1 = 2131362196;
    public static final int resourceIdW2 = 2131362446;
    public static final int resourceIdW3 = 2131362637;
    public static final int resourceIdW4 = 2131362829;
    public static final int resourceIdW5 = 2131362990;

    /**
     * X sits between W and Y in every column; for instance X4 = 2131362840 lies between W4 =
     * 2131362829 and Y4 = 2131362841.
     */
    public static final int resourceIdX = 2131362015;
    public static final int resourceIdX0 = 2131362119;
    public static final int resourceIdX1 = 2131362219;
    public static final int resourceIdX2 = 2131362447;
    public static final int resourceIdX3 = 2131362638;
    public static final int resourceIdX4 = 2131362840;
    public static final int resourceIdX5 = 2131362995;

    /**
     * Y5 = 2131363005 is ten above X5 = 2131362995 and one below Z5 = 2131363006.
     */
    public static final int resourceIdY = 2131362018;
    public static final int resourceIdY0 = 2131362120;
    public static final int resourceIdY1 = 2131362222;
    public static final int resourceIdY2 = 2131362448;
    public static final int resourceIdY3 = 2131362639;
    public static final int resourceIdY4 = 2131362841;
    public static final int resourceIdY5 = 2131363005;

    /**
     * Z closes each uppercase column, and the next lowercase column opens one above it: Z =
     * 2131362022 is followed by resourceIdLowerA0 = 2131362023, and Z5 = 2131363006 by
     * resourceIdLowerA6 = 2131363007.
     */
    public static final int resourceIdZ = 2131362022;
    public static final int resourceIdZ0 = 2131362121;
    public static final int resourceIdZ1 = 2131362223;
    public static final int resourceIdZ2 = 2131362450;
    public static final int resourceIdZ3 = 2131362642;
    public static final int resourceIdZ4 = 2131362842;
    public static final int resourceIdZ5 = 2131363006;

    /**
     * Lowercase groups hold eight fields each, with suffixes 0 through 6. LowerA = 2131361809 is
     * the smallest value in the class, and the lowercase unsuffixed values rise to
     * resourceIdLowerZ = 2131361928, one below resourceIdA.
     */
    public static final int resourceIdLowerA = 2131361809;
    public static final int resourceIdLowerA0 = 2131362023;
    public static final int resourceIdLowerA1 = 2131362122;
    public static final int resourceIdLowerA2 = 2131362231;
    public static final int resourceIdLowerA3 = 2131362470;
    public static final int resourceIdLowerA4 = 2131362643;
    public static final int resourceIdLowerA5 = 2131362843;
    public static final int resourceIdLowerA6 = 2131363007;

    /**
     * LowerB2 = 2131362232 is one above lowerA2 = 2131362231, and lowerB1 = 2131362124 is two
     * above lowerA1 = 2131362122.
     */
    public static final int resourceIdLowerB = 2131361844;
    public static final int resourceIdLowerB0 = 2131362024;
    public static final int resourceIdLowerB1 = 2131362124;
    public static final int resourceIdLowerB2 = 2131362232;
    public static final int resourceIdLowerB3 = 2131362471;
    public static final int resourceIdLowerB4 = 2131362644;
    public static final int resourceIdLowerB5 = 2131362850;
    public static final int resourceIdLowerB6 = 2131363008;

    /**
     * LowerC4 = 2131362648 is four above lowerB4 = 2131362644, and lowerC6 = 2131363013 is five
     * above lowerB6 = 2131363008.
     */
    public static final int resourceIdLowerC = 2131361846;
    public static final int resourceIdLowerC0 = 2131362025;
    public static final int resourceIdLowerC1 = 2131362125;
    public static final int resourceIdLowerC2 = 2131362233;
    public static final int resourceIdLowerC3 = 2131362472;
    public static final int resourceIdLowerC4 = 2131362648;
    public static final int resourceIdLowerC5 = 2131362852;
    public static final int resourceIdLowerC6 = 2131363013;

    /**
     * LowerD = 2131361847 and lowerE = 2131361848 follow lowerC = 2131361846 one by one.
     */
    public static final int resourceIdLowerD = 2131361847;
    public static final int resourceIdLowerD0 = 2131362026;
    public static final int resourceIdLowerD1 = 2131362126;
    public static final int resourceIdLowerD2 = 2131362234;
    public static final int resourceIdLowerD3 = 2131362473;
    public static final int resourceIdLowerD4 = 2131362650;
    public static final int resourceIdLowerD5 = 2131362853;
    public static final int resourceIdLowerD6 = 2131363014;

    /**
     * LowerE4 = 2131362657 is seven above lowerD4 = 2131362650.
     */
    public static final int resourceIdLowerE = 2131361848;
    public static final int resourceIdLowerE0 = 2131362027;
    public static final int resourceIdLowerE1 = 2131362127;
    public static final int resourceIdLowerE2 = 2131362235;
    public static final int resourceIdLowerE3 = 2131362474;
    public static final int resourceIdLowerE4 = 2131362657;
    public static final int resourceIdLowerE5 = 2131362854;
    public static final int resourceIdLowerE6 = 2131363015;

    /**
     * LowerF6 = 2131363023 is eight above lowerE6 = 2131363015, and lowerF0 = 2131362029 is two
     * above lowerE0 = 2131362027.
     */
    public static final int resourceIdLowerF = 2131361858;
    public static final int resourceIdLowerF0 = 2131362029;
    public static final int resourceIdLowerF1 = 2131362128;
    public static final int resourceIdLowerF2 = 2131362236;
    public static final int resourceIdLowerF3 = 2131362475;
    public static final int resourceIdLowerF4 = 2131362662;
    public static final int resourceIdLowerF5 = 2131362855;
    public static final int resourceIdLowerF6 = 2131363023;

    /**
     * LowerG2 = 2131362280 is 44 above lowerF2 = 2131362236, the largest step inside the lowercase
     * suffix-2 column.
     */
    public static final int resourceIdLowerG = 2131361859;
    public static final int resourceIdLowerG0 = 2131362031;
    public static final int resourceIdLowerG1 = 2131362129;
    public static final int resourceIdLowerG2 = 2131362280;
    public static final int resourceIdLowerG3 = 2131362479;
    public static final int resourceIdLowerG4 = 2131362663;
    public static final int resourceIdLowerG5 = 2131362856;
    public static final int resourceIdLowerG6 = 2131363024;

    /**
     * Every lowerH field is exactly one above the matching lowerG field, from lowerH = 2131361860
     * to lowerH6 = 2131363025.
     */
    public static final int resourceIdLowerH = 2131361860;
    public static final int resourceIdLowerH0 = 2131362032;
    public static final int resourceIdLowerH1 = 2131362130;
    public static final int resourceIdLowerH2 = 2131362281;
    public static final int resourceIdLowerH3 = 2131362480;
    public static final int resourceIdLowerH4 = 2131362664;
    public static final int resourceIdLowerH5 = 2131362857;
    public static final int resourceIdLowerH6 = 2131363025;

    /**
     * LowerI6 = 2131363042 is seventeen above lowerH6 = 2131363025, while lowerI's other fields
     * stay within eight of lowerH's.
     */
    public static final int resourceIdLowerI = 2131361861;
    public static final int resourceIdLowerI0 = 2131362033;
    public static final int resourceIdLowerI1 = 2131362131;
    public static final int resourceIdLowerI2 = 2131362282;
    public static final int resourceIdLowerI3 = 2131362481;
    public static final int resourceIdLowerI4 = 2131362672;
    public static final int resourceIdLowerI5 = 2131362858;
    public static final int resourceIdLowerI6 = 2131363042;

    /**
     * LowerJ5 = 2131362871 is thirteen above lowerI5 = 2131362858.
     */
    public static final int resourceIdLowerJ = 2131361862;
    public static final int resourceIdLowerJ0 = 2131362034;
    public static final int resourceIdLowerJ1 = 2131362132;
    public static final int resourceIdLowerJ2 = 2131362285;
    public static final int resourceIdLowerJ3 = 2131362485;
    public static final int resourceIdLowerJ4 = 2131362677;
    public static final int resourceIdLowerJ5 = 2131362871;
    public static final int resourceIdLowerJ6 = 2131363043;

    /**
     * LowerK2 = 2131362297 is twelve above lowerJ2 = 2131362285.
     */
    public static final int resourceIdLowerK = 2131361863;
    public static final int resourceIdLowerK0 = 2131362035;
    public static final int resourceIdLowerK1 = 2131362133;
    public static final int resourceIdLowerK2 = 2131362297;
    public static final int resourceIdLowerK3 = 2131362486;
    public static final int resourceIdLowerK4 = 2131362679;
    public static final int resourceIdLowerK5 = 2131362872;
    public static final int resourceIdLowerK6 = 2131363044;

    /**
     * LowerL3 = 2131362497 is eleven above lowerK3 = 2131362486.
     */
    public static final int resourceIdLowerL = 2131361865;
    public static final int resourceIdLowerL0 = 2131362039;
    public static final int resourceIdLowerL1 = 2131362134;
    public static final int resourceIdLowerL2 = 2131362298;
    public static final int resourceIdLowerL3 = 2131362497;
    public static final int resourceIdLowerL4 = 2131362680;
    public static final int resourceIdLowerL5 = 2131362873;
    public static final int resourceIdLowerL6 = 2131363045;

    /**
     * LowerM6 = 2131363213 is 168 above lowerL6 = 2131363045, the widest step anywhere in the
     * lowercase suffix-6 column.
     */
    public static final int resourceIdLowerM = 2131361869;
    public static final int resourceIdLowerM0 = 2131362048;
    public static final int resourceIdLowerM1 = 2131362136;
    public static final int resourceIdLowerM2 = 2131362299;
    public static final int resourceIdLowerM3 = 2131362504;
    public static final int resourceIdLowerM4 = 2131362681;
    public static final int resourceIdLowerM5 = 2131362874;
    public static final int resourceIdLowerM6 = 2131363213;

    /**
     * LowerN5 = 2131362915 is 41 above lowerM5 = 2131362874.
     */
    public static final int resourceIdLowerN = 2131361875;
    public static final int resourceIdLowerN0 = 2131362055;
    public static final int resourceIdLowerN1 = 2131362137;
    public static final int resourceIdLowerN2 = 2131362300;
    public static final int resourceIdLowerN3 = 2131362520;
    public static final int resourceIdLowerN4 = 2131362686;
    public static final int resourceIdLowerN5 = 2131362915;
    public static final int resourceIdLowerN6 = 2131363214;

    /**
     * LowerO6 = 2131363227 is thirteen above lowerN6 = 2131363214, and every other lowerO field is
     * one above lowerN's.
     */
    public static final int resourceIdLowerO = 2131361876;
    public static final int resourceIdLowerO0 = 2131362056;
    public static final int resourceIdLowerO1 = 2131362138;
    public static final int resourceIdLowerO2 = 2131362301;
    public static final int resourceIdLowerO3 = 2131362521;
    public static final int resourceIdLowerO4 = 2131362687;
    public static final int resourceIdLowerO5 = 2131362916;
    public static final int resourceIdLowerO6 = 2131363227;

    /**
     * LowerP1 = 2131362140 is two above lowerO1 = 2131362138; it is the only lowerP field that is
     * not exactly one above lowerO's.
     */
    public static final int resourceIdLowerP = 2131361877;
    public static final int resourceIdLowerP0 = 2131362057;
    public static final int resourceIdLowerP1 = 2131362140;
    public static final int resourceIdLowerP2 = 2131362302;
    public static final int resourceIdLowerP3 = 2131362522;
    public static final int resourceIdLowerP4 = 2131362688;
    public static final int resourceIdLowerP5 = 2131362917;
    public static final int resourceIdLowerP6 = 2131363228;

    /**
     * LowerQ0 = 2131362061 is four above lowerP0 = 2131362057, and lowerQ3 = 2131362528 is six
     * above lowerP3 = 2131362522.
     */
    public static final int resourceIdLowerQ = 2131361878;
    public static final int resourceIdLowerQ0 = 2131362061;
    public static final int resourceIdLowerQ1 = 2131362141;
    public static final int resourceIdLowerQ2 = 2131362303;
    public static final int resourceIdLowerQ3 = 2131362528;
    public static final int resourceIdLowerQ4 = 2131362689;
    public static final int resourceIdLowerQ5 = 2131362918;
    public static final int resourceIdLowerQ6 = 2131363232;

    /**
     * LowerR6 = 2131363235 is three above lowerQ6 = 2131363232.
     */
    public static final int resourceIdLowerR = 2131361879;
    public static final int resourceIdLowerR0 = 2131362062;
    public static final int resourceIdLowerR1 = 2131362142;
    public static final int resourceIdLowerR2 = 2131362304;
    public static final int resourceIdLowerR3 = 2131362529;
    public static final int resourceIdLowerR4 = 2131362690;
    public static final int resourceIdLowerR5 = 2131362919;
    public static final int resourceIdLowerR6 = 2131363235;

    /**
     * LowerS = 2131361883 is four above lowerR = 2131361879, and lowerS0 = 2131362065 is three
     * above lowerR0 = 2131362062.
     */
    public static final int resourceIdLowerS = 2131361883;
    public static final int resourceIdLowerS0 = 2131362065;
    public static final int resourceIdLowerS1 = 2131362143;
    public static final int resourceIdLowerS2 = 2131362305;
    public static final int resourceIdLowerS3 = 2131362532;
    public static final int resourceIdLowerS4 = 2131362691;
    public static final int resourceIdLowerS5 = 2131362920;
    public static final int resourceIdLowerS6 = 2131363236;

    /**
     * LowerT6 = 2131363244 is eight above lowerS6 = 2131363236.
     */
    public static final int resourceIdLowerT = 2131361884;
    public static final int resourceIdLowerT0 = 2131362067;
    public static final int resourceIdLowerT1 = 2131362144;
    public static final int resourceIdLowerT2 = 2131362306;
    public static final int resourceIdLowerT3 = 2131362533;
    public static final int resourceIdLowerT4 = 2131362693;
    public static final int resourceIdLowerT5 = 2131362922;
    public static final int resourceIdLowerT6 = 2131363244;

    /**
     * LowerU4 = 2131362696 is three above lowerT4 = 2131362693.
     */
    public static final int resourceIdLowerU = 2131361886;
    public static final int resourceIdLowerU0 = 2131362068;
    public static final int resourceIdLowerU1 = 2131362145;
    public static final int resourceIdLowerU2 = 2131362307;
    public static final int resourceIdLowerU3 = 2131362534;
    public static final int resourceIdLowerU4 = 2131362696;
    public static final int resourceIdLowerU5 = 2131362925;
    public static final int resourceIdLowerU6 = 2131363248;

    /**
     * LowerV = 2131361923 is 37 above lowerU = 2131361886, the widest step among the lowercase
     * unsuffixed values.
     */
    public static final int resourceIdLowerV = 2131361923;
    public static final int resourceIdLowerV0 = 2131362072;
    public static final int resourceIdLowerV1 = 2131362147;
    public static final int resourceIdLowerV2 = 2131362308;
    public static final int resourceIdLowerV3 = 2131362535;
    public static final int resourceIdLowerV4 = 2131362697;
    public static final int resourceIdLowerV5 = 2131362926;
    public static final int resourceIdLowerV6 = 2131363257;

    /**
     * LowerW2 = 2131362314 is six above lowerV2 = 2131362308.
     */
    public static final int resourceIdLowerW = 2131361925;
    public static final int resourceIdLowerW0 = 2131362073;
    public static final int resourceIdLowerW1 = 2131362148;
    public static final int resourceIdLowerW2 = 2131362314;
    public static final int resourceIdLowerW3 = 2131362536;
    public static final int resourceIdLowerW4 = 2131362698;
    public static final int resourceIdLowerW5 = 2131362927;
    public static final int resourceIdLowerW6 = 2131363260;

    /**
     * Every lowerX field is one above lowerW's, except lowerX3 = 2131362538, which is two above
     * lowerW3 = 2131362536.
     */
    public static final int resourceIdLowerX = 2131361926;
    public static final int resourceIdLowerX0 = 2131362074;
    public static final int resourceIdLowerX1 = 2131362149;
    public static final int resourceIdLowerX2 = 2131362315;
    public static final int resourceIdLowerX3 = 2131362538;
    public static final int resourceIdLowerX4 = 2131362699;
    public static final int resourceIdLowerX5 = 2131362928;
    public static final int resourceIdLowerX6 = 2131363261;

    /**
     * LowerY0 = 2131362078 is four above lowerX0 = 2131362074, and lowerY3 = 2131362543 is five
     * above lowerX3.
     */
    public static final int resourceIdLowerY = 2131361927;
    public static final int resourceIdLowerY0 = 2131362078;
    public static final int resourceIdLowerY1 = 2131362150;
    public static final int resourceIdLowerY2 = 2131362316;
    public static final int resourceIdLowerY3 = 2131362543;
    public static final int resourceIdLowerY4 = 2131362701;
    public static final int resourceIdLowerY5 = 2131362929;
    public static final int resourceIdLowerY6 = 2131363267;

    /**
     * LowerZ closes each lowercase column, and the uppercase part of that column starts right
     * after it: lowerZ = 2131361928 precedes resourceIdA = 2131361929, and lowerZ3 = 2131362548
     * precedes resourceIdA3 = 2131362555.
     */
    public static final int resourceIdLowerZ = 2131361928;
    public static final int resourceIdLowerZ0 = 2131362086;
    public static final int resourceIdLowerZ1 = 2131362171;
    public static final int resourceIdLowerZ2 = 2131362317;
    public static final int resourceIdLowerZ3 = 2131362548;
    public static final int resourceIdLowerZ4 = 2131362702;
    public static final int resourceIdLowerZ5 = 2131362932;
    /**
     * LowerZ6 = 2131363268 is the last lowercase value; only A6 through D6 lie above it.
     */
    public static final int resourceIdLowerZ6 = 2131363268;


    // Names the callers read: each is the resource that the call site needs, in the app's R.
    public static final int actionButton = com.lorrafen.sudoku.R.id.actionButton;
    /**
     * None of the fields from here down holds a literal; each reads a field of R. When R is
     * rebuilt these fields pick up the new values without any edit here, once this class is
     * recompiled or reinitialized.
     */
    public static final int arrow = com.lorrafen.sudoku.R.id.arrow;
    /**
     * Arrow_next_image and arrow_prev_image read two separate R entries, so each must stay bound
     * to its own name rather than be swapped or shared.
     */
    public static final int arrow_next_image = com.lorrafen.sudoku.R.id.arrow_next_image;
    public static final int arrow_prev_image = com.lorrafen.sudoku.R.id.arrow_prev_image;
    public static final int back_button = com.lorrafen.sudoku.R.id.back_button;
    public static final int badge = com.lorrafen.sudoku.R.id.badge;
    public static final int board = com.lorrafen.sudoku.R.id.board;
    public static final int board_num_button_image = com.lorrafen.sudoku.R.id.board_num_button_image;
    public static final int board_num_button_progress = com.lorrafen.sudoku.R.id.board_num_button_progress;
    public static final int board_num_button_value = com.lorrafen.sudoku.R.id.board_num_button_value;
    /**
     * Board and boardLayout are distinct R entries, so a lookup by one will not return the view
     * found by the other.
     */
    public static final int boardLayout = com.lorrafen.sudoku.R.id.boardLayout;
    public static final int card = com.lorrafen.sudoku.R.id.card;
    /**
     * Circle1 through circle6 each read their own R entry by name. Nothing in this class makes
     * circle2 equal circle1 plus one, so callers should use each name rather than compute one from
     * another.
     */
    public static final int circle1 = com.lorrafen.sudoku.R.id.circle1;
    public static final int circle2 = com.lorrafen.sudoku.R.id.circle2;
    public static final int circle3 = com.lorrafen.sudoku.R.id.circle3;
    public static final int circle4 = com.lorrafen.sudoku.R.id.circle4;
    public static final int circle5 = com.lorrafen.sudoku.R.id.circle5;
    public static final int circle6 = com.lorrafen.sudoku.R.id.circle6;
    public static final int closeButton = com.lorrafen.sudoku.R.id.closeButton;
    public static final int confettiContainer = com.lorrafen.sudoku.R.id.confettiContainer;
    public static final int container = com.lorrafen.sudoku.R.id.container;
    /**
     * Unlike its neighbours, this field's name differs from the R field it reads, R.id.type_year,
     * so searching R for cupYearItem will not find it.
     */
    public static final int cupYearItem = com.lorrafen.sudoku.R.id.type_year;
    public static final int dcCard = com.lorrafen.sudoku.R.id.dcCard;
    public static final int dcImage = com.lorrafen.sudoku.R.id.dcImage;
    public static final int dcPlay = com.lorrafen.sudoku.R.id.dcPlay;
    public static final int dcPlayText = com.lorrafen.sudoku.R.id.dcPlayText;
    public static final int dcProgress = com.lorrafen.sudoku.R.id.dcProgress;
    public static final int dcTextDate = com.lorrafen.sudoku.R.id.dcTextDate;
    public static final int divider = com.lorrafen.sudoku.R.id.divider;
    public static final int dotsProgress = com.lorrafen.sudoku.R.id.dotsProgress;
    /**
     * Fragment_container and fragmentContainer differ only in spelling style, yet each reads its
     * own R entry; using one in place of the other points the caller at a different resource.
     */
    public static final int fragment_container = com.lorrafen.sudoku.R.id.fragment_container;
    public static final int fragmentContainer = com.lorrafen.sudoku.R.id.fragmentContainer;
    public static final int frame = com.lorrafen.sudoku.R.id.frame;
    public static final int gameLayout = com.lorrafen.sudoku.R.id.gameLayout;
    public static final int gridEnd = com.lorrafen.sudoku.R.id.gridEnd;
    public static final int gridStart = com.lorrafen.sudoku.R.id.gridStart;
    public static final int highlight = com.lorrafen.sudoku.R.id.highlight;
    public static final int icon = com.lorrafen.sudoku.R.id.icon;
    public static final int infoIcon = com.lorrafen.sudoku.R.id.infoIcon;
    public static final int infoText = com.lorrafen.sudoku.R.id.infoText;
    /**
     * The five item_popup_menu fields read five separate R entries, so a menu handler comparing
     * against them can tell each item apart.
     */
    public static final int item_popup_menu_about = com.lorrafen.sudoku.R.id.item_popup_menu_about;
    public static final int item_popup_menu_feedback = com.lorrafen.sudoku.R.id.item_popup_menu_feedback;
    public static final int item_popup_menu_how_play = com.lorrafen.sudoku.R.id.item_popup_menu_how_play;
    public static final int item_popup_menu_new_message = com.lorrafen.sudoku.R.id.item_popup_menu_new_message;
    public static final int item_popup_menu_settings = com.lorrafen.sudoku.R.id.item_popup_menu_settings;
    public static final int level_input = com.lorrafen.sudoku.R.id.level_input;
    public static final int menuContainer = com.lorrafen.sudoku.R.id.menuContainer;
    /**
     * Next_button and nextButton, like fragment_container and fragmentContainer, are two separate
     * R entries, not aliases of one another.
     */
    public static final int next_button = com.lorrafen.sudoku.R.id.next_button;
    public static final int nextButton = com.lorrafen.sudoku.R.id.nextButton;
    public static final int overlayContainer = com.lorrafen.sudoku.R.id.overlayContainer;
    public static final int pinchEnd = com.lorrafen.sudoku.R.id.pinchEnd;
    public static final int pinchStart = com.lorrafen.sudoku.R.id.pinchStart;
    public static final int pointer = com.lorrafen.sudoku.R.id.pointer;
    public static final int progress = com.lorrafen.sudoku.R.id.progress;
    /**
     * This field reads R.drawable, not R.id, so its value is a drawable resource number even
     * though it sits among id fields; it belongs where a drawable is expected.
     */
    public static final int progressIcon = com.lorrafen.sudoku.R.drawable.ic_progress;
    public static final int revealView = com.lorrafen.sudoku.R.id.revealView;
    public static final int rowDivider = com.lorrafen.sudoku.R.id.rowDivider;
    public static final int rowIcon = com.lorrafen.sudoku.R.id.rowIcon;
    public static final int rowTitle = com.lorrafen.sudoku.R.id.rowTitle;
    public static final int rowValue = com.lorrafen.sudoku.R.id.rowValue;
    public static final int sectionRows = com.lorrafen.sudoku.R.id.sectionRows;
    public static final int sectionTitle = com.lorrafen.sudoku.R.id.sectionTitle;
    public static final int separator = com.lorrafen.sudoku.R.id.separator;
    public static final int separatorBottom = com.lorrafen.sudoku.R.id.separatorBottom;
    /**
     * SeparatorBottom, separatorLeft, separatorRight and separatorTop each map to their own R
     * entry, alongside the plain separator field above them.
     */
    public static final int separatorLeft = com.lorrafen.sudoku.R.id.separatorLeft;
    public static final int separatorRight = com.lorrafen.sudoku.R.id.separatorRight;
    public static final int separatorTop = com.lorrafen.sudoku.R.id.separatorTop;
    public static final int shadow = com.lorrafen.sudoku.R.id.shadow;
    /**
     * Star1 and star2 read separate R entries, as do step1 through step3 below; none is derived
     * from another.
     */
    public static final int star1 = com.lorrafen.sudoku.R.id.star1;
    public static final int star2 = com.lorrafen.sudoku.R.id.star2;
    public static final int statsFrame = com.lorrafen.sudoku.R.id.statsFrame;
    public static final int statsIcon = com.lorrafen.sudoku.R.id.statsIcon;
    public static final int statsImage = com.lorrafen.sudoku.R.id.statsImage;
    public static final int statsLabel = com.lorrafen.sudoku.R.id.statsLabel;
    public static final int statsText = com.lorrafen.sudoku.R.id.statsText;
    public static final int step1 = com.lorrafen.sudoku.R.id.step1;
    public static final int step2 = com.lorrafen.sudoku.R.id.step2;
    public static final int step3 = com.lorrafen.sudoku.R.id.step3;
    public static final int subtitle = com.lorrafen.sudoku.R.id.subtitle;
    public static final int tab_button_container = com.lorrafen.sudoku.R.id.tab_button_container;
    public static final int tab_button_label = com.lorrafen.sudoku.R.id.tab_button_label;
    /**
     * Tab_layout and tabLayout are two R entries, as are view_pager and viewPager further down, so
     * each spelling must match the resource its caller wants.
     */
    public static final int tab_layout = com.lorrafen.sudoku.R.id.tab_layout;
    public static final int tabDc = com.lorrafen.sudoku.R.id.tabDc;
    public static final int tabHome = com.lorrafen.sudoku.R.id.tabHome;
    public static final int tabLayout = com.lorrafen.sudoku.R.id.tabLayout;
    public static final int tabStat = com.lorrafen.sudoku.R.id.tabStat;
    public static final int targetInfo = com.lorrafen.sudoku.R.id.targetInfo;
    /**
     * The three theme radio fields come from R, so they can serve as switch case labels only when
     * R's fields are themselves compile-time constants.
     */
    public static final int themeDarkRadio = com.lorrafen.sudoku.R.id.themeDarkRadio;
    public static final int themeSepiaRadio = com.lorrafen.sudoku.R.id.themeSepiaRadio;
    public static final int themeWhiteRadio = com.lorrafen.sudoku.R.id.themeWhiteRadio;
    public static final int title = com.lorrafen.sudoku.R.id.title;
    public static final int toolbar = com.lorrafen.sudoku.R.id.toolbar;
    public static final int trophy = com.lorrafen.sudoku.R.id.trophy;
    public static final int value = com.lorrafen.sudoku.R.id.value;
    public static final int view_pager = com.lorrafen.sudoku.R.id.view_pager;
    public static final int viewPager = com.lorrafen.sudoku.R.id.viewPager;
    /**
     * ZoomedCell, zoomedCellView and zoomLayout close the list; each reads its own R entry like
     * every field since arrow.
     */
    public static final int zoomedCell = com.lorrafen.sudoku.R.id.zoomedCell;
    public static final int zoomedCellView = com.lorrafen.sudoku.R.id.zoomedCellView;
    public static final int zoomLayout = com.lorrafen.sudoku.R.id.zoomLayout;
}
//@formatter:on
