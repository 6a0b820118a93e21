/*
 * Binds the my-challenge layout to typed fields. inflate builds the view tree from
 * R.layout.activity_my_challenge and passes its root to bind. bind looks up 42 child views by id
 * and hands them, with the root, to the private constructor. The lookups run in a fixed order
 * inside one labeled block. The first lookup that returns null breaks out, and the id it was tried
 * with names the missing view in the exception. The root must be a NestedScrollView because bind
 * casts it to that type, and every field is final, so a built binding never changes which views it
 * points to.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 我的挑战界面的 ViewBinding。
 */
public final class ActivityMyChallengeBinding implements ViewBinding {

    /**
     * The layout's top view, kept private and exposed only through getRoot. It is the same object
     * bind received, cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * This field and every public field after it is set once by the constructor, and only bind
     * calls that constructor after its lookup succeeded, so none of them is ever null on a built
     * binding.
     */
    @NonNull
    public final MaterialButton btnCurrentStart;
    @NonNull
    public final ConstraintLayout clChallengeParent;
    /**
     * Typed LinearLayout. The view found at R.id.cl_top_parent is assigned to this type in bind,
     * so the layout must declare a LinearLayout or a subclass there, or a ClassCastException
     * follows.
     */
    @NonNull
    public final LinearLayout clTopParent;
    /**
     * Five CardView references follow. bind finds each one by its own id, in the same order as the
     * fields are declared.
     */
    @NonNull
    public final CardView cvChallengeLotteryPic;
    @NonNull
    public final CardView cvPic;
    @NonNull
    public final CardView cvTop1;
    @NonNull
    public final CardView cvTop2;
    @NonNull
    public final CardView cvTop3;
    /**
     * ivChallengeLotteryPic, ivCurrentPic and ivPic are plain ImageView, while the mine and
     * ranking pictures are ShapeableImageView. The layout must match each declared type at the
     * matching id.
     */
    @NonNull
    public final ImageView ivChallengeLotteryPic;
    @NonNull
    public final ImageView ivCurrentPic;
    @NonNull
    public final ShapeableImageView ivMinePic;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final ShapeableImageView ivRankingTop1Pic;
    @NonNull
    public final ShapeableImageView ivRankingTop2Pic;
    @NonNull
    public final ShapeableImageView ivRankingTop3Pic;
    /**
     * Only the RecyclerView objects are held. Nothing in this class sets an adapter or a layout
     * manager on them.
     */
    @NonNull
    public final RecyclerView rvLotteryContent;
    @NonNull
    public final RecyclerView rvRankingTop;
    /**
     * Twenty-two TextView fields follow, each bound to one id. The binding only holds references,
     * and it sets no text.
     */
    @NonNull
    public final TextView tvChallengeLotteryLabel;
    @NonNull
    public final TextView tvChallengeLotteryTip;
    @NonNull
    public final TextView tvChallengeLotteryTitle;
    @NonNull
    public final TextView tvCurrentDetail;
    @NonNull
    public final TextView tvCurrentEndDays;
    @NonNull
    public final TextView tvCurrentEndDesc;
    @NonNull
    public final TextView tvCurrentProgress;
    @NonNull
    public final TextView tvCurrentStatus;
    @NonNull
    public final TextView tvCurrentTotal;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvLotteryDetail;
    @NonNull
    public final TextView tvMineName;
    @NonNull
    public final TextView tvMineTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRankingTitle;
    /**
     * Three name and time pairs, one pair for each ranking slot from 1 to 3. They line up with
     * cvTop1 to cvTop3 and ivRankingTop1Pic to ivRankingTop3Pic, which use the same numbers.
     */
    @NonNull
    public final TextView tvRankingTop1Name;
    @NonNull
    public final TextView tvRankingTop1Time;
    @NonNull
    public final TextView tvRankingTop2Name;
    @NonNull
    public final TextView tvRankingTop2Time;
    @NonNull
    public final TextView tvRankingTop3Name;
    @NonNull
    public final TextView tvRankingTop3Time;
    @NonNull
    public final TextView tvTip;
    /**
     * Typed as plain View, so any view class at these ids satisfies the binding.
     */
    @NonNull
    public final View viewPlaceholder1;
    @NonNull
    public final View viewPlaceholder2;
    @NonNull
    public final View viewPlaceholder3;

