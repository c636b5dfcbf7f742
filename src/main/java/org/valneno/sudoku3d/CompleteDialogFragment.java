/*
 * Shows a full-width dialog after a game ends, with two buttons that close it and then report the
 * choice to an optional listener as home() or next(). The back key and outside taps do not close
 * it. The host must call setListener before a tap for the choice to reach it; without a listener
 * the buttons only dismiss. The style is set in onCreate, the clicks and cancel rules in
 * onCreateView, and the width in onResume.
 */
package org.valneno.sudoku3d;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import org.valneno.sudoku3d.databinding.DialogGameCompleteSlidingpuzzleBinding;

public class CompleteDialogFragment extends DialogFragment {
    private final static String TAG = CompleteDialogFragment.class.getSimpleName();
    private IListener listener;

    public static CompleteDialogFragment newInstance() {
        CompleteDialogFragment fragment = new CompleteDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CompleteDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_transparent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final DialogGameCompleteSlidingpuzzleBinding binding = DialogGameCompleteSlidingpuzzleBinding.inflate(inflater, container, false);
        // dismiss() runs before the callback, so the listener acts with the dialog already
        // closing; the null check lets the dialog be shown with no listener set.
        binding.tvHome.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.home();
        });
        binding.tvAgain.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.next();
        });
        // With cancel disabled for the back key and for taps outside, the user leaves through the
        // two buttons; requireNonNull fails at once if the fragment is not running as a dialog.
        setCancelable(false);
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView()");
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback is invoked only after dismiss() on the matching button tap.
     */
    interface IListener {
        void home();

        void next();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the width is overridden, so the window spans the screen horizontally while its
        // height keeps the value already in its attributes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);
    }
}
