/*
 * Shows a full-width, non-cancelable dialog that lists every entry of Constants.levels as a button
 * in a vertical RecyclerView. Tapping a button reports its position to the listener through
 * selectLevel, while the close button only dismisses. The binding is inflated in onCreateView, and
 * onViewCreated, which needs that binding, attaches the adapter. A level tap does not dismiss the
 * dialog itself, so the listener decides whether it closes.
 */
package org.valneno.sudoku3d;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.valneno.sudoku3d.databinding.DialogGameLevelBinding;
import org.valneno.sudoku3d.databinding.ItemLevelBinding;

public class LevelDialogFragment extends DialogFragment {
    private final static String TAG = LevelDialogFragment.class.getSimpleName();
    IListener listener;
    DialogGameLevelBinding binding;

    public static LevelDialogFragment newInstance() {
        LevelDialogFragment fragment = new LevelDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public LevelDialogFragment() {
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
        binding = DialogGameLevelBinding.inflate(inflater, container, false);
        // btnClose is the only button here that dismisses; closing by back key or outside tap is
        // disabled just below.
        binding.btnClose.setOnClickListener(v -> dismiss());
        setCancelable(false);
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so binding is already set; the adapter reads
        // Constants.levels directly and keeps no data of its own.
        MyAdapter adapter = new MyAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView()");
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    interface IListener {
        void selectLevel(int level);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the width is widened, once the dialog window exists; the height keeps its current
        // attribute value.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);
    }

    /**
     * An inner, non-static class, so it can read the fragment's listener and getContext()
     * directly.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemLevelBinding binding = ItemLevelBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            return new VH(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // The position is read when binding for the label and again when clicked, so a tap
            // reports the holder's current position; e.g. the third button shows "4x6" and reports
            // 2.
            holder.binding.btnLevel.setText(Constants.levels[holder.getAdapterPosition()]);
            holder.binding.btnLevel.setOnClickListener(v -> {
                if (listener != null) listener.selectLevel(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the array length, so adding a label to Constants.levels adds a
            // button with no other change here.
            return Constants.levels.length;
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach btnLevel without findViewById.
     */
    static class VH extends RecyclerView.ViewHolder {
        ItemLevelBinding binding;

        public VH(@NonNull ItemLevelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
