package com.welderel.ui.activity.challenge;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welderel.R;

/** The rules of the reading challenges and their prizes. */
public class ChallengeRuleDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.challenge_rule_title)
                .setMessage(R.string.challenge_rule)
                .setPositiveButton(R.string.challenge_rule_ok, null)
                .create();
    }
}
