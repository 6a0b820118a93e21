package com.welderel.ui.activity.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.DialogPrizeFetchBinding;
import com.welderel.model.ChallengeDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the prize the lottery drew. The submit button runs the callback (the claim) and closes the
 * dialog; the close icon only closes it.
 */
public class PrizeFetchDialog extends DialogFragment {
    private ChallengeDetailModel.PrizeModel mPrize;
    private Function0<Unit> mCallback;
    private DialogPrizeFetchBinding viewBinding;

    public void setCallback(ChallengeDetailModel.PrizeModel prize, Function0<Unit> callback) {
        mPrize = prize;
        mCallback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = DialogPrizeFetchBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        viewBinding.btnSubmit.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mCallback != null) {
                mCallback.invoke();
            }
        });
        if (mPrize != null) {
            viewBinding.tvName.setText(mPrize.prizeName);
            GlideUtil.load(requireContext(), mPrize.prizeImage, viewBinding.ivPic);
        }
    }
}
