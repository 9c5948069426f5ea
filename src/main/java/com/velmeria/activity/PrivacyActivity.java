/*
 * Displays a fixed privacy policy: onCreate applies a theme, inflates the layout and fills eleven
 * TextViews with hard-coded strings while an interstitial ad loads in the background. The system
 * back button goes through backpress, which shows that ad if it is ready before finishing, and the
 * action bar's home item finishes directly with no ad.
 */
package com.velmeria.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmeria.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PrivacyActivity extends AppCompatActivity {


    /**
     * Created in onCreate and reused by backpress, its close listener and requestNewInterstitial.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated views and the action bar use it.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().
            getString(R.string.interstitial_ad_unit_id));
        // Loading starts as soon as the screen opens so that an ad may be ready by the time the
        // user presses back.
        requestNewInterstitial();


        // Turns on the action bar's home element, whose taps arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only these eleven ids, all even-numbered, get text from code; anything else shown comes
        // from activity_privacy as inflated.
        TextView privacy_text2 = findViewById(R.id.privacy2);
        TextView privacy_text4 = findViewById(R.id.privacy4);
        TextView privacy_text6 = findViewById(R.id.privacy6);
        TextView privacy_text8 = findViewById(R.id.privacy8);
        TextView privacy_text10 = findViewById(R.id.privacy10);
        TextView privacy_text14 = findViewById(R.id.privacy14);
        TextView privacy_text16 = findViewById(R.id.privacy16);
        TextView privacy_text18 = findViewById(R.id.privacy18);
        TextView privacy_text20 = findViewById(R.id.privacy20);
        TextView privacy_text22 = findViewById(R.id.privacy22);
        TextView privacy_text24 = findViewById(R.id.privacy24);

        // The policy wording lives in code rather than in string resources, so changing or
        // translating it means editing these calls; each "\n\n" starts a new paragraph inside one
        // TextView.
        privacy_text2.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone."+"Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited."+ "\n\n"+
        "Developer is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\n" +
        "There is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call." + "\n\n"+ "Developer is not responsible at all for any kind of damage or anything loss." + "\n\n" + "The app is for fun only, there is no intention to harm anyone any kindof physically and mentally." );

        // Contact details are written out in several paragraphs below, so a change of address must
        // be made in each of them.
        privacy_text4.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@photoframes.example By contacting us via support@photoframes.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");

        privacy_text6.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer’s personal information.");

        privacy_text8.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");

        privacy_text10.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");

        privacy_text14.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");

        privacy_text16.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");

        privacy_text18.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");

        // This paragraph only describes permissions as display text; nothing here requests them.
        privacy_text20.setText("Camera for Android asks for permissions to use READ_PHONE_STATE and READ_EXTERNAL_STORAGE feature provided by mobile device is used to is to share picture with friends, picture are safe by bringing social account to send to friends. Camera for Android asks for CAMERA permissions is for using the camera to take photoes and record videos. Camera for Android use the RECORD_AUDIO permissions is to record audio when recording videos.");

        privacy_text22.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@photoframes.example");

        privacy_text24.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@photoframes.example.");
    }

    /**
     * Home finishes directly and bypasses backpress, so no interstitial shows on that path;
     * returning true marks the tap as handled, and other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * If an ad has loaded it is shown and the activity finishes when the ad is closed; otherwise
     * the activity finishes at once. A new load is requested in either case.
     */
    public void backpress()
    {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            finish();
        }
        requestNewInterstitial();
    }

    /**
     * Has the same signature as the framework method, so it replaces the default back handling and
     * routes back presses to backpress.
     */
    public void onBackPressed() {
        backpress();
    }

    /**
     * Builds a request marked with a test device ID and starts loading the interstitial; it runs
     * on create, when an ad is closed and after every back press.
     */
    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }

}
