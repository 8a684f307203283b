/*
 * Serves as a home screen of image tiles, each opening one section of the app after a connectivity
 * check. Most tiles start their activity straight away, some passing an "about_flag" extra that
 * names the section. Five tiles instead store a key in selectedActivityForInterstitial and go
 * through an interstitial ad, which is created and loaded once per view in onCreateView. When that
 * ad is closed, or when it is not loaded at tap time, interstitialClosed turns the stored key into
 * the matching activity. So the key must be set before showInterstitial is called, and each key
 * string must match a branch there exactly.
 */
package com.dallavan.sahajagyan.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.about.AboutActivity;
import com.dallavan.sahajagyan.fragments.about.YogaBooksActivity;
import com.dallavan.sahajagyan.fragments.aboutMataji.AboutMatajiActivity;
import com.dallavan.sahajagyan.fragments.amrutvani.AmrutvaniActivity;
import com.dallavan.sahajagyan.fragments.balshakti.BalshaktiActivity;
import com.dallavan.sahajagyan.fragments.benifits.BenefitsActivity;
import com.dallavan.sahajagyan.fragments.bhajanSangit.BhajanSangitActivity;
import com.dallavan.sahajagyan.fragments.chakrasAndNadis.SevenChakrasActivity;
import com.dallavan.sahajagyan.fragments.chat.ChatActivity;
import com.dallavan.sahajagyan.fragments.fm.FMActivity;
import com.dallavan.sahajagyan.fragments.gallery.GalleryActivity;
import com.dallavan.sahajagyan.fragments.groupsadhana.GroupSadhanaActivity;
import com.dallavan.sahajagyan.fragments.international.InternationalSahajaActivity;
import com.dallavan.sahajagyan.fragments.krishi.SahajaKrishiActivity;
import com.dallavan.sahajagyan.fragments.magazine.SahajaMagazineActivity;
import com.dallavan.sahajagyan.fragments.meditation.MeditationActivity;
import com.dallavan.sahajagyan.fragments.problemToPray.ProblemToPrayActivity;
import com.dallavan.sahajagyan.fragments.publicProgram.PublicProgramActivity;
import com.dallavan.sahajagyan.fragments.questionAns.QueAnsActivity;
import com.dallavan.sahajagyan.fragments.sahajaExperience.SahajaExperienceActivity;
import com.dallavan.sahajagyan.fragments.sahajaProject.SahajaProjectActivity;
import com.dallavan.sahajagyan.fragments.treatment.TreatmentActivity;
import com.dallavan.sahajagyan.utils.InternetConnectionCheck;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    /**
     * One field per tile, filled in onCreateView from R.layout.fragment_home; if an id is missing
     * from that layout, findViewById returns null and the matching setOnClickListener call throws
     * a NullPointerException.
     */
    ImageView iv_about_sahaja_yoga, iv_about_mataji, iv_about_benefit,iv_treatment,iv_project,iv_chakras,iv_meditation,iv_bhajan_sangit,iv_public_program,iv_amrutvani,iv_international,iv_experience,iv_que_ans,iv_group_sadhan,
    iv_gallary,iv_fm,iv_chat,iv_sahaja_krishi,iv_problem_to_pray,iv_balshakti,iv_sahaja_book,iv_magazine;
    /**
     * Interstitial built and loaded in onCreateView; showInterstitial checks it for null and for
     * whether loading has finished before showing it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Key handed from onClick to interstitialClosed; it is null until the first ad-gated tap, but
     * in this class it is always assigned just before showInterstitial, and onAdClosed can only
     * fire after show() ran from there.
     */
    private String selectedActivityForInterstitial;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        iv_about_sahaja_yoga = view.findViewById(R.id.iv_about_sahaja_yoga);
        iv_about_mataji = view.findViewById(R.id.iv_about_mataji);
        iv_about_benefit = view.findViewById(R.id.iv_about_benefit);
        iv_treatment = view.findViewById(R.id.iv_treatment);
        iv_project = view.findViewById(R.id.iv_project);
        iv_chakras = view.findViewById(R.id.iv_chakras);
        iv_meditation = view.findViewById(R.id.iv_meditation);
        iv_bhajan_sangit = view.findViewById(R.id.iv_bhajan_sangit);
        iv_public_program = view.findViewById(R.id.iv_public_program);
        iv_amrutvani = view.findViewById(R.id.iv_amrutvani);
        iv_international = view.findViewById(R.id.iv_international);
        iv_experience = view.findViewById(R.id.iv_experience);
        iv_que_ans = view.findViewById(R.id.iv_que_ans);
        iv_gallary = view.findViewById(R.id.iv_gallary);
        iv_group_sadhan = view.findViewById(R.id.iv_group_sadhan);
        iv_fm = view.findViewById(R.id.iv_fm);
        iv_sahaja_krishi = view.findViewById(R.id.iv_sahaja_krishi);
        iv_problem_to_pray = view.findViewById(R.id.iv_problem_to_pray);
        iv_chat = view.findViewById(R.id.iv_chat);
        iv_balshakti = view.findViewById(R.id.iv_balshakti);
        iv_sahaja_book = view.findViewById(R.id.iv_sahaja_book);
        iv_magazine = view.findViewById(R.id.iv_magazine);

        iv_about_sahaja_yoga.setOnClickListener(this);
        iv_about_mataji.setOnClickListener(this);
        iv_about_benefit.setOnClickListener(this);
        iv_treatment.setOnClickListener(this);
        iv_project.setOnClickListener(this);
        iv_chakras.setOnClickListener(this);
        iv_meditation.setOnClickListener(this);
        iv_bhajan_sangit.setOnClickListener(this);
        iv_public_program.setOnClickListener(this);
        iv_amrutvani.setOnClickListener(this);
        iv_international.setOnClickListener(this);
        iv_experience.setOnClickListener(this);
        iv_que_ans.setOnClickListener(this);
        iv_gallary.setOnClickListener(this);
        iv_group_sadhan.setOnClickListener(this);
        iv_fm.setOnClickListener(this);
        iv_sahaja_krishi.setOnClickListener(this);
        iv_problem_to_pray.setOnClickListener(this);
        iv_chat.setOnClickListener(this);
        iv_balshakti.setOnClickListener(this);
        iv_sahaja_book.setOnClickListener(this);
        iv_magazine.setOnClickListener(this);
        // The hosting activity serves as the ad's context, and the ad unit id comes from string
        // resources rather than code.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        // Loading runs asynchronously; a gated tile tapped before it completes skips the ad and
        // navigates at once through the else branch of showInterstitial.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Navigation for gated tiles happens on close, so the destination opens only after the
        // user dismisses the ad, not when it is shown.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i(TAG, "onAdClosed: ");
                interstitialClosed();
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        // Every tile, including those that only open a local screen, is blocked when the check
        // fails; nothing is started and only the toast below appears.
        if(InternetConnectionCheck.isInternetAvailable(getActivity())){
            switch (view.getId()) {
                case R.id.iv_about_sahaja_yoga:
                        // The intent variable declared in this first case stays in scope for the
                        // later cases of the same switch block, which is why they assign it
                        // without declaring it again.
                        Intent intent = new Intent(getActivity(), AboutActivity.class);
                        intent.putExtra("about_flag", "about_sahaja_yoga");
                        startActivity(intent);
                    break;
                case R.id.iv_about_mataji:
                    intent = new Intent(getActivity(), AboutMatajiActivity.class);
                    intent.putExtra("about_flag", "about_h_h_shri_mataji");
                    startActivity(intent);
                    break;
                // Gated tile: the key string must equal one of the literals tested in
                // interstitialClosed, otherwise no branch matches and the tap starts nothing.
                case R.id.iv_about_benefit:
                    selectedActivityForInterstitial = "sahaja_yoga_benefit";
                    showInterstitial();
                    break;
                // Gated as well; the key "seven_chakras" leads to SevenChakrasActivity with the
                // same value as its about_flag.
                case R.id.iv_chakras:
                    selectedActivityForInterstitial = "seven_chakras";
                    showInterstitial();
                    break;
                // Direct tiles like this one start their activity with no extras.
                case R.id.iv_treatment:
                    startActivity(new Intent(getActivity(), TreatmentActivity.class));
                    break;
                case R.id.iv_meditation:
                    intent = new Intent(getActivity(), MeditationActivity.class);
                    intent.putExtra("about_flag", "meditation");
                    startActivity(intent);
                    break;
                case R.id.iv_project:
                    startActivity(new Intent(getActivity(), SahajaProjectActivity.class));
                    break;
                // The gated keys are not all in one style ("bhajanSangit", "AmrutvaniActivity");
                // any rename here must be repeated in the matching equals test in
                // interstitialClosed.
                case R.id.iv_bhajan_sangit:
                    selectedActivityForInterstitial = "bhajanSangit";
                    showInterstitial();
                    break;
                case R.id.iv_public_program:
                    selectedActivityForInterstitial = "public_program";
                    showInterstitial();
                    break;
                case R.id.iv_amrutvani:
                    selectedActivityForInterstitial = "AmrutvaniActivity";
                    showInterstitial();
                    break;
                case R.id.iv_international:
                    startActivity(new Intent(getActivity(), InternationalSahajaActivity.class));
                    break;
                case R.id.iv_experience:
                    intent = new Intent(getActivity(), SahajaExperienceActivity.class);
                    intent.putExtra("about_flag", "sahaja_yoga_experience");
                    startActivity(intent);
                    break;

                case R.id.iv_que_ans:
                    intent = new Intent(getActivity(), QueAnsActivity.class);
                    intent.putExtra("about_flag", "question_answer");
                    startActivity(intent);
                    break;
                case R.id.iv_gallary:
                    startActivity(new Intent(getActivity(), GalleryActivity.class));
                    break;

                case R.id.iv_group_sadhan:
                    startActivity(new Intent(getActivity(), GroupSadhanaActivity.class));
                    break;
                case R.id.iv_fm:
                    startActivity(new Intent(getActivity(), FMActivity.class));
                    break;
                case R.id.iv_sahaja_krishi:
                    intent = new Intent(getActivity(), SahajaKrishiActivity.class);
                    intent.putExtra("about_flag", "sahaja_krishi");
                    startActivity(intent);
                    break;
                case R.id.iv_problem_to_pray:
                    startActivity(new Intent(getActivity(), ProblemToPrayActivity.class));
                    break;
                case R.id.iv_chat:
                    startActivity(new Intent(getActivity(), ChatActivity.class));
                    break;
                case R.id.iv_balshakti:
                    intent = new Intent(getActivity(), BalshaktiActivity.class);
                    intent.putExtra("about_flag", "balshakti");
                    startActivity(intent);
                    break;
                case R.id.iv_sahaja_book:
                    startActivity(new Intent(getActivity(), YogaBooksActivity.class));
                    break;
                case R.id.iv_magazine:
                    startActivity(new Intent(getActivity(), SahajaMagazineActivity.class));
                    break;
            }
        }else {
            // Shown instead of navigating when no connection is found; the tap is not remembered
            // or retried.
            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Chooses between the ad and direct navigation: if the ad has loaded it is shown and the
     * AdListener's onAdClosed later calls interstitialClosed; otherwise interstitialClosed runs
     * right away. For example, tapping the chakras tile while the ad is still loading makes
     * isLoaded() false, so SevenChakrasActivity opens with no ad.
     */
    private void showInterstitial() {
        if(mInterstitialAd!=null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else{
            interstitialClosed();
        }
    }

    /**
     * Maps the stored key to its destination with a chain of string comparisons, one branch per
     * gated tile; keys are compared case-sensitively, and an unknown key falls through every
     * branch without starting anything.
     */
    private void interstitialClosed(){
        Intent intent;
        // equals is called on the field, which needs it to be non-null; in this class it is set
        // before every path that reaches this method.
        if (selectedActivityForInterstitial.equals("seven_chakras")) {
            intent = new Intent(getActivity(), SevenChakrasActivity.class);
            intent.putExtra("about_flag", "seven_chakras");
            startActivity(intent);
        } else if (selectedActivityForInterstitial.equals("bhajanSangit")) {
            startActivity(new Intent(getActivity(), BhajanSangitActivity.class));
        } else if(selectedActivityForInterstitial.equals("AmrutvaniActivity")){
            startActivity(new Intent(getActivity(), AmrutvaniActivity.class));
        } else if(selectedActivityForInterstitial.equals("sahaja_yoga_benefit")){
            // The benefits screen gets an empty about_flag, unlike the other flagged screens,
            // which get a named value.
            intent = new Intent(getActivity(), BenefitsActivity.class);
            intent.putExtra("about_flag", "");
            startActivity(intent);
        }else if(selectedActivityForInterstitial.equals("public_program")){
            intent = new Intent(getActivity(), PublicProgramActivity.class);
            intent.putExtra("about_flag", "public_program");
            startActivity(intent);
        }
    }

    /**
     * Swaps the given fragment into R.id.content_frame1 of the host activity, tagged with its
     * simple class name so it can be found later by tag. addToBackStack lets Back undo the swap,
     * and the host must have that container in its layout for the replace to succeed.
     */
    private void moveToFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame1, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }



}
