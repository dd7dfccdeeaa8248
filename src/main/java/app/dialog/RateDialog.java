/*
 * Asks the user for a 1 to 5 star rating, with one click handler serving the five stars and the
 * submit button. Each star tap sets rating, swaps the picture and texts, and redraws the stars
 * through updateStars. Submit then branches on rating. Four or five stars opens the store listing
 * and records that the user rated. One to three stars opens a feedback email. With no star chosen,
 * the rating bar shakes and the dialog stays open.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;

public final class RateDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final AdsCache adsCache;
    /**
     * Always false here, so the feedback path dismisses the dialog instead of finishing the
     * activity.
     */
    public final boolean finishOnSend;
    /**
     * stars[i] is the view for star i + 1, which updateStars relies on when it compares i with
     * rating.
     */
    public final ImageView[] stars = new ImageView[5];
    public final TextView submitButton;
    public final ViewGroup ratingBar;
    public final ImageView ratingImage;
    public final TextView titleText, ratingText;
    /**
     * 0 means no star tapped yet; each star tap sets 1 to 5.
     */
    public int rating;

    public RateDialog(Activity context) {
        super(context);

        this.activity = context;
        this.finishOnSend = false;

        // Set this layout as the content view
        setContentView(R.layout.dialog_rate);

        // Get the dialog's window
        Window window = getWindow();
        // Modify window properties if needed
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Log.e("RateDialog", "Window is null");
        }

        // Initialize AdsCache
        adsCache = new AdsCache(context);

        // Initialize Views
        submitButton = findViewById(R.id.tvSubmit);
        ratingBar = findViewById(R.id.eRatingBar);
        submitButton.setOnClickListener(this);

        ratingImage = findViewById(R.id.lottie);
        titleText = findViewById(R.id.tvTitle);
        ratingText = findViewById(R.id.tvRate);

        // Initialize stars
        ImageView star1 = findViewById(R.id.iStar1);
        ImageView star2 = findViewById(R.id.iStar2);
        ImageView star3 = findViewById(R.id.iStar3);
        ImageView star4 = findViewById(R.id.iStar4);
        ImageView star5 = findViewById(R.id.iStar5);

        // Set click listeners for stars
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        // Store stars in the array
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;

        // Start the animation for the rating bar
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        // The shake draws attention to the stars when the dialog opens; the same animation is
        // replayed when Submit is pressed with no rating.
        ratingBar.startAnimation(animation);

        // Initialize the rating
        rating = 0;
    }

    /**
     * Fills the first rating stars and empties the rest; for example, rating 3 fills stars[0] to
     * stars[2] and empties stars[3] and stars[4].
     */
    public final void updateStars() {
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                stars[i].setImageResource(R.drawable.ic_star_one); // filled star
            } else {
                stars[i].setImageResource(R.drawable.ic_round_star); // empty star
            }
        }
        // The button label matches what Submit will do: ratings below 4 lead to feedback, 4 and 5
        // to the store.
        if (rating < 4) {
            submitButton.setText(R.string.feedback);
        } else {
            submitButton.setText(R.string.Submit);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSubmit) {
            // The "is_rated_2" flag in the "APP" preferences is set only on this branch, so low
            // ratings do not mark the user as having rated.
            if (rating >= 4) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sollevel.perfectcam")));
                SharedPreferences.Editor editor = activity.getSharedPreferences("APP", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_rated_2", true);
                editor.apply();
                dismiss();

            } else if (rating > 0) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                // address, subject and empty body come from extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{adsCache.getFeedbackEmail()});
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                activity.startActivity(intent);
                if (finishOnSend) {
                    activity.finish();
                } else {
                    dismiss();
                }
            } else {
                // Rating 0 lands here, and the early return leaves the dialog open so the user can
                // still pick a star.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                ratingBar.startAnimation(animation);
                return;
            }

        } else if (id == R.id.iStar1) {
            // Stars 1 to 3 share rating_title_1 and rating_text_1, while stars 4 and 5 share
            // rating_title_2 and rating_text_4; only the image differs within each group.
            rating = 1;
            ratingImage.setImageResource(R.drawable.rate_1);
            titleText.setText(this.getContext().getResources().getString(R.string.rating_title_1));
            ratingText.setText(this.getContext().getResources().getString(R.string.rating_text_1));
            updateStars();

        } else if (id == R.id.iStar2) {
            rating = 2;
            ratingImage.setImageResource(R.drawable.rate_2);
            titleText.setText(this.getContext().getResources().getString(R.string.rating_title_1));
            ratingText.setText(this.getContext().getResources().getString(R.string.rating_text_1));
            updateStars();

        } else if (id == R.id.iStar3) {
            rating = 3;
            ratingImage.setImageResource(R.drawable.rate_3);
            titleText.setText(this.getContext().getResources().getString(R.string.rating_title_1));
            ratingText.setText(this.getContext().getResources().getString(R.string.rating_text_1));
            updateStars();

        } else if (id == R.id.iStar4) {
            rating = 4;
            ratingImage.setImageResource(R.drawable.rate_4);
            titleText.setText(this.getContext().getResources().getString(R.string.rating_title_2));
            ratingText.setText(this.getContext().getResources().getString(R.string.rating_text_4));
            updateStars();

        } else if (id == R.id.iStar5) {
            rating = 5;
            ratingImage.setImageResource(R.drawable.rate_5);
            titleText.setText(this.getContext().getResources().getString(R.string.rating_title_2));
            ratingText.setText(this.getContext().getResources().getString(R.string.rating_text_4));
            updateStars();
        }
    }
}
