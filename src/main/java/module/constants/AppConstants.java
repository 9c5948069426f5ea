/*
 * Holds fixed values for the frame categories and their counts, the offline sticker folder and
 * count, contact and store details, and one helper that lists bundled font assets as prefixed
 * paths; nothing here keeps mutable state.
 */
package module.constants;

import android.content.Context;
import android.util.Log;

import com.velmeria.R;

import java.util.ArrayList;

public class AppConstants {


    public static final String landframe="landscape";
    public static final String potraitframe="potrait";
    public static final String squareframe="square";
    public static final String faceframe="face";
    public static final int landframecount=10;
    public static final int potraitframecount=10;
    public static final int squareframecount=10;
    public static final int faceframecount=9;

    public static final String LINK_APP = "http://frames.example/json/frame/missu/missu.json";


    //For Offline Sticker
    public static final String OFFLINE_STICKERS = "stickers";
    public static final int OFFLINE_STICKERSCOUNT=82;
    //For Email
    public static final String SENDEMAIL="contact@samplestudio.example";
    public static final String ACCOUNTNAME="SampleStudio";

 public static final String APP_NAME = "https://play.google.com/store/apps/details?id=com.samplestudio.framesapp&hl=en";
    public static final String ACCOUNT_RATE = "market://details?id=com.samplestudio.framesapp";
    public static final String APP_TITLE = "Miss U Frames";


    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private AppConstants() {
    }


    /**
     * Lists each entry of the All_Fonts asset folder in the order the asset manager returns them,
     * and any exception thrown on the way gives an empty list instead of propagating.
     */
    public static ArrayList<String> getFontArray(Context context) {
        try {
            ArrayList<String> fontsList = new ArrayList<String>();
            String foldersFontsList[] = context.getAssets().list("All_Fonts");
            Log.e("---------","---foldersFontsList----"+foldersFontsList.length);
            if (foldersFontsList != null) {
                for (String str : foldersFontsList) {

                    // An entry a.ttf becomes the txt_assetsFontFolderName string followed directly
                    // by a.ttf, with no separator added here.
                    fontsList.add(context.getString(R.string.txt_assetsFontFolderName) + str);
                }
            } else {
                fontsList = new ArrayList<String>();

            }
            return fontsList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static class Config {
        public static final boolean DEVELOPER_MODE = false;

    }

}