    /**
     * Private, so bind is the only way in. The parameter order matches the argument list in bind
     * one for one. Swapping two parameters of the same type, such as two TextViews, would still
     * compile but would put views in the wrong fields.
     */
    private ActivityMyChallengeBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnCurrentStart, @NonNull ConstraintLayout clChallengeParent,
            @NonNull LinearLayout clTopParent, @NonNull CardView cvChallengeLotteryPic,
            @NonNull CardView cvPic, @NonNull CardView cvTop1, @NonNull CardView cvTop2,
            @NonNull CardView cvTop3, @NonNull ImageView ivChallengeLotteryPic,
            @NonNull ImageView ivCurrentPic, @NonNull ShapeableImageView ivMinePic,
            @NonNull ImageView ivPic, @NonNull ShapeableImageView ivRankingTop1Pic,
            @NonNull ShapeableImageView ivRankingTop2Pic,
            @NonNull ShapeableImageView ivRankingTop3Pic,
            @NonNull RecyclerView rvLotteryContent, @NonNull RecyclerView rvRankingTop,
            @NonNull TextView tvChallengeLotteryLabel, @NonNull TextView tvChallengeLotteryTip,
            @NonNull TextView tvChallengeLotteryTitle, @NonNull TextView tvCurrentDetail,
            @NonNull TextView tvCurrentEndDays, @NonNull TextView tvCurrentEndDesc,
            @NonNull TextView tvCurrentProgress, @NonNull TextView tvCurrentStatus,
            @NonNull TextView tvCurrentTotal, @NonNull TextView tvDesc,
            @NonNull TextView tvLotteryDetail, @NonNull TextView tvMineName,
            @NonNull TextView tvMineTime, @NonNull TextView tvName,
            @NonNull TextView tvRankingTitle, @NonNull TextView tvRankingTop1Name,
            @NonNull TextView tvRankingTop1Time, @NonNull TextView tvRankingTop2Name,
            @NonNull TextView tvRankingTop2Time, @NonNull TextView tvRankingTop3Name,
            @NonNull TextView tvRankingTop3Time, @NonNull TextView tvTip,
            @NonNull View viewPlaceholder1, @NonNull View viewPlaceholder2,
            @NonNull View viewPlaceholder3) {
        // Plain field assignments. The constructor does no checks of its own and relies on bind
        // having rejected every null.
        this.rootView = rootView;
        this.btnCurrentStart = btnCurrentStart;
        this.clChallengeParent = clChallengeParent;
        this.clTopParent = clTopParent;
        this.cvChallengeLotteryPic = cvChallengeLotteryPic;
        this.cvPic = cvPic;
        this.cvTop1 = cvTop1;
        this.cvTop2 = cvTop2;
        this.cvTop3 = cvTop3;
        this.ivChallengeLotteryPic = ivChallengeLotteryPic;
        this.ivCurrentPic = ivCurrentPic;
        this.ivMinePic = ivMinePic;
        this.ivPic = ivPic;
        this.ivRankingTop1Pic = ivRankingTop1Pic;
        this.ivRankingTop2Pic = ivRankingTop2Pic;
        this.ivRankingTop3Pic = ivRankingTop3Pic;
        this.rvLotteryContent = rvLotteryContent;
        this.rvRankingTop = rvRankingTop;
        this.tvChallengeLotteryLabel = tvChallengeLotteryLabel;
        this.tvChallengeLotteryTip = tvChallengeLotteryTip;
        this.tvChallengeLotteryTitle = tvChallengeLotteryTitle;
        this.tvCurrentDetail = tvCurrentDetail;
        this.tvCurrentEndDays = tvCurrentEndDays;
        this.tvCurrentEndDesc = tvCurrentEndDesc;
        this.tvCurrentProgress = tvCurrentProgress;
        this.tvCurrentStatus = tvCurrentStatus;
        this.tvCurrentTotal = tvCurrentTotal;
        this.tvDesc = tvDesc;
        this.tvLotteryDetail = tvLotteryDetail;
        this.tvMineName = tvMineName;
        this.tvMineTime = tvMineTime;
        this.tvName = tvName;
        this.tvRankingTitle = tvRankingTitle;
        this.tvRankingTop1Name = tvRankingTop1Name;
        this.tvRankingTop1Time = tvRankingTop1Time;
        this.tvRankingTop2Name = tvRankingTop2Name;
        this.tvRankingTop2Time = tvRankingTop2Time;
        this.tvRankingTop3Name = tvRankingTop3Name;
        this.tvRankingTop3Time = tvRankingTop3Time;
        this.tvTip = tvTip;
        this.viewPlaceholder1 = viewPlaceholder1;
        this.viewPlaceholder2 = viewPlaceholder2;
        this.viewPlaceholder3 = viewPlaceholder3;
    }

    /**
     * Returns the NestedScrollView type rather than View, so callers can use scroll methods
     * without a cast. This is the view an activity would pass to setContentView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a binding with no parent. With a null parent, the inflater has no parent layout
     * params to apply to the root.
     */
    @NonNull
    public static ActivityMyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. The binding is built whether or not the root
     * was attached to parent.
     */
    @NonNull
    public static ActivityMyChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. It can still use a non-null parent to work out the root's layout params.
        android.view.View root = inflater.inflate(R.layout.activity_my_challenge, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child id throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a NestedScrollView and that contains all 42 ids. It can
     * be used on a tree inflated elsewhere as well as on one from inflate.
     */
    @NonNull
    public static ActivityMyChallengeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it keeps the last id tried after a break, which
        // the error message below needs.
        int id;
        // Each step sets id, looks up the view under rootView and breaks on null. Jumping out of
        // this block is the only way to reach the throw.
        missingId: {
            // Lookups go in field order. If both btn_current_start and tv_tip were missing, the
            // exception would name btn_current_start, because it is checked first.
            id = R.id.btn_current_start;
            MaterialButton btnCurrentStart = ViewBindings.findChildViewById(rootView, id);
            if (btnCurrentStart == null) {
                break missingId;
            }

            id = R.id.cl_challenge_parent;
            ConstraintLayout clChallengeParent = ViewBindings.findChildViewById(rootView, id);
            if (clChallengeParent == null) {
                break missingId;
            }

            id = R.id.cl_top_parent;
            LinearLayout clTopParent = ViewBindings.findChildViewById(rootView, id);
            if (clTopParent == null) {
                break missingId;
            }

            id = R.id.cv_challenge_lottery_pic;
            CardView cvChallengeLotteryPic = ViewBindings.findChildViewById(rootView, id);
            if (cvChallengeLotteryPic == null) {
                break missingId;
            }

            id = R.id.cv_pic;
            CardView cvPic = ViewBindings.findChildViewById(rootView, id);
            if (cvPic == null) {
                break missingId;
            }

            id = R.id.cv_top1;
            CardView cvTop1 = ViewBindings.findChildViewById(rootView, id);
            if (cvTop1 == null) {
                break missingId;
            }

            id = R.id.cv_top2;
            CardView cvTop2 = ViewBindings.findChildViewById(rootView, id);
            if (cvTop2 == null) {
                break missingId;
            }

            id = R.id.cv_top3;
            CardView cvTop3 = ViewBindings.findChildViewById(rootView, id);
            if (cvTop3 == null) {
                break missingId;
            }

            id = R.id.iv_challenge_lottery_pic;
            ImageView ivChallengeLotteryPic = ViewBindings.findChildViewById(rootView, id);
            if (ivChallengeLotteryPic == null) {
                break missingId;
            }

            id = R.id.iv_current_pic;
            ImageView ivCurrentPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentPic == null) {
                break missingId;
            }

            id = R.id.iv_mine_pic;
            ShapeableImageView ivMinePic = ViewBindings.findChildViewById(rootView, id);
            if (ivMinePic == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The three ranking pictures are looked up as ShapeableImageView. They are checked one
            // by one, so a layout with only two of them fails at iv_ranking_top3_pic.
            id = R.id.iv_ranking_top1_pic;
            ShapeableImageView ivRankingTop1Pic = ViewBindings.findChildViewById(rootView, id);
            if (ivRankingTop1Pic == null) {
                break missingId;
            }

            id = R.id.iv_ranking_top2_pic;
            ShapeableImageView ivRankingTop2Pic = ViewBindings.findChildViewById(rootView, id);
            if (ivRankingTop2Pic == null) {
                break missingId;
            }

            id = R.id.iv_ranking_top3_pic;
            ShapeableImageView ivRankingTop3Pic = ViewBindings.findChildViewById(rootView, id);
            if (ivRankingTop3Pic == null) {
                break missingId;
            }

            // RecyclerView ids are checked like any other view. A missing list fails the whole
            // bind even though the list may be empty at run time.
            id = R.id.rv_lottery_content;
            RecyclerView rvLotteryContent = ViewBindings.findChildViewById(rootView, id);
            if (rvLotteryContent == null) {
                break missingId;
            }

            id = R.id.rv_ranking_top;
            RecyclerView rvRankingTop = ViewBindings.findChildViewById(rootView, id);
            if (rvRankingTop == null) {
                break missingId;
            }

            id = R.id.tv_challenge_lottery_label;
            TextView tvChallengeLotteryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeLotteryLabel == null) {
                break missingId;
            }

            id = R.id.tv_challenge_lottery_tip;
            TextView tvChallengeLotteryTip = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeLotteryTip == null) {
                break missingId;
            }

            id = R.id.tv_challenge_lottery_title;
            TextView tvChallengeLotteryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeLotteryTitle == null) {
                break missingId;
            }

            id = R.id.tv_current_detail;
            TextView tvCurrentDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDetail == null) {
                break missingId;
            }

            id = R.id.tv_current_end_days;
            TextView tvCurrentEndDays = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentEndDays == null) {
                break missingId;
            }

            id = R.id.tv_current_end_desc;
            TextView tvCurrentEndDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentEndDesc == null) {
                break missingId;
            }

            id = R.id.tv_current_progress;
            TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentProgress == null) {
                break missingId;
            }

            id = R.id.tv_current_status;
            TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStatus == null) {
                break missingId;
            }

            id = R.id.tv_current_total;
            TextView tvCurrentTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTotal == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_lottery_detail;
            TextView tvLotteryDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryDetail == null) {
                break missingId;
            }

            id = R.id.tv_mine_name;
            TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMineName == null) {
                break missingId;
            }

            id = R.id.tv_mine_time;
            TextView tvMineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMineTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // From here to tv_ranking_top3_time the lookups follow the ranking fields. A null at
            // any of them breaks out with id set to that ranking id.
            id = R.id.tv_ranking_title;
            TextView tvRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTitle == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top1_name;
            TextView tvRankingTop1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTop1Name == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top1_time;
            TextView tvRankingTop1Time = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTop1Time == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top2_name;
            TextView tvRankingTop2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTop2Name == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top2_time;
            TextView tvRankingTop2Time = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTop2Time == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top3_name;
            TextView tvRankingTop3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTop3Name == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top3_time;
            TextView tvRankingTop3Time = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingTop3Time == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The three placeholder lookups come last. A layout missing only view_placeholder3
            // passes 41 lookups and then throws naming it.
            id = R.id.view_placeholder1;
            View viewPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder1 == null) {
                break missingId;
            }

            id = R.id.view_placeholder2;
            View viewPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder2 == null) {
                break missingId;
            }

            id = R.id.view_placeholder3;
            View viewPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder3 == null) {
                break missingId;
            }

            // Reached only after all 42 lookups returned non-null. The cast throws
            // ClassCastException if the layout's root is not a NestedScrollView, and this happens
            // after the child checks.
            return new ActivityMyChallengeBinding((NestedScrollView) rootView, btnCurrentStart,
                    clChallengeParent, clTopParent, cvChallengeLotteryPic, cvPic, cvTop1, cvTop2, cvTop3,
                    ivChallengeLotteryPic, ivCurrentPic, ivMinePic, ivPic, ivRankingTop1Pic,
                    ivRankingTop2Pic, ivRankingTop3Pic, rvLotteryContent, rvRankingTop,
                    tvChallengeLotteryLabel, tvChallengeLotteryTip, tvChallengeLotteryTitle,
                    tvCurrentDetail, tvCurrentEndDays, tvCurrentEndDesc, tvCurrentProgress,
                    tvCurrentStatus, tvCurrentTotal, tvDesc, tvLotteryDetail, tvMineName, tvMineTime,
                    tvName, tvRankingTitle, tvRankingTop1Name, tvRankingTop1Time, tvRankingTop2Name,
                    tvRankingTop2Time, tvRankingTop3Name, tvRankingTop3Time, tvTip, viewPlaceholder1,
                    viewPlaceholder2, viewPlaceholder3);
        }
        // Reached only through a break, when id holds the resource id that failed. getResourceName
        // turns it into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see the same exception type whichever view is
        // missing. Only the resource name in the message differs.
        throw new NullPointerException("Missing required view with ID: "+resourceName);
    }
}
