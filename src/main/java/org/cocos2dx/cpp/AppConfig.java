/*
 * Holds package-wide static settings: ad unit and slot identifiers, app keys and tokens, plus
 * flags and counters. All of them are plain mutable statics with no synchronisation, read and
 * written from anywhere in the package. crow_initialization sets noAds and
 * startTimes during launch.
 */
package org.cocos2dx.cpp;

public class AppConfig {
    /**
     * Set to true by crow_initialization only when no_ads holds 10000; the shown code never sets
     * it back to false.
     */
    public static boolean noAds = false;
    /**
     * Number of launches before the current one, loaded from start_times by crow_initialization.
     */
    public static int startTimes = 0;
    public static String id = "YOUR_AD_UNIT_ID_1";
    public static String ea_Subscript = "YOUR_AD_UNIT_ID_1";
    public static String ea_XsdPop = "YOUR_AD_UNIT_ID_2";
    public static String ea_CubeConstructor = "YOUR_AD_UNIT_ID_3";
    public static String ea_Write_aheadDifferent = "YOUR_AD_UNIT_ID_4";
    public static String ea_Medial_axis = "YOUR_AD_UNIT_ID_5";
    public static String ea_IslandDifficult = "YOUR_AD_UNIT_ID_6";
    public static String ea_DropLoudly = "YOUR_AD_UNIT_ID_7";
    public static int ea_Science = 1;
    public static String ea_PleasedSolving = "";
    public static boolean ea_Server = true;
    public static String ea_Relational = "102";
    public static boolean ea_FeatureBitmap = true;
    public static String ea_ToolWinter = "";
    public static String fullScreenVideoSlotId = "YOUR_SLOT_ID_1";
    public static String rewardVideoSlotId = "YOUR_SLOT_ID_2";
    public static String expressSlotId = "YOUR_SLOT_ID_3";
    public static int ea_Cloth = 2;
    public static String appKey = "YOUR_APP_KEY";
    public static String ea_Grant = "YOUR_APP_TOKEN";
    public static boolean ea_CommentDaughter = false;
    public static String ea_Stl = "";
    public static String ea_RuleTemplate_id = "";
    public static int ea_Document = 0;
    public static int ea_Programmer = 0;
    public static String ea_Avenue = "";
    public static int ea_Slowly = 0;
    public static String ea_Nepal = "";
    public static String ea_ShePlaceholder = "";
    public static String appId = "YOUR_APP_ID";
}
